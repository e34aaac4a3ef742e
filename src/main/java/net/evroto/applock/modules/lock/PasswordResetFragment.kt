/*
 * Lets a user who forgot their pattern get a four-digit recovery code by mail; once the server
 * accepts it, the saved pattern is cleared and MainActivity is started. The mail field is filled
 * from the saved recovery mail or, if GET_ACCOUNTS is granted, from the first Google account, and
 * is then disabled. Only a disabled field's address is sent for a code. Both server calls show a
 * progress dialog, observe on the main thread and treat a response code of 1 as success.
 */
package net.evroto.applock.modules.lock

import android.Manifest
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageView
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.applock.lockitpro.R
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.app.BaseFragment
import net.evroto.applock.modules.main.MainActivity
import net.evroto.applock.network.NetworkClient
import net.evroto.applock.utils.CircleProgressDialogFragment
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.Prefs
import net.evroto.applock.utils.showToast
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

class PasswordResetFragment : BaseFragment() {

    private val rxPermissions by lazy {
        // Needs the host activity, so it must not be touched before attachment; it is first
        // reached from onActivityCreated.
        RxPermissions(activity!!)
    }

    /**
     * Kept so onDestroyView can dispose a validation still in flight, which stops its callback
     * from reaching a view that is gone.
     */
    private var validateSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_password_reset, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppCompatImageView>(ViewIds.btnBack).setOnClickListener { fragmentManager!!.popBackStack() }
        // Runs before the buttons are wired; either branch may leave the field disabled, and that
        // state decides whether submit sends a request.
        prefillSavedMail()
        requireView().findViewById<TextView>(ViewIds.btnRequestCode).setOnClickListener { submitMailForCode() }
        requireView().findViewById<TextView>(ViewIds.btnValidateCode).setOnClickListener { validateRecoveryCode() }
    }

    private fun prefillSavedMail() {
        val saved = Prefs.getValue(context!!, "safe_email", "")
        if (saved.isNotEmpty()) {
            val editMail = requireView().findViewById<AppCompatEditText>(ViewIds.editMail)
            editMail.setText(saved)
            editMail.isEnabled = false
            return
        }
        loadGoogleAccountMail()
    }

    private fun loadGoogleAccountMail() {
        // The subscription is not kept; a denial just leaves the field editable for typing.
        rxPermissions.request(Manifest.permission.GET_ACCOUNTS).subscribe { granted ->
            if (granted) {
                val accountManager = AccountManager.get(context)
                val accounts = accountManager.accounts
                // Only com.google accounts whose name looks like an email qualify, and the first
                // match wins; with two Google accounts, the one listed first is filled in.
                val results = accounts.filter { Patterns.EMAIL_ADDRESS.matcher(it.name).matches() && it.type == "com.google" }
                if (results.isNotEmpty()) {
                    val editMail = requireView().findViewById<AppCompatEditText>(ViewIds.editMail)
                    editMail.setText(results[0].name)
                    editMail.isEnabled = false
                }
            }
        }
    }

    private fun submitMailForCode() {
        // Lower-cased and trimmed the same way validateRecoveryCode does, so both requests carry
        // an identical address.
        val mailAddress = requireView().findViewById<AppCompatEditText>(ViewIds.editMail).text.toString().toLowerCase(Locale.ROOT).trim()
        val isEnable = requireView().findViewById<AppCompatEditText>(ViewIds.editMail).isEnabled
        if (isEnable) {
            // An enabled field holds a typed address, neither the saved recovery mail nor the device
            // account's, so no code is sent to it.
            if (Patterns.EMAIL_ADDRESS.matcher(mailAddress).matches()) {
                showToast(context!!, R.string.get_recovery_code_failed)
            } else {
                showToast(context!!, R.string.not_valid_mail_address)
            }
        } else {
            requestRecoveryCode(mailAddress)
        }
    }

    private fun showConfirmDialog(mail: String) {
        // Confirming stores the mail as safe_email, which prefillSavedMail reads on later visits,
        // then requests a code and locks the field.
        AlertDialog.Builder(context!!).setMessage(String.format(Locale.getDefault(), getString(R.string.email_confirm), mail)).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm) { _, _ ->
            Prefs.putValues(context!!, "safe_email" to mail)
            requestRecoveryCode(mail)

            val editText = requireView().findViewById<AppCompatEditText>(ViewIds.editMail)
            editText.isEnabled = false
        }.create().show()
    }

    private fun requestRecoveryCode(mail: String) {
        val progressFragment = CircleProgressDialogFragment.newInstance(getString(R.string.waiting))
        // The dialog is later dismissed with state loss allowed because the reply may arrive after
        // the fragment's state is saved.
        progressFragment.show(fragmentManager, "CircleProgressDialogFragment")
        NetworkClient.api.fetchRc(HashMap<String, String>().apply { put("mail", mail) }).observeOn(AndroidSchedulers.mainThread()).subscribe { response, error ->
            try {
                progressFragment.dismissAllowingStateLoss()
            } catch (e: Exception) {}
            // A network error arrives as a null response, so it gets the same failure toast as any
            // server code other than 1.
            if (response == null || response.code != 1) {
                context?.let { context -> showToast(context, R.string.get_recovery_code_failed) }
            } else {
                context?.let { context -> showToast(context, R.string.get_recovery_code_success) }
            }
        }
    }

    private fun validateRecoveryCode() {
        val recoveryCode = requireView().findViewById<AppCompatEditText>(ViewIds.editCode).editableText.toString().trim()
        val mail = requireView().findViewById<AppCompatEditText>(ViewIds.editMail).text.toString().toLowerCase(Locale.ROOT).trim()
        // Exactly four digits are accepted: 1234 passes, while 123 or 12a4 only shows the
        // four-digit prompt and sends nothing.
        val pattern = Pattern.compile("\\d\\d\\d\\d")
        val matcher = pattern.matcher(recoveryCode)
        if (matcher.matches()) {
            val progressFragment = CircleProgressDialogFragment.newInstance(getString(R.string.waiting))
            progressFragment.show(fragmentManager, "CircleProgressDialogFragment")
            validateSubscription = NetworkClient.api.validateRc(HashMap<String, String>().apply {
                put("mail", mail)
                put("code", recoveryCode)
            }).observeOn(AndroidSchedulers.mainThread()).subscribe { response, throwable ->
                try {
                    progressFragment.dismissAllowingStateLoss()
                } catch (e: Exception) {}
                // Any throwable, missing body or code other than 1 counts as a rejection and
                // leaves the saved pattern untouched.
                if (throwable != null || response == null || response.code != 1) {
                    DebugLog.logMessage(throwable?.toString())
                    context?.let { context -> showToast(context, R.string.validate_code_failed) }
                } else {
                    // The stored pattern is cleared before MainActivity opens, and the host
                    // activity is then finished so back does not return to the reset screen.
                    Prefs.putValues(context!!, "lock_pattern" to "")

                    val intent = Intent(context, MainActivity::class.java)
                    startActivity(intent)
                    activity?.finish()
                }
            }
        } else {
            context?.let { context -> showToast(context, R.string.please_input_4_digit) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the validation call is disposed; the code request keeps no handle, and its toasts
        // are skipped when the context is null.
        validateSubscription?.dispose()
    }
}
