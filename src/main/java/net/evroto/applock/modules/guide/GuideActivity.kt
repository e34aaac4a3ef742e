/*
 * Drives the screen where a user creates a four-digit PIN or a drawn pattern as the lock secret,
 * or first proves the current secret and then replaces it. Input comes from the PasswordDisk
 * change listener and the LockPatternView callbacks, and both are routed by the shared stage
 * field: -1 checks the stored secret, 0 records a first entry and 1 asks for the same entry again.
 * resetStage and setLockType run together whenever the mode changes, because they decide which
 * input views are visible and which prompt shows. When both entries match, the secret and its type
 * go to Prefs and the activity finishes, opening the next screen chosen by intent extras.
 */
package net.evroto.applock.modules.guide

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.applock.lockitpro.R
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.app.BaseActivity
import net.evroto.applock.app.LockApp
import net.evroto.applock.modules.lock.LockPatternFragment
import net.evroto.applock.modules.main.MainActivity
import net.evroto.applock.modules.security.SetSecurityActivity
import net.evroto.applock.utils.DeviceUtils
import net.evroto.applock.utils.Prefs
import net.evroto.applock.utils.ShakeUtils
import net.evroto.applock.widget.PasswordIndicator
import net.evroto.applock.widget.lockpattern.AnswerHasher
import net.evroto.applock.widget.lockpattern.LockPatternView
import net.evroto.applock.widget.passwordisk.PasswordDisk
import java.util.HashMap

/**
 * Declared open so a subclass can replace verifyPin, verifyPattern and findViewCached; the
 * activity receives pattern events by registering itself as the LockPatternView listener.
 */
open class GuideActivity : BaseActivity(), LockPatternView.PatternListener {
    /**
     * Kept as one shared Runnable so onPatternStart can cancel a pending delayed clear with
     * removeCallbacks before it wipes a pattern the user has just begun drawing.
     */
    val clearPatternTask = Runnable {
        (findViewCached(ViewIds.textInfo) as TextView).setText(R.string.draw_your_pattern)
        (findViewCached(ViewIds.lockPatternView) as LockPatternView).clearPattern()
    }

    companion object {

        val extraConfirm = "Extra_Confirm"
        val extraToMain = "Extra_To_Main"
        /**
         * A var with a private setter, so outside code can read the key but only this companion
         * can change it.
         */
        var extraFromLock = "Extra_from_lock"
            private set
        var extraToSetSecurity="Extra_To_Set_Security"
            private set
    }

