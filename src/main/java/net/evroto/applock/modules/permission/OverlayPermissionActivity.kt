/*
 * Hosts the overlay-permission dialog fragment in an otherwise empty activity, which the fragment
 * finishes when its dialog is enabled or dismissed.
 */
package net.evroto.applock.modules.permission

import android.os.Bundle
import android.support.v4.app.FragmentActivity

class OverlayPermissionActivity : FragmentActivity() {

    private val permissionDialogFragment: OverlayPermissionDialogFragment by lazy {
        OverlayPermissionDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets both fragments back from the saved state.
        if (savedInstanceState == null) {
            // On first creation one instance is added to the content container and a second is
            // shown as a dialog, both under the same tag.
            supportFragmentManager.beginTransaction().add(android.R.id.content, permissionDialogFragment, "OverlayPermissionDialogFragment").commit()
            val fragment = OverlayPermissionDialogFragment()
            fragment.show(supportFragmentManager, "OverlayPermissionDialogFragment")
        }
    }
}
