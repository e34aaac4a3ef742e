/*
 * A view showing a countdown as a ring progress bar and a time text, ticking once a second through
 * a Runnable posted on the view itself. The length comes from the "unlcok_interval" preference:
 * startCountdown begins a fresh count, and restoreCountdown resumes one saved at the last detach,
 * subtracting the time spent away. Each tick redraws, then fires onEndCountDown at zero or lowers
 * the time and reposts. Both callbacks are empty by default and are read when called, so they must
 * be set before a count starts.
 */
package net.evroto.applock.widget

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.applock.lockitpro.R
import com.quavetia.commonlibrary.utils.TimeFormatter
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.utils.getValue
import net.evroto.applock.utils.putValues
import net.evroto.applock.widget.test.RingProgressBar

class IntervalProgressDisk : FrameLayout {

    /**
     * Divisor in refreshView, so it must be above zero before any redraw.
     */
    var totalTime = 0L
    var leftMillis = 0L
    var onEndCountDown = {}
    var onStartCountdown = {}
    /**
     * One instance, so the same Runnable is reposted on every tick.
     */
    val countdownTicker: Runnable = CountdownTicker(this);

    private class CountdownTicker(private val disk: IntervalProgressDisk) : Runnable {
        override fun run() {
            disk.refreshView()
            // The redraw comes before the check, so zero is drawn before onEndCountDown runs.
            if (disk.leftMillis <= 0) {
                disk.onEndCountDown()
            } else {
                disk.stepCountdown()
            }
        }
    }

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        inflateLayout()
    }

    /**
     * Inflates into this FrameLayout, so progressBar and tvLeftTime become children that
     * findCachedView can find.
     */
    fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_interval_progress, this)
    }

    fun restoreCountdown() {
        // A zero or missing interval turns the countdown off, even when saved state exists.
        val interval = context.getValue("unlcok_interval", 0L)
        if (interval <= 0L) return


        val total = context.getValue(totalCountKey, 0L)
        val left = context.getValue(leftSecondKey, 0L)
        val lastTime = context.getValue(lastTimeKey, 0L)

        // Time spent detached is subtracted: 30000 ms left, saved
        // 10000 ms ago, gives 20000. Under 2000 ms the countdown is not resumed.
        val remaining = left - (System.currentTimeMillis() - lastTime)
        if (remaining < 2000) return

        onStartCountdown()

        leftMillis = remaining
        totalTime = total
        refreshView()
        // stepCountdown takes 1000 off at once, so the first tick shows one second less than this
        // redraw.
        stepCountdown()


    }

    fun startCountdown() {

        val interval = context.getValue("unlcok_interval", 0L)
        if (interval <= 0L) return

        onStartCountdown()

        // With 30000 this draws 100 percent, and a second later 29000, which is 96 percent.
        leftMillis = interval
        totalTime = interval
        refreshView()
        stepCountdown()
    }

    /**
     * The value drops before the repost, so the next tick draws one second less, and never below zero.
     */
    private fun stepCountdown() {
        // Near the end, 500 left becomes 0 instead of -500.
        leftMillis = Math.max(0L, leftMillis - 1000)
        postDelayed(countdownTicker, 1000)
    }

    private fun refreshView() {
        val timeText = TimeFormatter.formatDuration(leftMillis)
        // Integer division: 15000 of 60000 gives 25.
        val percent = leftMillis * 100 / totalTime
        val bar = findCachedView(ViewIds.progressBar) as RingProgressBar
        bar.setProgress(percent.toInt())
        val tvTime = findCachedView(ViewIds.tvLeftTime) as TextView
        tvTime.text = timeText


    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a running count is saved; at zero nothing is written and earlier saved values stay
        // as they were.
        if (leftMillis > 0) {
            context.putValues(totalCountKey to totalTime,
                    leftSecondKey to leftMillis, lastTimeKey to System.currentTimeMillis())
        }

    }

    /**
     * Made on first use; each id is looked up once and then served from the map.
     */
    private var viewCache: HashMap<Int, View>? = null
    fun findCachedView(resId: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(resId) { findViewById(resId) }
    }

    companion object {
        private var totalCountKey = "pre_key_totalCount"
        private var leftSecondKey = "pre_key_leftSceond"
        private var lastTimeKey = "pre_key_lastTime"

        /**
         * Exposes only the key name for the remaining time.
         */
        fun getKeyLeftSecond() = leftSecondKey
    }
}
