/*
 * Builds the full-screen unlock cover shown over a locked app. It inflates the lock layout, loads
 * the locked app's label and icon, requests an ad, and shows either a pattern grid or a four-digit
 * PIN disk, chosen by the stored lock type. The pattern, PIN and fingerprint paths all end in
 * unlock, which clears the stored countdown, tells LockController, and runs the onUnlock callback.
 * A wrong pattern of four or more cells, or any wrong PIN, starts the IntervalProgressDisk
 * countdown; the countdown hides the inputs until it ends, and then applyLockType restores them.
 * The host must call onResume to start fingerprint listening and onStop to cancel it along with
 * any pending pattern reset.
 */
package net.evroto.applock.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Handler
import android.support.annotation.RequiresApi
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.applock.lockitpro.R
import com.facebook.FacebookSdk

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.app.LockApp
import net.evroto.applock.modules.lock.LockController
import net.evroto.applock.utils.AdConditionUtils
import net.evroto.applock.utils.CancelSignalHolder
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.DeviceUtils
import net.evroto.applock.utils.Prefs
import net.evroto.applock.utils.ShakeUtils
import net.evroto.applock.widget.lockpattern.LockPatternView
import net.evroto.applock.widget.passwordisk.PasswordDisk

import orca.ads.demo.myadlibrary.AdManager
import orca.ads.demo.myadlibrary.internal.ad.AdLoader

import java.util.Random

/**
 * Acts as its own LockPatternView listener, so pattern results flow straight into
 * onPatternDetected.
 */
class LockPatternCover : FrameLayout, LockPatternView.PatternListener {

    override fun onPatternCleared() {
    }

    override fun onPatternStart() {
        // Cancels a pending reset from an earlier wrong attempt so the new stroke is not cleared
        // while it is being drawn.
        handler.removeCallbacks(resetRunnable)
    }

    private val mHandler: Handler by lazy { Handler() }

    var mPatternLock: LockPatternView? = null
    var mLockLayout: View? = null
    var clAdHead: ConstraintLayout? = null
    var mIVAppIcon: ImageView? = null
    var mTvAppName: TextView? = null
    var tvActionTip: TextView? = null
    var flAdContainer: FrameLayout? = null
    var passwordDisk: PasswordDisk? = null
    var passwordIndicator: PasswordIndicator? = null
    /**
     * Set in init and used for ad loading and PIN message strings.
     */
    var mContext: Context? = null


    var clRoot: ConstraintLayout? = null

