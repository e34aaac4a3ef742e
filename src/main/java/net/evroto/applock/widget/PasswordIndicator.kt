/*
 * Shows a row of dots that mirror how many password characters have been entered, one child of the
 * llInputStatus row per dot. Each constructor inflates the indicator layout into this frame.
 * setFilledCount paints the dots by index, and showErrorState paints them all red before resetting
 * them to empty. Lookups of the row go through findCachedView, which keeps findViewById results in
 * a map created on first use.
 */
package net.evroto.applock.widget

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.applock.lockitpro.R
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.utils.ShakeUtils
import java.util.HashMap

class PasswordIndicator : FrameLayout {

    private var rootView: View? = null
    private var inputStatusView: View? = null

    /**
     * Every constructor runs initView, so the dots exist whether the view is built in code or
     * inflated from XML.
     */
    constructor(context: Context?) : super(context) {
        this.apply {
            initView()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.apply {
            initView()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.apply {
            initView()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.apply {
            initView()
        }
    }

    private fun initView() {
        rootView  = LayoutInflater.from(context).inflate(R.layout.layout_password_indicator,this)
        inputStatusView = rootView?.findViewById<LinearLayout>(R.id.llInputStatus)
    }

    /**
     * Children with an index below count get the white background and the rest get gray. With four
     * dots and count 2, dots 0 and 1 are white and dots 2 and 3 are gray. A count of zero or less
     * clears every dot, and a count above the number of dots fills them all.
     */
    fun setFilledCount(count:Int) {
        val countMax = (findCachedView(ViewIds.llInputStatus) as LinearLayout).childCount - 1

        (0..countMax).forEach {
            if (it < count) {
                (findCachedView(ViewIds.llInputStatus) as LinearLayout).getChildAt(it).setBackgroundResource(R.drawable.shape_circle_white_8)
            } else {
                (findCachedView(ViewIds.llInputStatus) as LinearLayout).getChildAt(it).setBackgroundResource(R.drawable.shape_circle_gray_8)
            }
        }
    }


    fun showErrorState() {
        val countMax = (findCachedView(ViewIds.llInputStatus) as LinearLayout).childCount - 1

        (0..countMax).forEach {
            (findCachedView(ViewIds.llInputStatus) as LinearLayout).getChildAt(it).setBackgroundResource(R.drawable.shape_circle_red_8)
        }

        // After one second every dot returns to gray, which clears the red state.
        postDelayed({
            setFilledCount(0)
        },1000)
    }

    fun shakeIndicator(){
        ShakeUtils.shake(inputStatusView,10f,1000)
    }

    val passwordLength:Int
        get() = (findCachedView(ViewIds.llInputStatus) as LinearLayout).childCount

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is created on the first call, and that call falls through to the lookup below. A
     * null result is stored as well, so the next call for that id runs findViewById again.
     */
    fun findCachedView(id: Int): View? {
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

}
