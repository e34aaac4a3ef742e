/*
 * Shows the pattern lock view and chooses what a successful unlock does from the hosting activity.
 * LockActivity is finished. MainActivity and GuideActivity detach the fragment, and MainActivity
 * also rechecks permissions and clears its lockShown flag. The fragment passes resume and stop on
 * to the pattern view so it follows the visible lifecycle.
 */
package net.evroto.applock.modules.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applock.lockitpro.R
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.app.BaseFragment
import net.evroto.applock.modules.guide.GuideActivity
import net.evroto.applock.modules.main.MainActivity
import net.evroto.applock.widget.LockPatternCover

class LockPatternFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pattern_lock, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is set once the activity exists, so the context checks below see the real
        // host; any other host does nothing on unlock.
        requireView().findViewById<LockPatternCover>(ViewIds.lockPatternView).onUnlock = {
            if(context is LockActivity) {
                (activity as LockActivity).unlock()
            }else if(context is MainActivity){
                // Detaching removes the fragment's view but keeps the fragment in the manager, so
                // the host's own content shows again.
                fragmentManager!!.beginTransaction().detach(this).commit()
                (activity as MainActivity).checkPermissions()
                (activity as MainActivity).lockShown = false
            }else if(context is GuideActivity){
                fragmentManager!!.beginTransaction().detach(this).commit()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<LockPatternCover>(ViewIds.lockPatternView).onStop()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<LockPatternCover>(ViewIds.lockPatternView).onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