    /**
     * Holds the first PIN entry between stage 0 and stage 1; confirmPin compares the repeat
     * against it and empties it on a mismatch.
     */
    private val firstInput = StringBuilder()
    /**
     * -1 means checking the existing secret, 0 the first entry and 1 the repeat; advanceOrFinish
     * pushes it past 1 to close the screen.
     */
    private var stage = 0
    /**
     * Candidate secret awaiting confirmation, either the PIN string itself or the pattern hash
     * from AnswerHasher; saveLockAndAdvance requires it to be non-null.
     */
    private var pendingLock: String? = null
    private val patternFragment by lazy { LockPatternFragment() }
    /**
     * 1 shows the pattern view and 2 shows the PIN disk, as chosen in setLockType.
     */
    private var lockType = 1
    private var confirmIdentity = false
    private var toMain = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_guide)
        confirmIdentity = intent.getBooleanExtra(extraConfirm, false)
        // Shadows the field: the stored type, default 1, is only handed to resetStage, which
        // copies it into the field through setLockType.
        val lockType = Prefs.getValue(this, "lock_type", 1)

        // With the confirm extra the screen starts at -1, so the current secret must be matched
        // before a new one can be chosen; otherwise entry starts at 0.
        resetStage(if (confirmIdentity) -1 else 0, lockType)
        initListeners()
        EventTracker.logEvent(LockApp.mContext, "CreatePasswordpage_show", "")
    }

    private fun initListeners() {
        val disk = findViewCached(ViewIds.passwordDisk) as PasswordDisk
        val indicator = findViewCached(ViewIds.passwordIndicator) as PasswordIndicator
        disk.setPasswordIndicator(indicator)

        val lockView = findViewCached(ViewIds.lockPatternView) as LockPatternView
        lockView.setOnPatternListener(this)

        (findViewCached(ViewIds.ivChangeType) as ImageView).setOnClickListener {
            // Inside its own initializer the name still refers to the field, so this flips 1 to 2
            // and any other value to 1, and a switch always restarts at stage 0.
            val lockType =
                if (lockType == 1) 2 else 1
            resetStage(0, lockType)
        }

        (findViewCached(ViewIds.passwordDisk) as PasswordDisk).setOnPasswordChangeListen { input, length -> dispatchInput(input, length) }
    }

    /**
     * 根据当前阶段分发输入
     *
     * @param input  输入的内容
     * @param length 输入的密码长度
     */
    private fun dispatchInput(input: String, length: Int) {
        // Any other stage value, such as 2 after saving, ignores the input.
        when (stage) {
            0 -> recordFirstEntry(input, length)
            1 -> confirmPin(input, length)
            -1 -> verifyPin(input, length)
        }
    }

    /**
     * @param pin    (密码为SHA1格式加密）
     * @param length 密码长度
     */
    open fun verifyPin(pin: String, length: Int) {
        // The disk reports every keystroke, so the check runs only when exactly four digits are
        // present; shorter input just keeps the prompt.
        if (length < 4) {
            (findViewCached(ViewIds.textInfo) as TextView?)?.setText(getString(R.string.lock_confirm_your_identity))
        }
        if (length == 4) {
            if (DeviceUtils.verifyPatternHash(this, pin)) {
                // Passing the check moves to stage 0 with the type already shown, which also makes
                // the change-type controls visible again.
                resetStage(0, lockType)
            } else {
                (findViewCached(ViewIds.passwordIndicator) as PasswordIndicator?)?.showErrorState()
                (findViewCached(ViewIds.textInfo) as TextView?)?.setText(getString(R.string.lock_pin_not_match))
                (findViewCached(ViewIds.passwordIndicator) as PasswordIndicator?)?.shakeIndicator()
                (findViewCached(ViewIds.passwordDisk) as PasswordDisk?)?.postDelayed({
                    (findViewCached(ViewIds.passwordDisk) as PasswordDisk?)?.clearPassword()
                    (findViewCached(ViewIds.textInfo) as TextView?)?.setText(getString(R.string.lock_confirm_your_identity))
                }, 800)
            }
        }
    }

    private fun confirmPin(pin: String, length: Int) {
        // Keystrokes before the fourth digit are ignored here.
        if (length != 4) return
        if (pin == firstInput.toString()) {
            pendingLock = pin
            saveLockAndAdvance()
        } else {
            // On a mismatch everything returns to stage 0 and the first entry must be typed again;
            // the disk itself is only cleared when the 800 ms delayed task runs, after the error
            // has been shown.
            firstInput.setLength(0)
            (findViewCached(ViewIds.passwordIndicator) as PasswordIndicator).showErrorState()
            (findViewCached(ViewIds.passwordIndicator) as PasswordIndicator).shakeIndicator()
            stage = 0
            pendingLock = null
            val info = findViewCached(ViewIds.textInfo) as TextView
            info.setText(getString(R.string.activity_guide_not_match_pin))
            (findViewCached(ViewIds.passwordIndicator) as PasswordIndicator).postDelayed({
                val info = findViewCached(ViewIds.textInfo) as TextView
                info.setText(getString(R.string.activity_guide_set_pin))
                (findViewCached(ViewIds.passwordDisk) as PasswordDisk).clearPassword()
            }, 800)
        }
    }

    private fun recordFirstEntry(input: String, length: Int) {
        // Lengths below four are ignored; at four the entry is copied, the disk is cleared for the
        // repeat and stage becomes 1.
        if (length == 4) {
            stage++
            firstInput.setLength(0)
            firstInput.append(input)
            (findViewCached(ViewIds.passwordDisk) as PasswordDisk).clearPassword()
            val info = findViewCached(ViewIds.textInfo) as TextView

            info.setText(getString(R.string.activity_confirm_pin))
            EventTracker.logEvent(LockApp.mContext, "repeat_the_password_show", "")
        }
    }

    /**
     * Called at start, after a successful identity check and on each type switch.
     */
    private fun resetStage(newStage: Int, type: Int) {
        stage = newStage
        // confirmIdentity is derived from the stage so the pattern callbacks agree with
        // dispatchInput about checking, and the change-type controls are made INVISIBLE during the
        // check so the layout keeps their space.
        confirmIdentity = stage == -1
        (findViewCached(ViewIds.tvChangeType) as TextView).setVisibility(if (confirmIdentity) View.INVISIBLE else View.VISIBLE)
        (findViewCached(ViewIds.ivChangeType) as ImageView).setVisibility(if (confirmIdentity) View.INVISIBLE else View.VISIBLE)
        setLockType(type)
    }

    /**
     * Public and also called from onBackPressed to redraw the first-entry UI; a value other than 1
     * or 2 updates the icon and label but switches no input view.
     */
    fun setLockType(lockType: Int) {
        this.lockType = lockType
        val imageRes = if (this.lockType == 1) R.drawable.icon_type_pin else R.drawable.icon_type_pattern
        (findViewCached(ViewIds.ivChangeType) as ImageView).setImageResource(imageRes)
        val txt = if (this.lockType == 1) R.string.activity_guide_change_pattern else R.string.activity_guide_change_pin
        (findViewCached(ViewIds.tvChangeType) as TextView).setText(getString(txt))
        (findViewCached(ViewIds.viewFlag)).setVisibility(if (this.lockType == 1) View.GONE else View.VISIBLE)
        when (this.lockType) {
            1 -> showPatternUi()

            2 -> showPinUi()
        }
    }

    private fun showPatternUi() {
        val txt = findViewCached(ViewIds.textInfo) as TextView
        // Only stage -1 gets the identity prompt; stages 0 and 1 both start from the draw prompt.
        txt.setText(if (stage == -1) R.string.lock_confirm_your_identity else R.string.draw_your_pattern)
        (findViewCached(ViewIds.passwordIndicator) as PasswordIndicator).setVisibility(View.GONE)
        (findViewCached(ViewIds.passwordDisk) as PasswordDisk).setVisibility(View.GONE)
        // Clearing before showing removes any pattern left from an earlier stage.
        val view = findViewCached(ViewIds.lockPatternView) as LockPatternView
        view.clearPattern()
        (findViewCached(ViewIds.lockPatternView) as LockPatternView).setVisibility(View.VISIBLE)
    }

    /**
     * The pattern view is hidden as INVISIBLE rather than GONE, and the indicator count and disk
     * are reset so no partial entry carries over.
     */
    private fun showPinUi() {
        (findViewCached(ViewIds.textInfo) as TextView).setText(if (stage == -1) R.string.lock_confirm_your_identity else R.string.activity_guide_set_pin)
        val passwordIndicator = findViewCached(ViewIds.passwordIndicator)as PasswordIndicator
        passwordIndicator.setVisibility(View.VISIBLE)

        (findViewCached(ViewIds.passwordDisk) as PasswordDisk).setVisibility(View.VISIBLE)
        (findViewCached(ViewIds.lockPatternView) as LockPatternView).setVisibility(View.INVISIBLE)
        (findViewCached(ViewIds.passwordIndicator) as PasswordIndicator).setFilledCount(0)
        (findViewCached(ViewIds.passwordDisk) as PasswordDisk).clearPassword()
    }

    /**
     * Reached from stage 0 of the pattern flow, where 0 becomes 1 and the screen stays, and from
     * saveLockAndAdvance at stage 1, where 1 becomes 2 and the screen closes.
     */
    private fun advanceOrFinish() {
        stage++
        if (stage > 1) {
            finish()
            // toMain defaults to true, but extraToSetSecurity is checked first and wins; with both
            // false no next screen is launched.
            toMain = intent.getBooleanExtra(extraToMain, true)
            if(intent.getBooleanExtra(extraToSetSecurity,false)){
                SetSecurityActivity.launchIfSet(this, false)
            }else if (toMain) {
                MainActivity.startDefault(this)
            }
        }
    }

    /**
     * Steps back one stage, and returning to 0 redraws the first-entry UI; at 0 or -1 the normal
     * back action runs. firstInput and pendingLock are kept here, and the next first entry
     * overwrites them.
     */
    override fun onBackPressed() {
        if (stage > 0) {
            stage--
            if (stage == 0) setLockType(lockType)
        } else {
            super.onBackPressed()
        }
    }

    private fun saveLockAndAdvance() {
        // The secret and its type are written in one call, so the stored type matches the stored
        // secret's format.
        Prefs.putValues(this, Pair("lock_pattern", pendingLock!!), Pair("lock_type", lockType))
        // The success event is logged only when the screen was opened with extraFromLock set.
        if (intent.getBooleanExtra(extraFromLock, false))
            EventTracker.logEvent(LockApp.mContext, "forget_password_success", "")
        advanceOrFinish()
    }

    override fun onPatternStart() {
        (findViewCached(ViewIds.lockPatternView) as LockPatternView).removeCallbacks(clearPatternTask)
        // During the identity check the prompt is left unchanged.
        if (!confirmIdentity) {
            (findViewCached(ViewIds.textInfo) as TextView).setText(R.string.release_when_done)
        }
    }

    override fun onPatternCleared() {

    }

    override fun onPatternCellAdded(pattern: List<LockPatternView.Cell>) {

    }

    /**
     * confirmIdentity, not stage, selects the path; it is true only while stage is -1.
     */
    override fun onPatternDetected(pattern: List<LockPatternView.Cell>) {
        if (confirmIdentity) {
            verifyPattern(pattern)
        } else {
            processPattern(pattern)
        }
    }

    open fun verifyPattern(pattern: List<LockPatternView.Cell>) {
        if (DeviceUtils.checkPattern(this, pattern)) {
            // Success reloads the stored type from Prefs, default 1, and moves to first entry.
            resetStage(0, Prefs.getValue(this, "lock_type", 1))
        } else {
            (findViewCached(ViewIds.lockPatternView) as LockPatternView).setDisplayMode(LockPatternView.DisplayMode.Wrong)
            (findViewCached(ViewIds.textInfo) as TextView).setText(R.string.wrong_pattern)
            // The 800 ms reset below is a separate lambda, not clearPatternTask, so starting a new
            // drawing does not cancel it.
            ShakeUtils.shake((findViewCached(ViewIds.textInfo) as TextView), 10f, 1000)

            (findViewCached(ViewIds.lockPatternView) as LockPatternView).postDelayed({
                (findViewCached(ViewIds.textInfo) as TextView).setText(R.string.lock_confirm_your_identity)
                (findViewCached(ViewIds.lockPatternView) as LockPatternView).clearPattern()
            }, 800)

        }
    }

    private fun processPattern(pattern: List<LockPatternView.Cell>) {
        // Fewer than four cells is rejected at stage 0 or 1 without changing stage; the 500 ms
        // clear uses clearPatternTask, so starting a new drawing cancels it.
        if (pattern.size < 4) {
            (findViewCached(ViewIds.textInfo) as TextView).setText(R.string.pattern_less)
            (findViewCached(ViewIds.lockPatternView) as LockPatternView).setDisplayMode(LockPatternView.DisplayMode.Wrong)
            (findViewCached(ViewIds.lockPatternView) as LockPatternView).postDelayed(clearPatternTask, 500)
            return
        }
        if (stage == 0) {
            // Only the hash of the first drawing is kept, and the repeat is compared by hash
            // string.
            pendingLock = AnswerHasher.patternToHash(pattern)
            // Stage goes from 0 to 1, which is not above 1, so the screen stays open.
            advanceOrFinish()
            EventTracker.logEvent(LockApp.mContext, "repeat_the_password_show", "")
            (findViewCached(ViewIds.textInfo) as TextView).setText(R.string.draw_again)
            (findViewCached(ViewIds.lockPatternView) as LockPatternView).postDelayed({ (findViewCached(ViewIds.lockPatternView) as LockPatternView).clearPattern() }, 500)
        } else if (stage == 1) {
            val hash = AnswerHasher.patternToHash(pattern)
            // On a mismatch the text shows the wrong-pattern message at once; 500 ms later
            // clearPatternTask replaces it with the draw prompt and clears the view, while stage 0
            // makes the next drawing a first entry again.
            if (hash == pendingLock) {
                (findViewCached(ViewIds.lockPatternView) as LockPatternView).clearPattern()
                saveLockAndAdvance()
            } else {
                (findViewCached(ViewIds.lockPatternView) as LockPatternView).setDisplayMode(LockPatternView.DisplayMode.Wrong)
                (findViewCached(ViewIds.lockPatternView) as LockPatternView).postDelayed(clearPatternTask, 500)
                (findViewCached(ViewIds.textInfo) as TextView).setText(R.string.wrong_pattern)
                pendingLock = null
                stage = 0
            }
        }
    }

    /**
     * Each looked-up view is stored by id so repeated lookups in the handlers skip findViewById;
     * entries are never removed.
     */
    private var viewCache: HashMap<Int, View>? = null


    override fun findViewCached(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap();
        }
        val viewFromCache = viewCache as HashMap<Int, View>
        var view = viewFromCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache?.put(id, view);
        }
        // An id missing from the layout makes findViewById return null and this throws, so callers
        // never receive null and their nullable casts with ?. never skip.
        return view!!;
    }
}
