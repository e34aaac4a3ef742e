/*
 * Settings screen that lists language names in a RecyclerView, with a back arrow in the toolbar. A
 * click passes the row's string to LocaleUtils.setLanguage and then calls LocaleUtils.restartApp.
 */
package net.evroto.applock.modules.settings.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import com.applock.lockitpro.R
import net.evroto.applock.app.BaseActivity
import net.evroto.applock.utils.LocaleUtils

/**
 * Lists the languages LocaleUtils knows, the system default first. A pick is saved and the app
 * restarts in it.
 */
class LanguageSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_setting)
        setSupportActionBar(findViewById(R.id.toolbar))
        setTitle(R.string.lbl_language)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_search)

        val adapter = LanguageAdapter(this)
        // Index 0 is the localized system-default label, followed by each entry of
        // R.array.setting_languages; the row's own text is what setLanguage receives.
        adapter.setData(listOf(getString(R.string.language_default)) + resources.getStringArray(R.array.setting_languages))
        adapter.setOnItemClickListener { _, language, _ ->
            LocaleUtils.setLanguage(this, language as String)
            LocaleUtils.restartApp(this)
        }
        findViewById<RecyclerView>(R.id.rvLanguage).apply {
            layoutManager = LinearLayoutManager(this@LanguageSettingActivity)
            // Inside apply, the bare name resolves to the local val, while this.adapter is the
            // RecyclerView's property; likewise this@ is needed because this is the RecyclerView.
            this.adapter = adapter
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar arrow acts like Back; super still supplies the result.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Runs on every way out, Back or arrow, so each exit plays the same slide animation.
        overridePendingTransition(R.anim.anim_right_out, R.anim.anim_left_in)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, LanguageSettingActivity::class.java))
        }
    }
}
