/*
 * Dialog fragment showing a progress layout with a message given at creation.
 */
package net.evroto.applock.utils

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.applock.lockitpro.R

/**
 * A spinner with a message that the user cannot dismiss; the caller dismisses it.
 */
class CircleProgressDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(message: String) = CircleProgressDialogFragment().apply {
            // The message travels in the arguments Bundle, which the framework restores on
            // recreation, so the text survives.
            arguments = Bundle().apply { putString("message", message) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = false
        val view = inflater.inflate(R.layout.dialog_circle_progress, container, false)
        // Missing arguments leave the text null, which shows as empty.
        view.findViewById<TextView>(R.id.tvProgressMessage).text = arguments?.getString("message")
        return view
    }
}
