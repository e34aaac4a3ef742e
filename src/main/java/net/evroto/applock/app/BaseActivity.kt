/*
 * Base for the app's activities: each applies the saved language, then joins the shared
 * ActivityManager registry on create and leaves it on destroy.
 */
package net.evroto.applock.app

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.quavetia.commonlibrary.activity.ActivityManager
import net.evroto.applock.utils.LocaleUtils

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved language is applied before any layout is inflated.
        LocaleUtils.applyLocale(this)
        super.onCreate(savedInstanceState)
        ActivityManager.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        ActivityManager.getInstance().removeActivity(this)
        super.onDestroy()
    }

    /**
     * Only forwards to findViewById; open so subclasses may override.
     */
    open fun findViewCached(id: Int): View {
        return findViewById(id)
    }
}
