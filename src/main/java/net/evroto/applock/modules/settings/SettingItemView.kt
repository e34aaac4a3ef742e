/*
 * Provides a reusable settings row built from the item_setting layout: a left icon, a title, an
 * optional description, a divider line and a check box. Every constructor inflates the layout into
 * the view itself. The constructors that receive attributes then read the SettingItemViewAttr
 * styleable to fill those children. Clicks on the row's root container go to a replaceable
 * callback, and callers can set the check box state from outside.
 */
package net.evroto.applock.modules.settings

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.applock.lockitpro.R
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.R.styleable as Styleable

class SettingItemView : FrameLayout {

    var ivLeftIcon: ImageView? = null
    var tvTitle: TextView? = null
    var tvDescribe: TextView? = null
    var cbRightStatus: CheckBox? = null
    var clRoot: ConstraintLayout? = null

    /**
     * Read at click time, so a callback set later with setOnClick replaces this no-op default.
     */
    var itemClick: () -> Unit = {}

    /**
     * Without an attribute set nothing is applied, so the row keeps whatever the inflated layout
     * shows.
     */
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttributes(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        val typedArray = getContext().obtainStyledAttributes(attrs, Styleable.SettingItemViewAttr)
        // The mode defaults to MODE_TEXT. A value other than 1 or 2 skips every
        // attribute, including title and icon.
        val mode = typedArray.getInt(Styleable.SettingItemViewAttr_sivMode, MODE_TEXT)
        // Mode 2 runs the same attribute step as mode 1 and then shows the check box, so only
        // right-check rows get it made visible here.
        if (mode == MODE_TEXT) {
            applyAttributes(typedArray)

        } else if (mode == MODE_RIGHT_CHECK) {
            applyRightCheckMode(typedArray)
        }
        // Recycled after either branch, and also when the mode matched neither.
        typedArray.recycle()
    }

    private fun applyRightCheckMode(typedArray: TypedArray?) {
        applyAttributes(typedArray)
        cbRightStatus?.visibility = View.VISIBLE
    }

    /**
     * Changes only the box and does not call itemClick; it does nothing when the layout has no
     * chbState view.
     */
    fun setChecked(checked: Boolean) {
        cbRightStatus?.isChecked = checked
    }

    private fun applyAttributes(typedArray: TypedArray?) {
        typedArray?.run {
            // Indices refer to the SettingItemViewAttr styleable
            val leftResId = getResourceId(Styleable.SettingItemViewAttr_sivLeftIcon, -1)
            val titleResId = getResourceId(Styleable.SettingItemViewAttr_sivTitle, R.string.app_name)
            val desResId = getResourceId(Styleable.SettingItemViewAttr_sivDescribe, -1)
            val hasLine = getBoolean(Styleable.SettingItemViewAttr_sivHasLine, true)

            // A missing description (-1) hides its text view so it takes no space, while an unset
            // title falls back to app_name.
            if (desResId == -1) {
                tvDescribe?.visibility = View.GONE
            } else {
                tvDescribe?.visibility = View.VISIBLE
                tvDescribe?.setText(desResId)
            }

            ivLeftIcon?.setImageResource(leftResId)
            tvTitle?.setText(titleResId)

            // The divider is shown unless sivHasLine is explicitly false.
            findViewById<View>(ViewIds.viewLine).visibility = if (!hasLine) View.GONE else View.VISIBLE
        }

    }

    private fun initView() {
        // Passing this as root attaches the layout to the row itself, so the returned view is this
        // row and the lookups search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.item_setting, this)
        ivLeftIcon = view.findViewById(R.id.ivLeftIcon)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescribe = view.findViewById(R.id.tvDescribe)
        cbRightStatus = view.findViewById(R.id.chbState)
        clRoot = view.findViewById(R.id.clRoot)

        clRoot?.setOnClickListener {

            itemClick.invoke()
        }
    }

    fun setOnClick(click: () -> Unit) {
        itemClick = click
    }

    companion object {
        private var MODE_TEXT = 1
        private var MODE_RIGHT_CHECK = 2
    }
}
