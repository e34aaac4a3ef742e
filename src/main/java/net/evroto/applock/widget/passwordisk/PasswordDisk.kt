/*
 * Provides a numeric keypad that builds a PIN in memory and reports only its hash. The
 * constructors inflate the layout, fill the 3-column grid with twelve keys and route adapter taps
 * into onKeyTapped. Each tap edits passwordBuffer, updates the indicator's filled count, hashes
 * the buffer with AnswerHasher and calls onPasswordChange with the hash and the current length.
 * clearPassword resets the buffer and the indicator without notifying the listener.
 */
package net.evroto.applock.widget.passwordisk

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.applock.lockitpro.R
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.widget.PasswordIndicator
import net.evroto.applock.widget.lockpattern.AnswerHasher

class PasswordDisk : FrameLayout {
  private var rootView: View? = null
  private var recyclerView: RecyclerView? = null
  private var indicator: PasswordIndicator? = null
  /**
   * Holds the raw digits; only their hash and count ever leave this class.
   */
  private val passwordBuffer = StringBuilder()

  var onPasswordChange: (String, Int) -> Unit = { _, _ -> }

  /**
   * Created on first access in initView, and the same adapter is reused afterwards.
   */
  private val mAdapter by lazy {
    KeyAdapter(context)
  }

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    initView()
    populateKeys()
    initListeners()
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    initView()
    populateKeys()
    initListeners()
  }

  private fun initListeners() {
    mAdapter.onKeyClick = { passwordKey ->
      onKeyTapped(passwordKey)
    }
  }

  private fun initView() {
    rootView = LayoutInflater.from(context).inflate(R.layout.layout_password_disk, this, true)
    recyclerView = rootView!!.findViewById(R.id.rlDisk)
    // Three columns match KeyAdapter's columnCount, and twelve keys give its four rows.
    recyclerView?.layoutManager = GridLayoutManager(context, 3)
    recyclerView?.adapter = mAdapter
  }

  private fun populateKeys() {
    val keys = mutableListOf<PasswordKey>()
    keys.add(PasswordKey(PasswordKey.digitType, "1"))
    keys.add(PasswordKey(PasswordKey.digitType, "2"))
    keys.add(PasswordKey(PasswordKey.digitType, "3"))
    keys.add(PasswordKey(PasswordKey.digitType, "4"))
    keys.add(PasswordKey(PasswordKey.digitType, "5"))
    keys.add(PasswordKey(PasswordKey.digitType, "6"))
    keys.add(PasswordKey(PasswordKey.digitType, "7"))
    keys.add(PasswordKey(PasswordKey.digitType, "8"))
    keys.add(PasswordKey(PasswordKey.digitType, "9"))
    // The blank cell keeps 0 centred under 8. onKeyTapped has no branch for this type, so tapping
    // it leaves the buffer unchanged.
    keys.add(PasswordKey(PasswordKey.emptyType, ""))
    keys.add(PasswordKey(PasswordKey.digitType, "0"))
    keys.add(PasswordKey(PasswordKey.deleteType, "del"))

    mAdapter.replaceItems(keys)
  }

  fun setPasswordIndicator(passwordIndicator: PasswordIndicator) {
    this.indicator = passwordIndicator
  }

  private fun onKeyTapped(passwordKey: PasswordKey) {
    when (passwordKey.type) {
      PasswordKey.digitType -> {
        // The maximum length comes from the indicator, so setPasswordIndicator has to be called
        // before the first digit tap. With a length of 4, tapping 5 on "123" gives "1235", and any
        // further digit is dropped.
        if (passwordBuffer.length < indicator?.passwordLength!!) {
          passwordBuffer.append(passwordKey.key)
        }
      }
      PasswordKey.deleteType -> {
        if (passwordBuffer.isNotEmpty()) {
          passwordBuffer.setLength(passwordBuffer.length - 1)
        }
      }
    }
    // Runs on every tap, including taps that changed nothing, so the listener also fires for the
    // blank key or a full buffer.
    indicator?.setFilledCount(passwordBuffer.length)
    val sha1 = AnswerHasher.hash(passwordBuffer.toString())
    DebugLog.logTagged("PasswordDisk", "passwordLength:" + passwordBuffer.length)
    onPasswordChange.invoke(sha1, passwordBuffer.length)
  }

  /**
   * Does the same as assigning onPasswordChange directly; the listener set last is the one that is
   * called.
   */
  fun setOnPasswordChangeListen(passwordChangeListener: (String, Int) -> Unit) {
    this.onPasswordChange = passwordChangeListener
  }

  fun clearPassword() {
    // Resets only the buffer and the indicator; onPasswordChange is not called.
    passwordBuffer.setLength(0)
    indicator?.setFilledCount(passwordBuffer.length)
  }
}
