/*
 * Reuses the guide screen's input flow but changes what follows a successful identity check: a
 * correct PIN or pattern opens SetSecurityActivity and closes this screen instead of moving on to
 * choosing a new secret. These overrides are reached only at stage -1, which the base onCreate
 * enters only when the confirm extra is set; without it the screen behaves as the plain setup
 * flow.
 */
package net.evroto.applock.modules.guide

import android.view.View
import android.widget.TextView
import com.applock.lockitpro.R
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.modules.security.SetSecurityActivity
import net.evroto.applock.utils.DeviceUtils
import net.evroto.applock.widget.PasswordIndicator
import net.evroto.applock.widget.lockpattern.LockPatternView
import net.evroto.applock.widget.passwordisk.PasswordDisk
import java.util.HashMap

class LockConfimActivity : GuideActivity() {
    /**
     * Same four-digit rule and 800 ms delayed reset as the base version, with different prompt and
     * error text.
     */
    override fun verifyPin(pin: String, length: Int) {
        if (length < 4) {
            (findViewCached(ViewIds.textInfo) as TextView?)?.setText(getString(R.string.confirm_pin))
        }
        if (length == 4) {
            if (DeviceUtils.verifyPatternHash(this, pin)) {
                SetSecurityActivity.launch(this, false, true)//解锁后窗口关闭
                finish()
            } else {
                (findViewCached(ViewIds.passwordIndicator) as PasswordIndicator?)?.showErrorState()
                (findViewCached(ViewIds.textInfo) as TextView?)?.setText(getString(R.string.wrong_pin))
                (findViewCached(ViewIds.passwordIndicator) as PasswordIndicator?)?.shakeIndicator()
                (findViewCached(ViewIds.passwordDisk) as PasswordDisk?)?.postDelayed({
                    (findViewCached(ViewIds.passwordDisk) as PasswordDisk?)?.clearPassword()
                    (findViewCached(ViewIds.textInfo) as TextView?)?.setText(getString(R.string.confirm_pin))
                }, 800)
            }
        }
    }

    /**
     * On failure the shared clearPatternTask runs after 1000 ms, so starting a new drawing cancels
     * it, and when it runs the text becomes the draw prompt rather than an identity prompt.
     */
    override fun verifyPattern(pattern: List<LockPatternView.Cell>) {
        if (DeviceUtils.checkPattern(this, pattern)) {
            SetSecurityActivity.launch(this, false, true)//解锁后窗口关闭
            finish()
        } else {
            (findViewCached(ViewIds.lockPatternView) as LockPatternView).setDisplayMode(LockPatternView.DisplayMode.Wrong)
            (findViewCached(ViewIds.lockPatternView) as LockPatternView).postDelayed(clearPatternTask, 1000)
        }

    }

    /**
     * Separate from the base class's private cache; because findViewCached is overridden here,
     * base methods also look views up through this map.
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
        return view!!;
    }
}