    private var cancelSignal: CancelSignalHolder? = null

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }


    /**
     * The order matters: views must exist before listeners and modes touch them, and
     * initIntervalListeners runs last so that a restored countdown can override the visibility
     * applyLockType just set.
     */
    private fun init(context: Context?) {
        mContext = context
        initViews(context!!)
        initListeners()
        initAdView(context)
        applyLockType()
        initIntervalListeners()
    }

    private fun initIntervalListeners() {
        // These callbacks are assigned before restoreCountdown, so a countdown it resumes hides
        // the inputs and later brings back the current lock mode.
        progressDisk.onStartCountdown = { showProgressDisk() }
        progressDisk.onEndCountDown = { applyLockType() }
        progressDisk.restoreCountdown()

    }


    private fun initAdView(context: Context) {
        val appContext = FacebookSdk.getApplicationContext()
        // When the ad condition is false, the ad is requested with reqAdNow true (the view is then
        // kept out of the container) and the app icon stays visible. Otherwise the ad header
        // replaces the icon and name.
        if (!AdConditionUtils.shouldShowAd(appContext)) {
            loadAd("30007", flAdContainer, true)
            EventTracker.logEvent(LockApp.mContext, "unlockPage_showIcon", "")
        } else {
            clAdHead?.visibility = View.VISIBLE
            mIVAppIcon?.visibility = View.GONE
            mTvAppName?.visibility = View.GONE
            loadAd("30007", flAdContainer, false)
            EventTracker.logEvent(LockApp.mContext, "unlockPage_showAD", "")
        }
        // Counts lock-screen shows. With nothing stored, the default 1 makes the first stored
        // value 2.
        var showTimes = Prefs.getValue(context, "ad_lock_show_times", 1) + 1
        Prefs.putValues(context, "ad_lock_show_times" to showTimes)

    }

    private fun initListeners() {
        EventTracker.logEvent(LockApp.mContext, "unlockPage_show", "")
        // Emits the locked app's label, then its icon
        Flowable.create(AppInfoLoader, BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { obj ->
                    if (obj is Drawable) {
                        mIVAppIcon?.setImageDrawable(obj)
                        findViewById<ImageView>(net.evroto.applock.R.id.ivSmallIcon).setImageDrawable(obj)
                    } else if (obj is CharSequence) {
                        mTvAppName?.text = obj
                        findViewById<TextView>(net.evroto.applock.R.id.tvAppName).text = obj
                    }

                }
        findViewById<ImageView>(net.evroto.applock.R.id.ivMore).setOnClickListener {
            findViewById<RelativeLayout>(net.evroto.applock.R.id.rlForgetPwd).visibility = View.VISIBLE
        }

        findViewById<RelativeLayout>(net.evroto.applock.R.id.rlForgetPwd).setOnClickListener {
            findViewById<RelativeLayout>(net.evroto.applock.R.id.rlForgetPwd).visibility = View.GONE
            findViewById<VerifyQuestionView>(net.evroto.applock.R.id.verifyQuestionView).showVerifyIfNeeded()
            EventTracker.logEvent(LockApp.mContext, "forget_password_show", "")
        }
        // Replaces the consume-all listener set in initViews. It still consumes every event, and a
        // finger lift anywhere on the root hides the forgot-password panel.
        clRoot?.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    findViewById<RelativeLayout>(net.evroto.applock.R.id.rlForgetPwd).visibility = View.GONE
                }
            }
            true
        }
        // A successful security-question reset unlocks just like a correct pattern.
        findViewById<VerifyQuestionView>(net.evroto.applock.R.id.verifyQuestionView).onResetPwdListen = {
            unlock()
        }
    }


    private fun initViews(context: Context) {
        mLockLayout = LayoutInflater.from(context).inflate(R.layout.layout_cover_pattern_lock, this)
        mPatternLock = mLockLayout?.findViewById(R.id.patternView)
        clAdHead = mLockLayout?.findViewById(R.id.clAdHead)
        mIVAppIcon = mLockLayout?.findViewById(R.id.imageAppIcon)
        mTvAppName = mLockLayout?.findViewById(R.id.textAppName)
        flAdContainer = mLockLayout?.findViewById(R.id.flAdContainer)
        clRoot = mLockLayout?.findViewById(R.id.clRoot)
        mPatternLock?.setOnPatternListener(this@LockPatternCover)
        clRoot?.setOnTouchListener { _, _ -> true }

        // Placeholders until AppInfoLoader delivers the locked app's real icon and label.
        mIVAppIcon?.setImageResource(R.mipmap.ic_launcher)
        mTvAppName?.setText(R.string.app_name)
        passwordDisk = mLockLayout?.findViewById(R.id.passwordDisk)
        passwordIndicator = mLockLayout?.findViewById(R.id.passwordIndicator)
        tvActionTip = mLockLayout?.findViewById(R.id.tvActionTip)
        val securityAnswer = Prefs.getValue(context, "security_answer", "")
        // The overflow button that leads to password recovery is shown only when a security answer
        // has been saved.
        findViewById<ImageView>(net.evroto.applock.R.id.ivMore).visibility = if (securityAnswer.isEmpty()) View.GONE else View.VISIBLE
        findViewById<ImageView>(net.evroto.applock.R.id.ivBg).setImageResource(getRandomBg())
    }

    fun getRandomBg(): Int {
        var res = R.drawable.ic_lock_bg_1
        val random = Random(System.currentTimeMillis())
        // nextInt(6) gives 0 to 5, so this is 1 to 6. A value of 1 hits no branch and keeps
        // ic_lock_bg_1; for example, 4 picks ic_lock_bg_4.
        val nextInt = random.nextInt(6) + 1
        when (nextInt) {
            2 -> res = R.drawable.ic_lock_bg_2
            3 -> res = R.drawable.ic_lock_bg_3
            4 -> res = R.drawable.ic_lock_bg_4
            5 -> res = R.drawable.ic_lock_bg_5
            6 -> res = R.drawable.ic_lock_bg_6
        }
        return res
    }

    override fun onPatternDetected(pattern: MutableList<LockPatternView.Cell>?) {
        if (context == null) return
        // A mismatch shows the Wrong state and schedules resetRunnable 800 ms later to clear it.
        // Only attempts of more than 3 cells start the lockout countdown, so a 3-cell miss only
        // shakes the tip.
        if (DeviceUtils.checkPattern(context, pattern!!)) {
            unlock()
        } else {
            mPatternLock?.displayMode = LockPatternView.DisplayMode.Wrong
            handler.postDelayed(resetRunnable, 800)
            tvActionTip?.setText(R.string.wrong_pattern)
            ShakeUtils.shake(tvActionTip, 10f, 1000)
            if (pattern.size > 3) {
                progressDisk.startCountdown()
            }
        }
    }

    override fun onPatternCellAdded(pattern: MutableList<LockPatternView.Cell>?) {
    }

    /**
     * Restores the identity prompt and empties the grid after a wrong pattern. It is also
     * cancelled on a new stroke and in onStop.
     */
    private val resetRunnable = Runnable {
        tvActionTip?.setText(R.string.lock_confirm_your_identity)
        mPatternLock?.clearPattern()
    }

    /**
     * Called last in unlock, after LockController has been told, so the host can dismiss the
     * cover.
     */
    var onUnlock: () -> Unit = { }


    private fun unlock() {
        // Zeroing the saved seconds keeps a countdown from being restored the next time the cover
        // is built.
        Prefs.putValues(context, IntervalProgressDisk.getKeyLeftSecond() to 0L)
        LockController.getInstance().unlock()
        onUnlock()
    }

    /**
     * reqAdNow goes both to setPreload and to LockAdLoadListener, which then leaves the loaded view
     * out of the container.
     */
    private fun loadAd(adId: String, view: FrameLayout?, reqAdNow: Boolean) {
        val adLoader = AdLoader.AdLoaderBuilder(mContext, adId)
                .setWidth(320).setHeight(260)
                .setPreload(reqAdNow)
                .setLayoutId(R.layout.layout_adview_in_lock_mopub)
                .setTransparent(true)
                .build()
        AdManager.getInstance().loadAd(mContext, adLoader,
                LockAdLoadListener(reqAdNow, view))
    }

    private fun applyLockType() {
        // The default is 1, the pattern mode. Any value other than 1 or 2, or a null context,
        // leaves the layout's own visibility untouched.
        val lockType = if (context != null) Prefs.getValue(context, "lock_type", 1) else null
        when (lockType) {
            1 -> {
                applyPatternMode()
            }
            2 -> {
                applyPasswordMode()
            }
        }
    }

    private fun applyPatternMode() {
        progressDisk.visibility = View.GONE
        tvActionTip?.visibility = View.VISIBLE
        mPatternLock?.visibility = View.VISIBLE
        passwordIndicator?.visibility = View.GONE
        passwordDisk?.visibility = View.GONE
        mPatternLock?.setOnPatternListener(this)
    }

    private fun applyPasswordMode() {
        progressDisk.visibility = View.GONE
        tvActionTip?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the grid's space, so the PIN disk does not shift the
        // layout.
        mPatternLock?.visibility = View.INVISIBLE
        passwordIndicator?.visibility = View.VISIBLE
        passwordDisk?.visibility = View.VISIBLE
        // The indicator is required here; the disk reports each input change with the current pin
        // and its length.
        passwordDisk?.setPasswordIndicator(passwordIndicator!!)
        passwordDisk?.setOnPasswordChangeListen { pin: String, length: Int ->
            verifyPin(pin, length)
        }
    }


    private fun verifyPin(pin: String, length: Int) {
        if (context == null) return
        // Under four digits the prompt returns to the identity message, which clears a previous
        // mismatch text.
        if (length < 4) tvActionTip?.setText(mContext?.getString(R.string.lock_confirm_your_identity))
        // Only exactly four digits are checked. A mismatch shows the error, clears the disk after
        // 1000 ms, and always starts the countdown, unlike the pattern path.
        if (length == 4) {
            if (DeviceUtils.verifyPatternHash(context!!, pin)) {
                unlock()
            } else {
                passwordIndicator?.showErrorState()
                tvActionTip?.setText(mContext?.getString(R.string.lock_pin_not_match))
                passwordIndicator?.shakeIndicator()
                passwordDisk?.postDelayed(object : Runnable {
                    override fun run() {
                        passwordDisk?.clearPassword()
                        tvActionTip?.setText(mContext?.getString(R.string.lock_confirm_your_identity))
                    }
                }, 1000)
                progressDisk.startCountdown()
            }
        }
    }

    /**
     * Looked up again on every access instead of being cached.
     */
    private val progressDisk: IntervalProgressDisk
        get() = findViewById<IntervalProgressDisk>(net.evroto.applock.R.id.progressDisk)

    /**
     * Hides every input while the lockout runs. The countdown's end callback calls applyLockType
     * to bring the correct mode back.
     */
    private fun showProgressDisk() {
        mPatternLock?.visibility = View.INVISIBLE
        passwordIndicator?.visibility = View.GONE
        passwordDisk?.visibility = View.GONE
        tvActionTip?.visibility = View.GONE
        progressDisk.visibility = View.VISIBLE
    }

    /**
     * Starts the fingerprint check when it is switched on and the device has an enrolled finger.
     */
    fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Prefs.getValue(context, "fingerprint_enable", true)
                && DeviceUtils.isFingerprintReady(context)) {
            // Cancelling the previous signal first keeps only one authentication running across
            // repeated resumes.
            cancelSignal?.cancel()
            cancelSignal = CancelSignalHolder()
            // Uses no crypto object, flags 0 and a null handler. The callback is non-null here
            // because this branch already requires API M.
            context.getSystemService(FingerprintManager::class.java)
                    .authenticate(null, cancelSignal!!.signal, 0, getAuthenticationCallback()!!, null)
        }
    }

    fun onStop() {
        // Stops a pending pattern reset and ends fingerprint listening while the cover is not
        // visible.
        handler.removeCallbacks(resetRunnable)
        cancelSignal?.cancel()
    }

    private fun getAuthenticationCallback(): FingerprintManager.AuthenticationCallback? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            object : FingerprintManager.AuthenticationCallback() {
                /**
                 * A recognised finger unlocks directly. Errors and rejected fingers are only
                 * logged and leave the cover in place.
                 */
                override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                    super.onAuthenticationSucceeded(result)
                    DebugLog.logMessage("success")
                    unlock()

                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    super.onAuthenticationError(errorCode, errString)
                    DebugLog.logMessage(errString)
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    DebugLog.logMessage("failed")
                }
            }
        } else {
            // Below API M there is no fingerprint callback.
            null
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A finger lift on the cover itself hides the forgot-password panel, then the default
        // touch handling runs.
        if (event?.action == MotionEvent.ACTION_POINTER_UP || event?.action == MotionEvent.ACTION_UP) {
            if (findViewById<RelativeLayout>(net.evroto.applock.R.id.rlForgetPwd).visibility == View.VISIBLE) {
                findViewById<RelativeLayout>(net.evroto.applock.R.id.rlForgetPwd).visibility = View.GONE
            }

        }
        return super.onTouchEvent(event)
    }
}
