/*
 * Adds requireView(), which returns the fragment's view or throws IllegalStateException when there
 * is none.
 */
package net.evroto.applock.app

import android.support.v4.app.Fragment
import android.view.View

open class BaseFragment : Fragment() {

    fun requireView(): View {
        return view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")
    }
}
