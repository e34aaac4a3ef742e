/*
 * Runs the security-question check as an overlay panel. showVerifyIfNeeded reads the saved mode,
 * question and answer from Prefs, and when a mode and an answer are both set it reveals either the
 * date panel or the text question panel. The confirm buttons compare the entry with the stored
 * answer and switch to the success or failure panel through showMode. Retry runs the check again,
 * and the cancel buttons hide the whole view. The reset button calls onResetPwdListen and then
 * opens GuideActivity.
 */
package net.evroto.applock.widget

import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.applock.lockitpro.R
import com.quavetia.commonlibrary.utils.keyboard.KeyboardUtils
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.modules.guide.GuideActivity
import net.evroto.applock.utils.Prefs
import net.evroto.applock.widget.lockpattern.AnswerHasher
import java.util.HashMap

class VerifyQuestionView : FrameLayout {

    /**
     * Called by the reset-password button just before GuideActivity is started; by default it does
     * nothing.
     */
    var onResetPwdListen : () -> Unit = {}

    constructor(context: Context?) : super(context) {
        this.apply { setupViews() }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.apply { setupViews() }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.apply { setupViews() }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.apply { setupViews() }
    }


    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 从缓存中找与id对应的View，如果没有则从布局中寻找，并更新缓存
     */
    fun findCachedView(id: Int): View? {
        // Only the first call creates the map and falls through to the shared lookup; later calls
        // take the else branch. Nothing clears the map, so each id keeps the first non-null view
        // found for it.
        if (viewCache == null) {
            viewCache = HashMap()
        } else {
            var cacheView = viewCache!![id]
            if (cacheView == null) {
                cacheView = findViewById(id)
                viewCache!![id] = cacheView
            }
            return cacheView
        }

        var cacheView = viewCache!![id]
        if (cacheView == null) {
            cacheView = findViewById(id)
            viewCache!![id] = cacheView
        }
        return cacheView
    }

    fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.layut_verify_question,this)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Read again on each confirm, like showVerifyIfNeeded, so an answer changed after this view
        // was built is the one compared.
        fun storedAnswer() = Prefs.getValue(context,"security_answer","")

        (findCachedView(ViewIds.tvDateConfirm) as TextView).setOnClickListener {
            // The date answer is compared as stored, with no hashing, so it must equal the string
            // that getDateSecurity returns.
            val selectedDate = (findCachedView(ViewIds.dateSelector) as DateSelectorView).getDateSecurity()
            if (storedAnswer() == selectedDate) {
                showMode(SHOW_MODE.SUCCESS)
            } else {
                showMode(SHOW_MODE.FAIL)
            }
        }

        (findCachedView(ViewIds.tvQuestionConfirm) as TextView).setOnClickListener {
            val input = (findCachedView(ViewIds.etInput) as EditText).text.toString()
            // Empty input does nothing. Text answers are stored hashed, so the trimmed input is
            // hashed before the comparison, and input made only of spaces is hashed as an empty
            // string.
            if (input.isNotEmpty()) {
                if (storedAnswer() == AnswerHasher.hash(input.trim())) {
                    showMode(SHOW_MODE.SUCCESS)
                } else {
                    showMode(SHOW_MODE.FAIL)
                }
            }
        }

        (findCachedView(ViewIds.tvRetry) as TextView).setOnClickListener {
            // Reading Prefs again replaces the failure panel with the same question panel.
            showVerifyIfNeeded()
        }

        (findCachedView(ViewIds.tvCancel) as TextView).setOnClickListener {
            visibility = View.GONE
        }

        (findCachedView(ViewIds.tvVFailedCancel) as TextView).setOnClickListener {
            visibility = View.GONE
        }

        (findCachedView(ViewIds.tvQuestionCancel) as TextView).setOnClickListener {
            visibility = View.GONE
            // Only this cancel hides the keyboard, because only the text panel opens it.
            KeyboardUtils.hideKeyboard(context,findCachedView(ViewIds.etInput) as EditText)
        }

        (findCachedView(ViewIds.tvResetPassword) as TextView).setOnClickListener {
            val intent = Intent(context, GuideActivity::class.java)
            intent.putExtra(GuideActivity.extraFromLock,true)
            intent.putExtra(GuideActivity.extraToMain,true)
            // Starting an activity from a context that is not an Activity requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            onResetPwdListen()
            context.startActivity(intent)
        }
    }

    /**
     * All four panels are hidden first, so exactly one of them is visible after each call.
     */
    fun showMode(mode : SHOW_MODE) {
        (findCachedView(ViewIds.clVertifyFailed) as ConstraintLayout).visibility = View.GONE
        (findCachedView(ViewIds.clDateQuestion) as ConstraintLayout).visibility = View.GONE
        (findCachedView(ViewIds.clVertifySuccess) as ConstraintLayout).visibility = View.GONE
        (findCachedView(ViewIds.clDefaultQuestion) as ConstraintLayout).visibility = View.GONE

        when(mode) {
            SHOW_MODE.DATE -> {
                (findCachedView(ViewIds.clDateQuestion) as ConstraintLayout).visibility = View.VISIBLE
            }
            SHOW_MODE.FAIL -> {
                (findCachedView(ViewIds.clVertifyFailed) as ConstraintLayout).visibility = View.VISIBLE
            }
            SHOW_MODE.TEXT -> {
                (findCachedView(ViewIds.clDefaultQuestion) as ConstraintLayout).visibility = View.VISIBLE
                (findCachedView(ViewIds.etInput) as EditText).postDelayed({
                    focusAndShowKeyboard(findCachedView(ViewIds.etInput) as EditText)
                }, 500)

            }
            SHOW_MODE.SUCCESS -> {
                (findCachedView(ViewIds.clVertifySuccess) as ConstraintLayout).visibility = View.VISIBLE
            }
        }
    }


    fun showVerifyIfNeeded () {
        val type = Prefs.getValue(context, "security_question_mode",-2)
        val storedAnswer = Prefs.getValue(context,"security_answer","")
        val question = Prefs.getValue(context, "security_question", "")
        // A mode of -2 is the default when none is saved. If the mode is missing or the answer is
        // empty, the view stays as it is and no panel is shown. Mode 1 picks the date panel, and
        // every other mode picks the text question.
        if (type != -2 &&  storedAnswer.isNotEmpty()) {
            visibility = View.VISIBLE
            if (type == 1) {
                showMode(SHOW_MODE.DATE)
            } else {
                (findCachedView(ViewIds.tvQuestion) as TextView).text = question
                showMode(SHOW_MODE.TEXT)
            }
        }
    }

    /**
     * The field is made focusable in both touch and non-touch mode before focus is requested, so
     * showSoftInput has a focused view to open the keyboard for.
     */
    fun focusAndShowKeyboard(etInput: EditText) {
        etInput.isFocusable = true
        etInput.isFocusableInTouchMode = true
        etInput.requestFocus()
        val imm = etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etInput, 0)
    }
}
