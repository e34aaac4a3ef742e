/*
 * A shared no-op block for places that take a () -> Unit.
 */
package net.evroto.applock.widget

object DoNothingAction : () -> Unit {

    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {

    }
}
