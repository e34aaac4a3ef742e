/*
 * Shows a rating dialog with cancel and OK buttons. OK stores is_rated and rate_shown, dismisses
 * the dialog, and then branches on the star count. Below 5, a progress dialog shows for one second
 * before a thank-you toast. At 5, a toast shows and the store page for this package opens.
 */
package net.evroto.applock.modules.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import com.applock.lockitpro.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import net.evroto.applock.app.BaseDialogFragment
import net.evroto.applock.utils.CircleProgressDialogFragment
import net.evroto.applock.utils.Prefs
import java.util.concurrent.TimeUnit

class RateDialogFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity, R.style.ThemeDialog)
        dialog.setContentView(R.layout.layout_rating_dialog)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.rating_view)
        val cancelView = dialog.findViewById<TextView>(R.id.btn_cancel)
        cancelView.setOnClickListener(CancelButtonListener(dialog))
        val okView = dialog.findViewById<TextView>(R.id.btn_ok)
        okView.setOnClickListener(RateButtonListener(dialog, ratingBar, this))
        return dialog
    }

    /**
     * Returns early when the fragment has no activity. The application context is kept so the
     * delayed toast does not need the activity.
     */
    private fun showFeedbackProgress() {
        val context = activity?.applicationContext ?: return
        val dialog = CircleProgressDialogFragment.newInstance(getString(R.string.waiting))
        dialog.show(fragmentManager, "CircleProgressDialogFragment")
        // An empty Completable delayed by one second acts as a timer. It is observed on the main
        // thread because the action shows a toast and dismisses a dialog.
        Completable.complete().delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RateFeedbackAction(context, dialog))
    }

    private class RateFeedbackAction(
            private val context: Context,
            private val fragment: CircleProgressDialogFragment) : Action {

        override fun run() {
            Toast.makeText(context, R.string.thank_feedback, Toast.LENGTH_SHORT).show()
            try {
                // Allowing state loss lets the dismiss run after state is saved; any other
                // exception is ignored.
                fragment.dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
        }

    }

    private class RateButtonListener(private val dialog: Dialog,
                                     private val ratingBar: RatingBar,
                                     private val fragment: RateDialogFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            val context = dialog.context
            // The flags are written before either branch, so any rating, low or full, counts as
            // rated.
            Prefs.putValues(context, "is_rated" to true, "rate_shown" to true)

            dialog.dismiss()

            // Example: 4.5 stars is below 5 and goes to the feedback path; only a full 5 opens the
            // store.
            if (ratingBar.rating < 5) {
                fragment.showFeedbackProgress()
            } else {
                Toast.makeText(dialog.context, R.string.rate_google_play, Toast.LENGTH_SHORT).show()
                // If no app handles the market URI, startActivity throws and the exception is
                // ignored, so only the toast appears.
                try {
                    val uri = Uri.parse("market://details?id=" + dialog.context.packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    fragment.startActivity(goToMarket)
                } catch (e: Exception) {
                }

            }
        }

    }

    private class CancelButtonListener(private val dialog: Dialog) : View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }


}
