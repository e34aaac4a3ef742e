package net.evroto.applock.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.applock.lockitpro.R;

import net.evroto.applock.modules.lock.PasswordResetFragment;
import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.network.RecoveryServer;
import net.evroto.applock.widget.lockpattern.AnswerHasher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
    private static final String MAIL = "owner@example.com";
    private RecoveryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void mailedCodeClearsTheLockAndAWrongOneDoesNot() throws Exception {
        server = new RecoveryServer(0).start();
        String lock = AnswerHasher.hash("1234");
        Ui.prefs("api_base_url", server.baseUrl(), "lock_pattern", lock);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(AccountManager.get(host)).addAccount(new Account(MAIL, "com.google"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PasswordResetFragment()).commitNow();

        // No saved mail: the account mail fills the field once GET_ACCOUNTS is granted at the prompt.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest prompt = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.GET_ACCOUNTS, prompt.requestedPermissions[0]);
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        host.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MAIL, ((EditText) host.findViewById(R.id.editMail)).getText().toString());

        host.findViewById(R.id.btnRequestCode).performClick();
        String success = host.getString(R.string.get_recovery_code_success);
        Ui.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        String code = server.mailedCode(MAIL);

        ((EditText) host.findViewById(R.id.editCode)).setText(code.equals("0000") ? "1111" : "0000");
        host.findViewById(R.id.btnValidateCode).performClick();
        String failed = host.getString(R.string.validate_code_failed);
        Ui.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(lock, Ui.pref("lock_pattern", ""));

        ((EditText) host.findViewById(R.id.editCode)).setText(code);
        host.findViewById(R.id.btnValidateCode).performClick();
        Ui.waitFor(() -> Ui.pref("lock_pattern", "x").isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}
