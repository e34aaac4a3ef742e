package net.evroto.applock.widget

import android.view.MotionEvent
import android.view.View

/**
 * Returning true consumes every touch, so the view's own touch handling never receives it.
 */
object TouchBlocker : View.OnTouchListener {
    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     * the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
