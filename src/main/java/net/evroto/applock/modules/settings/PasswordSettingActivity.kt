/*
 * Acts as the hub for password settings. Three status lines show the lock type, whether a pattern
 * is saved and whether a security answer is saved, all read from Prefs. Three rows open
 * FailureIntervalActivity, GuideActivity for resetting the password, and LockConfimActivity for
 * the security question.
 */
package net.evroto.applock.modules.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.MenuItem
import android.widget.TextView
import com.applock.lockitpro.R
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.app.BaseActivity
import net.evroto.applock.modules.guide.GuideActivity
import net.evroto.applock.modules.guide.LockConfimActivity
import net.evroto.applock.utils.Prefs

class PasswordSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pwd_setting)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        setTitle(R.string.activity_setting_pwd_pat)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_search)
        // Status texts are read here and again in onResume, so changes made in the screens opened
        // below appear on return.
        loadStatusTexts()
        initView()
    }

    override fun onResume() {
        super.onResume()
        loadStatusTexts()
    }

    private fun loadStatusTexts() {
        // 2 means PIN lock, anything else pattern lock
        val currentLockMethod = Prefs.getValue(this, "lock_type", 1)
        findViewById<TextView>(ViewIds.tvPasswordType).apply {
            text = getString(if (currentLockMethod == 2)
                R.string.setting_pin_lock else R.string.setting_pattern_lock)
        }

        // An unset value reads as empty and gives the set-password label; any stored value gives
        // the reset label.
        val lockPwd = Prefs.getValue(this, "lock_pattern", "")
        findViewById<TextView>(ViewIds.tvSetPassword).apply {
            text = getString(if (lockPwd.isEmpty()) R.string.setting_set_pwd else R.string.setting_reset_pwd)
        }

        // Same rule for the security answer: empty gives the set label, anything else the change
        // label.
        val questionAnswer = Prefs.getValue(this, "security_answer", "")
        findViewById<TextView>(ViewIds.tvSecurityQuestion).apply {
            text = getString(if (questionAnswer.isEmpty()) R.string.setting_set_security_q
            else R.string.setting_change_security_q)
        }
    }

    /**
     * The home arrow acts as back; the item is still passed to the superclass, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        findViewById<ConstraintLayout>(ViewIds.clFailureInterval).setOnClickListener {
            // This row opens its screen without extras, unlike the other two rows.
            FailureIntervalActivity.start(this)
        }

        findViewById<ConstraintLayout>(ViewIds.clRestPassword).setOnClickListener {
            val intent = Intent(this, GuideActivity::class.java)
            // extraConfirm true and extraToMain false are passed here and to
            // LockConfimActivity below. Both screens must read these same GuideActivity keys.
            intent.putExtra(GuideActivity.extraConfirm, true)
            intent.putExtra(GuideActivity.extraToMain, false)
            startActivity(intent)
        }

        findViewById<ConstraintLayout>(ViewIds.clSetSecurity).setOnClickListener {
            // Opens LockConfimActivity directly, without passing through GuideActivity, using the
            // same extras as the reset row.
            val intent = Intent(this, LockConfimActivity::class.java)
            intent.putExtra(GuideActivity.extraConfirm, true)
            intent.putExtra(GuideActivity.extraToMain, false)
            startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the closing transition slides instead of using the
        // default.
        overridePendingTransition(R.anim.anim_right_out, R.anim.anim_left_in)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, PasswordSettingActivity::class.java))
        }
    }
}
