/*
 * Shows the app version and two links, terms of service and privacy policy. Each link opens in
 * whatever app handles a view intent for its URL. The toolbar's up arrow acts as back, and finish
 * plays a slide animation.
 */
package net.evroto.applock.modules.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import com.applock.lockitpro.R
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.analytics.DeviceInfo
import net.evroto.applock.app.BaseActivity

class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        initView()
    }

    /**
     * The home item calls onBackPressed and still falls through to the superclass, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        setSupportActionBar(findViewById(ViewIds.toolbar))
        setTitle(R.string.activity_setting_about)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_search)
        val versionTV = findViewById<TextView>(ViewIds.tvVersion)
        // The version text comes from DeviceInfo and is not read from this activity's own package.
        versionTV.text = DeviceInfo.getAppVersion()

        findViewById<TextView>(ViewIds.tvPrivacy).setOnClickListener {
            openPrivacyPolicy()
        }

        findViewById<TextView>(ViewIds.tvTerms).setOnClickListener {
             openTerms()
        }
    }

    private fun openTerms() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/TOS.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")
        // Any exception, such as when no app can open the link, is swallowed, so the tap simply
        // does nothing.
        try {
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun openPrivacyPolicy() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/PP-New.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")
        try {
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the closing transition uses these animations instead of the
        // default.
        overridePendingTransition(R.anim.anim_right_out, R.anim.anim_left_in)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
