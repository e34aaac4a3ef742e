/*
 * Builds the settings screen from SettingItemView rows and wires each row's click to its action.
 * The enable-lock row keeps its check box in step with the "lock_enable" preference, which
 * defaults to true. Each change of the box, from a click or a confirmed dialog, saves the new
 * value and starts or stops LockController. The other rows open their settings activities with a
 * slide transition, show the rate dialog, or share the store page.
 */
package net.evroto.applock.modules.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applock.lockitpro.R
import com.quavetia.commonlibrary.utils.ShareUtils
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.app.BaseFragment
import net.evroto.applock.modules.dialog.ConfirmDialog
import net.evroto.applock.modules.lock.LockController
import net.evroto.applock.modules.main.RateDialogFragment
import net.evroto.applock.modules.settings.language.LanguageSettingActivity
import net.evroto.applock.utils.Prefs

/**
 * 设置界面
 */
class SettingsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_settings, container, false)

    /**
     * Rows are wired here, after onCreateView, so requireView returns the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        activity?.setTitle(R.string.settings)
    }

    private fun initViews(){
        // The saved state is set before the listener is attached, so restoring it does not start
        // or stop the lock.
        requireView().findViewById<SettingItemView>(ViewIds.sivEnableLock).cbRightStatus?.run {
            isChecked = Prefs.getValue(this@SettingsFragment.context!!,"lock_enable",true)
        }
        requireView().findViewById<SettingItemView>(ViewIds.sivEnableLock).cbRightStatus?.setOnCheckedChangeListener{buttonView, isChecked ->
            Prefs.putValues(context!!,"lock_enable" to isChecked)
            if(isChecked){
                LockController.getInstance().start(context!!)
            } else {
                LockController.getInstance().stop()
            }
        }
        // Turning the lock off needs confirmation. A checked box opens ConfirmDialog and is
        // unchecked only from onYes, while an unchecked box is checked at once. Either setChecked
        // fires the listener above, which saves the value and starts or stops the lock.
        requireView().findViewById<SettingItemView>(ViewIds.sivEnableLock).setOnClick {
            requireView().findViewById<SettingItemView>(ViewIds.sivEnableLock).cbRightStatus?.run {
                if(isChecked){
                    activity?.run {
                        val confirmDialog = ConfirmDialog(this)

                        confirmDialog.onYes = {
                            requireView().findViewById<SettingItemView>(ViewIds.sivEnableLock).cbRightStatus?.run {
                                setChecked(!requireView().findViewById<SettingItemView>(ViewIds.sivEnableLock)?.cbRightStatus?.isChecked!!)
                            }
                        }

                        confirmDialog.show()
                    }
                } else {
                    setChecked(!requireView().findViewById<SettingItemView>(ViewIds.sivEnableLock)?.cbRightStatus?.isChecked!!)
                }
            }

        }
        requireView().findViewById<SettingItemView>(ViewIds.sivAbout).setOnClick {
            AboutActivity.start(context!!)
            overrideTransition();
        }
        requireView().findViewById<SettingItemView>(ViewIds.sivLockMode).setOnClick {
            LockModeActivity.start(context!!)
            overrideTransition();
        }
        requireView().findViewById<SettingItemView>(ViewIds.sivReview).setOnClick {
            // The dialog is shown through fragmentManager under the "RateDialogFragment" tag.
            RateDialogFragment().show(fragmentManager,"RateDialogFragment")
        }
        requireView().findViewById<SettingItemView>(ViewIds.sivSetPwd).setOnClick {
            PasswordSettingActivity.start(context!!)
            overrideTransition();
        }
        requireView().findViewById<SettingItemView>(ViewIds.sivShare).setOnClick {
            ShareUtils.share(activity, "https://play.google.com/store/apps/details?id=com.applock.lockitpro", getString(R.string.app_name))
        }
    requireView().findViewById<SettingItemView>(ViewIds.sivLanguage).setOnClick {
            LanguageSettingActivity.start(context!!)
            overrideTransition();
        }
    }

    /**
     * Applies the right-in, left-out animations to the activity transition just started, so
     * callers run it right after starting an activity.
     */
    fun overrideTransition() {
        activity?.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out)
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

}
