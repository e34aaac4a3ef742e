/*
 * Walks the first-run chain from main to recommend, guide, security question and back to main.
 * Robolectric does not launch started activities, so each screen is built from the intent its
 * predecessor started. The test then checks the prefs and the lock-store row the chain leaves. A
 * second test checks that a confirmation PIN differing from the first is refused and stores
 * nothing.
 */
package net.evroto.applock.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.applock.lockitpro.R;

import net.evroto.applock.database.LockDatabaseHolder;
import net.evroto.applock.modules.guide.GuideActivity;
import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.modules.recommend.RecommendActivity;
import net.evroto.applock.modules.security.SetSecurityActivity;
import net.evroto.applock.widget.lockpattern.AnswerHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void recommendGuideAndQuestionLeadToMain() {
        Ui.installLauncherApp("com.whatsapp", "WhatsApp");
        // No prefs are set, so main starts the next screen, whose intent is handed to the
        // recommend activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendActivity rec = Robolectric.buildActivity(RecommendActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = rec.findViewById(R.id.rlRecommendApps);
        // Only one launcher app is installed, so the recommend list must settle at exactly one
        // item.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Ui.rows(list).get(0).performClick();
        rec.findViewById(R.id.tvActionLock).performClick();

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(rec).getNextStartedActivity()).setup().get();
        // ivChangeType switches the guide to PIN entry; the later assertion on lock_type 2 depends
        // on this.
        guide.findViewById(R.id.ivChangeType).performClick();
        // The first entry sets the PIN and the second confirms it. Only a matching pair moves on
        // to the security screen.
        Ui.typePin(guide.findViewById(R.id.passwordDisk), "1234");
        Ui.typePin(guide.findViewById(R.id.passwordDisk), "1234");

        Intent toSecurity = shadowOf(guide).getNextStartedActivity();
        assertEquals(SetSecurityActivity.class.getName(), toSecurity.getComponent().getClassName());
        SetSecurityActivity sec = Robolectric.buildActivity(SetSecurityActivity.class, toSecurity).setup().get();
        ((RadioGroup) sec.findViewById(R.id.radioLockMode)).check(R.id.radio_father);
        ((EditText) sec.findViewById(R.id.etAnswerInput)).setText("Bob");
        sec.findViewById(R.id.tvConfirm).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(sec).getNextStartedActivity().getComponent().getClassName());
        // The PIN and the answer are compared as hashes because neither is stored in plain text.
        assertEquals(AnswerHasher.hash("1234"), Ui.pref("lock_pattern", ""));
        assertEquals(2, (int) Ui.pref("lock_type", 0));
        assertEquals(2, (int) Ui.pref("security_question_mode", 0));
        assertEquals(sec.getString(R.string.lbl_q_father), Ui.pref("security_question", ""));
        assertEquals(AnswerHasher.hash("Bob"), Ui.pref("security_answer", ""));
        // The chosen app's row is written asynchronously, so the store is polled on a worker until
        // it holds exactly one row for the package.
        Ui.waitFor(() -> Ui.onWorker(() -> LockDatabaseHolder.INSTANCE.getLockDao().findByPackageName("com.whatsapp").size() == 1));
    }

    @Test
    public void secondPinThatDiffersIsRefused() {
        // The guide is built with no intent and no prefs.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.ivChangeType).performClick();
        Ui.typePin(guide.findViewById(R.id.passwordDisk), "1234");
        Ui.typePin(guide.findViewById(R.id.passwordDisk), "5678");

        // After a mismatch the guide shows the not-match message and leaves lock_pattern at its
        // empty default. It also stays open.
        assertEquals(guide.getString(R.string.activity_guide_not_match_pin), ((TextView) guide.findViewById(R.id.textInfo)).getText().toString());
        assertEquals("", Ui.pref("lock_pattern", ""));
        assertFalse(guide.isFinishing());
    }
}
