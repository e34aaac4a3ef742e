/*
 * Checks where MainActivity sends the user at launch. With no preferences set, the next started
 * activity must be RecommendActivity. Once the recommendation flag, a hashed PIN and lock type 2
 * are stored, the next one must be LockActivity.
 */
package net.evroto.applock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import net.evroto.applock.modules.lock.LockActivity;
import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.modules.recommend.RecommendActivity;
import net.evroto.applock.utils.Prefs;
import net.evroto.applock.widget.lockpattern.AnswerHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void firstRunOpensRecommendations() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow records the intents the activity started during setup, and the first of them
        // is checked.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchWithPasswordPutsLockScreenOnTop() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The recommendation flag is set as well, so launch skips the recommendations and reaches
        // the lock screen.
        Prefs.putValues(ctx, new Pair<String, Object>("pre_key_has_recommend", true),
                new Pair<String, Object>("lock_pattern", AnswerHasher.hash("1234")), new Pair<String, Object>("lock_type", 2));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
    }
}
