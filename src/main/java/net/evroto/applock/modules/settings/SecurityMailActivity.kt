/*
 * Lets the user enter and save an email address under the "safe_email" preference. On create it
 * shows the saved address; when none is saved, it asks for the accounts permission and fills the
 * field from the device's Google accounts. The done item checks the text against the platform
 * email pattern. A valid address is saved and the activity finishes with RESULT_OK, while an
 * invalid one only shows a toast and keeps the screen open.
 */
package net.evroto.applock.modules.settings

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import com.applock.lockitpro.R
import com.tbruyelle.rxpermissions2.RxPermissions
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.app.BaseActivity
import net.evroto.applock.utils.Prefs

class SecurityMailActivity : BaseActivity() {
  /**
   * Created on first use, which is the permission request made from onCreate when no address is
   * saved.
   */
  private val rxPermissions: RxPermissions by lazy {
    RxPermissions(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_security_mail)
    setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
    setTitle(R.string.security_mail)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    val email = Prefs.getValue(this, "safe_email", "")
    if (TextUtils.isEmpty(email)) {
      prefillEmailFromAccounts()
    } else {
      findViewById<EditText>(ViewIds.editMail).setText(email)
    }
  }

  // Fills the field with the first Google account address once the permission is granted
  private fun prefillEmailFromAccounts() {
    // A denied permission emits false, so the field is left as it is.
    rxPermissions.request(Manifest.permission.GET_ACCOUNTS).subscribe {
      if (it) {
        val am = AccountManager.get(applicationContext)
        val accounts = am.accounts
        // Keeps only accounts of type "com.google" whose name is itself a valid address; when none
        // remain, nothing is filled.
        val emailList = accounts.filter {
          Patterns.EMAIL_ADDRESS.matcher(it.name).matches() && it.type == "com.google"
        }

        if (emailList.isNotEmpty()) {
          findViewById<EditText>(ViewIds.editMail).setText(emailList[0].name)
        }
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_ok, menu)
    return true
  }

  /**
   * Every item is reported as handled. Up finishes without setting a result, so the caller gets
   * the default canceled result.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_done) {
      saveEmail()
    } else if (item.itemId == android.R.id.home) {
      finish()
    }
    return true
  }

  private fun saveEmail() {
    val editText = findViewById<EditText>(ViewIds.editMail)
    val email = editText.text.toString()
    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      Prefs.putValues(this, "safe_email" to email)
      setResult(Activity.RESULT_OK)
      finish()
    } else {
      Toast.makeText(this, R.string.invalid_mail, Toast.LENGTH_SHORT).show()
    }
  }
}
