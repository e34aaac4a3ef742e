/*
 * Tests PasswordResetFragment in a bare FragmentActivity against a local RecoveryServer, whose
 * base URL goes into api_base_url before each screen. Requesting a code makes the server record a
 * mailed code, read back with mailedCode. A wrong code leaves lock_pattern untouched, while the
 * right one clears it and returns to main. A typed mail with no saved address gets no code.
 * Leaving the screen while a code is being checked must raise no uncaught exception.
 */
package net.evroto.applock.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
    private static final String MAIL = "owner@example.com";
    /** NetworkClient reads the server setting once, so the tests share one server. */
    private static RecoveryServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        server = new RecoveryServer(0).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static FragmentActivity resetScreen(ActivityController<FragmentActivity> controller) {
        // setup takes the host through resume before the fragment is added. commitNow adds it
        // synchronously, and the idle runs work it posted, such as the permission request.
        FragmentActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PasswordResetFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** With no saved mail the screen asks for GET_ACCOUNTS; this answers the prompt. */
    private static void answerAccountsPrompt(FragmentActivity host, boolean granted) {
        ShadowActivity.PermissionsRequest prompt = shadowOf(host).getLastRequestedPermission();
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.GET_ACCOUNTS, prompt.requestedPermissions[0]);
        // The grant goes into the shadow application before the result is delivered, so a
        // permission check made in the callback sees it.
        if (granted) shadowOf(host.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // No real dialog exists, so the result is handed to the host directly with the prompt's
        // own request code.
        host.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void mailedCodeClearsTheLockAndAWrongOneDoesNot() throws Exception {
        String lock = AnswerHasher.hash("1234");
        Ui.prefs("api_base_url", server.baseUrl(), "lock_pattern", lock);
        FragmentActivity host = resetScreen(Robolectric.buildActivity(FragmentActivity.class));
        // The com.google account exists before the prompt is answered, so the accounts read after
        // the grant finds it.
        shadowOf(AccountManager.get(host)).addAccount(new Account(MAIL, "com.google"));

        // No saved mail: the account mail fills the field once GET_ACCOUNTS is granted at the prompt.
        answerAccountsPrompt(host, true);
        assertEquals(MAIL, ((EditText) host.findViewById(R.id.editMail)).getText().toString());

        host.findViewById(R.id.btnRequestCode).performClick();
        String success = host.getString(R.string.get_recovery_code_success);
        // The request goes over the network, so the test polls until the success toast appears.
        Ui.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        String code = server.mailedCode(MAIL);

        ((EditText) host.findViewById(R.id.editCode)).setText(code.equals("0000") ? "1111" : "0000");
        host.findViewById(R.id.btnValidateCode).performClick();
        String failed = host.getString(R.string.validate_code_failed);
        Ui.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(lock, Ui.pref("lock_pattern", ""));

        ((EditText) host.findViewById(R.id.editCode)).setText(code);
        host.findViewById(R.id.btnValidateCode).performClick();
        // The non-empty default keeps a missing key from counting as a cleared lock; only a stored
        // empty string ends the wait.
        Ui.waitFor(() -> Ui.pref("lock_pattern", "x").isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void aTypedMailGetsNoCode() {
        Ui.prefs("api_base_url", server.baseUrl(), "lock_pattern", AnswerHasher.hash("1234"));
        FragmentActivity host = resetScreen(Robolectric.buildActivity(FragmentActivity.class));
        // Denying the prompt leaves the mail field empty for typing.
        answerAccountsPrompt(host, false);

        ((EditText) host.findViewById(R.id.editMail)).setText("holder@example.com");
        host.findViewById(R.id.btnRequestCode).performClick();
        // The refusal toast is read at once, with no wait. Nothing is saved as safe_email and the
        // server holds no code for the typed mail.
        assertEquals(host.getString(R.string.get_recovery_code_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", Ui.pref("safe_email", ""));
        assertNull(server.mailedCode("holder@example.com"));
    }

    @Test
    public void leavingWhileTheCodeIsCheckedDoesNotCrash() throws Exception {
        // safe_email is already set, so per answerAccountsPrompt's rule the screen asks for no
        // permission here.
        Ui.prefs("api_base_url", server.baseUrl(), "safe_email", MAIL, "lock_pattern", AnswerHasher.hash("1234"));
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity host = resetScreen(controller);
        host.findViewById(R.id.btnRequestCode).performClick();
        String success = host.getString(R.string.get_recovery_code_success);
        Ui.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));

        // A one-element array lets the handler lambda record the exception.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Any uncaught exception on this thread is recorded instead of thrown, so it can be
        // asserted afterwards.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            ((EditText) host.findViewById(R.id.editCode)).setText(server.mailedCode(MAIL));
            host.findViewById(R.id.btnValidateCode).performClick();
            // The host is destroyed right after the click, so the server's reply arrives after the
            // fragment is gone.
            controller.pause().stop().destroy();
            // Forty rounds of 25 ms give the reply about a second to arrive and run on the main
            // looper.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The previous handler is restored in finally, even when the loop throws.
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }
}
