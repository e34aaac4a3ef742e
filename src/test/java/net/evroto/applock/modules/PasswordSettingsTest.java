/*
 * Checks the password-setting paths. Changing the security question first requires the current PIN
 * on the confirm screen, and only the right PIN forwards to the security screen marked as coming
 * from settings. A stored hashed answer still matches when typed with surrounding spaces. On the
 * lock screen's forgotten-password check, the answer compared is the one stored when confirming,
 * not when the screen opened.
 */
package net.evroto.applock.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.applock.lockitpro.R;

import net.evroto.applock.modules.guide.LockConfimActivity;
import net.evroto.applock.modules.lock.LockActivity;
import net.evroto.applock.modules.security.SetSecurityActivity;
import net.evroto.applock.modules.settings.PasswordSettingActivity;
import net.evroto.applock.widget.lockpattern.AnswerHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordSettingsTest {

    @Test
    public void changingTheQuestionConfirmsTheCurrentPinFirst() {
        Ui.prefs("lock_pattern", AnswerHasher.hash("1234"), "lock_type", 2);
        PasswordSettingActivity settings = Robolectric.buildActivity(PasswordSettingActivity.class).setup().get();
        // This row opens the PIN confirm screen rather than the question screen itself.
        settings.findViewById(R.id.clSetSecurity).performClick();
        LockConfimActivity confirm = Robolectric.buildActivity(LockConfimActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        Ui.typePin(confirm.findViewById(R.id.passwordDisk), "5678");
        // A wrong PIN starts nothing.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // Work posted by the failed attempt is drained before the second entry.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.typePin(confirm.findViewById(R.id.passwordDisk), "1234");
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SetSecurityActivity.class.getName(), next.getComponent().getClassName());
        // Only an intent with extra_from_setting set to true passes.
        assertTrue(next.getBooleanExtra("extra_from_setting", false));
    }

    @Test
    public void answerTypedWithSpacesStillMatches() {
        // The stored hash is of "Bob"; success with " Bob " shows the input is matched without its
        // outer spaces.
        Ui.prefs("security_question_mode", 2, "security_question", "Father?", "security_answer", AnswerHasher.hash("Bob"));
        Intent verify = new Intent().putExtra("extra_verify", true).putExtra("extra_from_setting", true);
        SetSecurityActivity sec = Robolectric.buildActivity(SetSecurityActivity.class, verify).setup().get();
        View check = sec.findViewById(R.id.verifyQuestionView);
        ((EditText) check.findViewById(R.id.etInput)).setText(" Bob ");
        check.findViewById(R.id.tvQuestionConfirm).performClick();
        assertEquals(View.VISIBLE, check.findViewById(R.id.clVertifySuccess).getVisibility());
    }

    @Test
    public void answerChangedWhileTheLockScreenWasOpenIsTheOneChecked() {
        Ui.prefs("lock_pattern", AnswerHasher.hash("1234"), "lock_type", 2,
                "security_question_mode", 2, "security_question", "Father?", "security_answer", AnswerHasher.hash("Tom"));
        // The lock screen opens while the stored answer is "Tom", and the answer changes to "Bob"
        // only afterwards.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        Ui.prefs("security_answer", AnswerHasher.hash("Bob"));
        // ivMore opens the menu that holds the forgotten-password entry.
        lock.findViewById(R.id.ivMore).performClick();
        lock.findViewById(R.id.rlForgetPwd).performClick();
        View check = lock.findViewById(R.id.verifyQuestionView);
        ((EditText) check.findViewById(R.id.etInput)).setText("Bob");
        check.findViewById(R.id.tvQuestionConfirm).performClick();
        assertEquals(View.VISIBLE, check.findViewById(R.id.clVertifySuccess).getVisibility());
    }
}
