/*
 * Supplies the main pager with fragments and tab titles taken from the lists passed in, using a
 * fragment adapter that saves page state. The count is the fragment list size. A position with no
 * matching title gets an empty string, so a shorter titles list does not throw.
 */
package net.evroto.applock.modules.main

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.ViewGroup

class MainPagerAdapter(fm: FragmentManager, fragments: List<Fragment>, titles: List<String>):
         FragmentStatePagerAdapter(fm) {
    private var fragments: List<Fragment>? = fragments
    private var titles: List<String>? = titles

    override fun getItem(position: Int): Fragment? {
        return fragments?.get(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (titles != null && titles!!.size > position) {
            titles!![position]
        } else ""
    }

    override fun getCount(): Int {
        return if (fragments == null) 0 else fragments!!.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

}
