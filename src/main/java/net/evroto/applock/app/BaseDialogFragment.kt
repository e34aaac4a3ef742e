/*
 * Common parent for the app's dialog fragments; it adds nothing.
 */
package net.evroto.applock.app

import android.support.v4.app.DialogFragment

open class BaseDialogFragment : DialogFragment()
