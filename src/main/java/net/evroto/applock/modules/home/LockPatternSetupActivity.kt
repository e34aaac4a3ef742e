/*
 * Walks the user through drawing an unlock pattern twice and saves it once both drawings match.
 * The pattern view's callbacks and the two buttons share stage, patternDrawn and firstPattern. A
 * first drawing of at least four cells is hashed into firstPattern, and the positive button then
 * moves to the confirm stage. A second drawing with the same hash re-enables the positive button,
 * which stores the hash under "lock_pattern" with "lock_type" 1 and returns RESULT_OK. The
 * negative button either clears the current drawing or closes the screen.
 */
package net.evroto.applock.modules.home

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import com.applock.lockitpro.R

import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.app.BaseActivity
import net.evroto.applock.utils.Prefs
import net.evroto.applock.widget.lockpattern.AnswerHasher
import net.evroto.applock.widget.lockpattern.LockPatternView

class LockPatternSetupActivity : BaseActivity(), LockPatternView.PatternListener {
    /**
     * Moves from first to confirm only in advanceSetup and never moves back; clearing in the
     * confirm stage keeps it there.
     */
    private var stage = STAGE_FIRST_PATTERN
    /**
     * Only onFirstPatternDetected sets this, so in the confirm stage it stays false and the
     * negative button closes the activity.
     */
    private var patternDrawn = false
    /**
     * Holds the hash of the accepted first drawing, not its cells; null until a drawing of four or
     * more cells is recorded.
     */
    private var firstPattern: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_pattern)
        setupToolbar()
        bindButtons()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        setTitle(R.string.setup_lock_pattern)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Every item is reported as handled; only the home arrow finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.itemId?.let {
            if (it == android.R.id.home) {
                finish()
            }
        }
        return true
    }

    private fun bindButtons() {
        findViewById<LockPatternView>(ViewIds.lockPatternView).setOnPatternListener(this)
        findViewById<AppCompatButton>(ViewIds.btnNegative).setOnClickListener { cancelOrReset() }
        findViewById<AppCompatButton>(ViewIds.btnPositive).setOnClickListener { advanceSetup() }
    }

    /**
     * Both buttons are disabled while drawing; once a pattern is detected, the negative one comes
     * back and the positive one returns only for an accepted pattern.
     */
    override fun onPatternStart() {
        findViewById<TextView>(ViewIds.textInfo).setText(R.string.release_when_done)
        findViewById<AppCompatButton>(ViewIds.btnNegative).isEnabled = false
        findViewById<AppCompatButton>(ViewIds.btnPositive).isEnabled = false
    }

    override fun onPatternCleared() {
    }

    override fun onPatternCellAdded(pattern: MutableList<LockPatternView.Cell>?) {
    }

    override fun onPatternDetected(pattern: MutableList<LockPatternView.Cell>?) {
        if (pattern == null) {
            return
        }
        findViewById<AppCompatButton>(ViewIds.btnNegative).isEnabled = true

        when (stage) {
            STAGE_FIRST_PATTERN -> {
                onFirstPatternDetected(pattern)
            }
            STAGE_CONFIRM_PATTERN -> {
                onConfirmPatternDetected(pattern)
            }
        }
    }

    /**
     * Example: a three-cell drawing shows the too-short message, keeps the view enabled for
     * another try and leaves positive disabled; a four-cell drawing is hashed, and the view is
     * locked until the negative button clears it or the positive button advances.
     */
    private fun onFirstPatternDetected(pattern: MutableList<LockPatternView.Cell>) {
        patternDrawn = true
        findViewById<AppCompatButton>(ViewIds.btnNegative).setText(R.string.clear)

        if (pattern.size < 4) {
            findViewById<TextView>(ViewIds.textInfo).setText(R.string.pattern_less)
            findViewById<LockPatternView>(ViewIds.lockPatternView).setDisplayMode(LockPatternView.DisplayMode.Wrong)
        } else {
            findViewById<TextView>(ViewIds.textInfo).setText(R.string.pattern_recorded)
            findViewById<LockPatternView>(ViewIds.lockPatternView).setDisplayMode(LockPatternView.DisplayMode.Correct)
            firstPattern = AnswerHasher.hashPattern(pattern)
            findViewById<AppCompatButton>(ViewIds.btnPositive).isEnabled = true
            findViewById<LockPatternView>(ViewIds.lockPatternView).isEnabled = false
        }
    }

    /**
     * Only hashes are compared; on a mismatch the view stays enabled for a redraw, and positive
     * stays disabled from onPatternStart.
     */
    private fun onConfirmPatternDetected(pattern: MutableList<LockPatternView.Cell>) {
        val secondPattern = AnswerHasher.hashPattern(pattern)
        if (firstPattern != secondPattern) {
            findViewById<TextView>(ViewIds.textInfo).setText(R.string.wrong_pattern)
            findViewById<LockPatternView>(ViewIds.lockPatternView).setDisplayMode(LockPatternView.DisplayMode.Wrong)
        } else {
            findViewById<LockPatternView>(ViewIds.lockPatternView).setDisplayMode(LockPatternView.DisplayMode.Correct)
            findViewById<TextView>(ViewIds.textInfo).setText(R.string.your_new_pattern)
            findViewById<AppCompatButton>(ViewIds.btnPositive).isEnabled = true
            findViewById<LockPatternView>(ViewIds.lockPatternView).isEnabled = false
        }
    }

    private fun advanceSetup() {
        if (stage == STAGE_FIRST_PATTERN) {
            stage = STAGE_CONFIRM_PATTERN
            findViewById<LockPatternView>(ViewIds.lockPatternView).isEnabled = true
            findViewById<LockPatternView>(ViewIds.lockPatternView).clearPattern()
            findViewById<TextView>(ViewIds.textInfo).setText(R.string.draw_again)
            patternDrawn = false
            findViewById<AppCompatButton>(ViewIds.btnNegative).setText(R.string.cancel)
            findViewById<AppCompatButton>(ViewIds.btnPositive).isEnabled = false
            findViewById<AppCompatButton>(ViewIds.btnPositive).setText(R.string.confirm)
        } else {
            // firstPattern is set here because positive is enabled in the confirm stage only after
            // a matching drawing, which needs the first one recorded.
            Prefs.putValues(applicationContext,
                    "lock_pattern" to firstPattern!!,
                    "lock_type" to 1)
            setResult(Activity.RESULT_OK)
            finish()
            Toast.makeText(this@LockPatternSetupActivity, R.string.pattern_setup_success, Toast.LENGTH_SHORT).show()
        }
    }

    private fun cancelOrReset() {
        // In the first stage this resets the drawing but keeps the previous firstPattern until a
        // new valid drawing overwrites it.
        if (patternDrawn) {
            findViewById<LockPatternView>(ViewIds.lockPatternView).isEnabled = true
            findViewById<LockPatternView>(ViewIds.lockPatternView).clearPattern()
            patternDrawn = false
            findViewById<AppCompatButton>(ViewIds.btnNegative).setText(R.string.cancel)
            findViewById<AppCompatButton>(ViewIds.btnPositive).isEnabled = false
        } else {
            finish()
        }
    }

    companion object {
        private const val STAGE_FIRST_PATTERN = 0
        private const val STAGE_CONFIRM_PATTERN = 1
    }
}
