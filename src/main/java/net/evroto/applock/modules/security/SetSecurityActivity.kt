/*
 * Lets the user pick a security question and saves it with its answer under the Prefs keys
 * "security_question_mode", "security_answer" and "security_question". The companion launchers
 * pass two boolean extras, which onCreate reads through initView and initVerifyView. questionMode
 * is shared state: it is loaded from Prefs, changed by the radio group or the custom-question
 * dialog, and read by the confirm button. The question selector, the custom-question backdrop and
 * the verify panel are overlays shown and hidden by visibility, and onBackPressed closes them one
 * at a time before leaving.
 */
package net.evroto.applock.modules.security

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatRadioButton
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.applock.lockitpro.R
import com.quavetia.commonlibrary.utils.DisplayUtils

import net.evroto.applock.app.BaseActivity
import net.evroto.applock.app.LockApp
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.modules.main.MainActivity
import net.evroto.applock.utils.Prefs
import net.evroto.applock.widget.DateSelectorView
import net.evroto.applock.widget.VerifyQuestionView
import net.evroto.applock.widget.lockpattern.AnswerHasher

class SetSecurityActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra keys, exposed read-only through verifyKey and fromSettingKey so callers and
         * this activity use the same strings.
         */
        private  var extraVerify: String = "extra_verify"
        private var extraFromSetting = "extra_from_setting"

        val verifyKey get() = extraVerify
        val fromSettingKey get() = extraFromSetting

        /**
         * needVerify is true only when a non-empty answer is already stored, so a first-time setup
         * opens without the verification panel.
         */
        fun launchIfSet(activity: Activity, isFromSetting: Boolean) {
            launch(activity,
                Prefs.getValue(activity, "security_answer", "").isNotEmpty(),
                isFromSetting
            )
        }
        fun launch(activity: Activity, needVerify: Boolean, isFromSetting: Boolean) {
            activity.startActivity(Intent(activity, SetSecurityActivity::class.java).apply {
                putExtra(verifyKey, needVerify)
                putExtra(fromSettingKey, isFromSetting)
            })
        }
    }

    /**
     * Mode 1 is the birthday question answered by the date selector, 2 to 6 are the preset radio
     * questions, and -1 is a custom typed question.
     */
    var questionMode = 1
    /**
     * When true, the Skip button is hidden and confirming finishes without starting MainActivity.
     */
    var fromSetting: Boolean = false
        private set



    /**
     * initView runs before the listeners, so fromSetting and questionMode already hold their
     * intent and Prefs values when confirm can first be clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_security)
        setSupportActionBar(findViewById(R.id.toolbar))
        setTitle(R.string.activity_set_security)
        initView()
        setupListeners()
        setupRadioGroup()
        initVerifyView()
        EventTracker.logEvent(LockApp.mContext, "secure_question_show", "")
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initVerifyView() {
        // The verify panel is shown only when the launcher passed needVerify as true; otherwise
        // the screen opens straight on question setup.
        if(!intent.getBooleanExtra(verifyKey, false)) return
        findViewById<ConstraintLayout>(R.id.clVerify).visibility = View.VISIBLE
        findViewById<VerifyQuestionView>(R.id.verifyQuestionView).apply {
            showVerifyIfNeeded()
        }.apply {
            // Inside these apply blocks the receiver is the VerifyQuestionView, so the lookups
            // search its subtree; the activity is named explicitly to reach clVerify.
            findViewById<TextView>(R.id.tvResetPassword).setOnClickListener {
                this@SetSecurityActivity.findViewById<ConstraintLayout>(R.id.clVerify).visibility = View.GONE
            }
        }.apply {
            findViewById<TextView>(R.id.tvVFailedCancel).setOnClickListener {
                finish()
            }
        }.apply {
            findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                finish()
            }
        }.apply {
            findViewById<TextView>(R.id.tvQuestionCancel).setOnClickListener { finish() }
        }

    }

    private fun showCustomQuestionDialog() {
        val dialog =
            EditInputDialog(this)
        val window = dialog.window
        // lp and dialogParams come from the same window, so the bottom gravity, full screen width
        // and cleared dim flag are applied together.
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        val dialogParams = window.attributes
        window.decorView.setBackgroundResource(R.drawable.shape_corner_bg_blue_2)
        dialogParams.width = DisplayUtils.getScreenWidth(this)
        window.attributes = dialogParams
        window.setDimAmount(1.0f)
        // Clearing FLAG_DIM_BEHIND keeps the system dim off; the clCustomQuestion layout shown on
        // dialog show acts as the backdrop instead.
        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = lp
        dialog.setOnShowListener {
            findViewById<ConstraintLayout>(R.id.clCustomQuestion).visibility = View.VISIBLE
        }
        dialog.setOnDismissListener {
            findViewById<ConstraintLayout>(R.id.clCustomQuestion).visibility = View.GONE
            hideKeyboard()
        }
        dialog.show()
        // The listener is attached after show. Empty input is ignored; otherwise the typed text
        // becomes the question, the mode becomes -1 and the answer field appears.
        dialog.questionView.setOnClickListener {
            val text = dialog.inputField.text!!
            if (text.isNotEmpty()) {
                findViewById<TextView>(R.id.tvQuestion).text = text
                questionMode = -1
                dialog.dismiss()
                hideKeyboard()
                findViewById<EditText>(R.id.etAnswerInput).visibility = View.VISIBLE
            }
        }
    }

    private fun setupListeners() {
        findViewById<ConstraintLayout>(R.id.clQuestion).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.clQuestionSelector).visibility = View.VISIBLE
            hideKeyboard()
        }
        findViewById<ImageView>(R.id.ivCloseQuestionSelector).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.clQuestionSelector).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.rlCustom).setOnClickListener {
            showCustomQuestionDialog()
            findViewById<ConstraintLayout>(R.id.clQuestionSelector).visibility = View.GONE

        }
        // Consumes every touch so views behind the backdrop get none, and hides the backdrop and
        // keyboard when the finger lifts.
        findViewById<ConstraintLayout>(R.id.clCustomQuestion)
            .setOnTouchListener(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    hideCustomQuestion()
                }

                true
            })
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // In mode 1 the answer is the date selector's dateSecurity value, stored as is; every
            // other mode needs a non-empty typed answer and otherwise the click does nothing.
            if (questionMode == 1) {
                Prefs.putValues(this@SetSecurityActivity,
                    "security_question_mode" to questionMode
                )
                Prefs.putValues(this@SetSecurityActivity,

                    "security_answer" to findViewById<DateSelectorView>(R.id.dateSelector).dateSecurity
                )
                Prefs.putValues(this@SetSecurityActivity,
                    "security_question" to findViewById<TextView>(
                        R.id.tvQuestion
                    ).let {
                        it.text.toString()
                    }.trim()
                )
                // Opening from settings returns to the caller; the first-run flow continues to
                // MainActivity.
                if (!fromSetting) MainActivity.start(this@SetSecurityActivity, false)
                finish()
            } else {
                if (findViewById<EditText>(R.id.etAnswerInput).text.isNotEmpty()) {
                    Prefs.putValues(this@SetSecurityActivity,
                        "security_question_mode" to questionMode
                    )
                    // The answer is trimmed before hashing, so surrounding spaces do not change
                    // the stored value.
                    Prefs.putValues(this@SetSecurityActivity,
                        "security_answer" to AnswerHasher.hash(
                            findViewById<EditText>(R.id.etAnswerInput).text.toString()
                                .trim()
                        )
                    )
                    Prefs.putValues(this@SetSecurityActivity,
                        "security_question" to findViewById<TextView>(
                            R.id.tvQuestion
                        ).let { it.text.toString() }.trim()
                    )
                    if (!fromSetting) MainActivity.start(this@SetSecurityActivity, false)
                    finish()
                }
            }
        }
        // Skip is reachable only outside the settings flow, because initView hides it when
        // fromSetting is true.
        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            MainActivity.start(this, false)
            EventTracker.logEvent(LockApp.mContext, "secure_question_skip", "")
            finish()
        }
    }

    private fun hideCustomQuestion() {
        hideKeyboard()
        findViewById<ConstraintLayout>(R.id.clCustomQuestion).visibility = View.GONE
    }

    private fun initView() {
        fromSetting = intent.getBooleanExtra(fromSettingKey, false)
        if (fromSetting) findViewById<TextView>(R.id.tvSkip).visibility = View.GONE
        // A saved question text replaces the layout's default; an empty stored value leaves the
        // default in place.
        Prefs.getValue(this, "security_question", "").let {
            if (it.isNotEmpty())
                findViewById<TextView>(R.id.tvQuestion).text = it
        }
        questionMode =
            Prefs.getValue(this, "security_question_mode", 1)
    }

    /**
     * Returns whether the keyboard was judged shown before hiding it. Hiding happens only when an
     * input method is active and the focused view has a window token.
     */
    fun hideKeyboard(): Boolean {
        val shown = isKeyboardShown(this)
        if (shown) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also {
                if (it.isActive && currentFocus != null && currentFocus!!.windowToken != null) {
                    it.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }

        return shown
    }

    // The keyboard counts as shown when the visible frame ends above two thirds of the window height
    fun isKeyboardShown(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }

        val decorView = activity.window.decorView
        val screenHeight = decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)

        // With a decor height of 1800 the threshold is 1200: a visible frame ending at 1000 means
        // the keyboard is shown, while one ending at 1800 means it is not.
        return ((screenHeight * 2 / 3) > rect.bottom)
    }

    private fun setupRadioGroup() {
        val savedMode = Prefs.getValue(this, "security_question_mode", 1)
        // Mode -1 and any unknown value map to 0, which matches none of these buttons.
        val checkedId = when (savedMode) {
            1 -> R.id.radio_birthday
            2 -> R.id.radio_father
            3 -> R.id.radio_mother
            4 -> R.id.radio_junior
            5 -> R.id.radio_senior
            6 -> R.id.radio_movie
            else -> 0
        }
        findViewById<RadioGroup>(R.id.radioLockMode).check(checkedId)
        // The listener is attached after check, so restoring the saved button does not clear the
        // answer field or overwrite the restored question text.
        findViewById<RadioGroup>(R.id.radioLockMode).setOnCheckedChangeListener { group, checkedId ->
            val newMode = when (checkedId) {
                R.id.radio_father -> 2
                R.id.radio_mother -> 3
                R.id.radio_junior -> 4
                R.id.radio_senior -> 5
                R.id.radio_movie -> 6
                else -> 1
            }

            questionMode = newMode
            findViewById<EditText>(R.id.etAnswerInput).visibility =
                if (checkedId == R.id.radio_birthday) View.GONE else View.VISIBLE

            findViewById<ConstraintLayout>(R.id.clQuestionSelector).visibility = View.GONE
            findViewById<TextView>(R.id.tvQuestion).text =
                group.findViewById<AppCompatRadioButton>(checkedId).text
            // The answer field is cleared because any typed text belonged to the previously
            // selected question.
            findViewById<EditText>(R.id.etAnswerInput).setText("")
        }

        // The answer field stays visible for every mode except 1, including the custom mode -1.
        findViewById<EditText>(R.id.etAnswerInput).visibility =
            if (savedMode == 1) View.GONE else View.VISIBLE
        // For a custom question no radio button carries the text, so it is reloaded from Prefs.
        if (savedMode == -1) {
            findViewById<TextView>(R.id.tvQuestion).text =
                Prefs.getValue(this, "security_question", "")
        }
    }

    /**
     * Back closes the question selector first, then the custom-question backdrop, then the
     * keyboard, and only then leaves the activity.
     */
    override fun onBackPressed() {
        if (findViewById<ConstraintLayout>(R.id.clQuestionSelector).visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.clQuestionSelector).visibility = View.GONE
            return
        }
        if (findViewById<ConstraintLayout>(R.id.clCustomQuestion).visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.clCustomQuestion).visibility = View.GONE
            hideKeyboard()
            return
        }
        if (isKeyboardShown(this)) {
            hideKeyboard()
            return
        }
        super.onBackPressed()
    }
}
