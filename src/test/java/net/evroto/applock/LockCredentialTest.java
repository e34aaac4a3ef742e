/*
 * Checks the lock screen's credential checks against values stored in preferences. Each test
 * stores a hashed answer together with a lock type: 2 with a hashed PIN, 1 with a hashed cell
 * pattern. The matching answer must be accepted. A different one must be refused: a PIN with one
 * changed digit, or the same cells in reverse order.
 */
package net.evroto.applock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import net.evroto.applock.utils.DeviceUtils;
import net.evroto.applock.utils.Prefs;
import net.evroto.applock.widget.lockpattern.AnswerHasher;
import net.evroto.applock.widget.lockpattern.LockPatternView.Cell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/** A PIN or pattern stored the way GuideActivity stores it passes the lock screen's checks; another one fails. */
@RunWith(RobolectricTestRunner.class)
public class LockCredentialTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void pinIsAcceptedAndOtherPinRefused() {
        // Stores the PIN's hash, not the digits, and verifyPatternHash is then given a hash to
        // compare against it.
        Prefs.putValues(ctx, new Pair<String, Object>("lock_pattern", AnswerHasher.hash("2580")), new Pair<String, Object>("lock_type", 2));
        assertTrue(DeviceUtils.verifyPatternHash(ctx, AnswerHasher.hash("2580")));
        // "2581" differs from "2580" only in its last digit, and that is enough to be refused.
        assertFalse(DeviceUtils.verifyPatternHash(ctx, AnswerHasher.hash("2581")));
    }

    @Test
    public void patternIsAcceptedAndOtherPatternRefused() {
        List<Cell> l = Arrays.asList(new Cell(0, 0), new Cell(1, 1), new Cell(2, 2), new Cell(2, 1));
        // The pattern goes in through patternToHash, while checkPattern is handed the raw cells.
        Prefs.putValues(ctx, new Pair<String, Object>("lock_pattern", AnswerHasher.patternToHash(l)), new Pair<String, Object>("lock_type", 1));
        assertTrue(DeviceUtils.checkPattern(ctx, Arrays.asList(new Cell(0, 0), new Cell(1, 1), new Cell(2, 2), new Cell(2, 1))));
        // These are the same four cells in reverse order, so the order of the cells takes part in
        // the check.
        assertFalse(DeviceUtils.checkPattern(ctx, Arrays.asList(new Cell(2, 1), new Cell(2, 2), new Cell(1, 1), new Cell(0, 0))));
    }
}
