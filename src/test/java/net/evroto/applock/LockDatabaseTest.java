/*
 * Checks that marking one of two locked apps as unlocked removes only it, both from getAll and
 * from the Flowable of all rows. The subscriber listens on an io thread and waits for a first
 * emission. A single-thread executor then does the writes and reads the result. The test polls
 * until the Flowable's latest list matches that result.
 */
package net.evroto.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.evroto.applock.database.LockDao;
import net.evroto.applock.database.LockDatabaseHolder;
import net.evroto.applock.database.LockedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

/** LockApp opens the store (one per process, so other tests' rows may be there too); Room refuses main-thread queries, so the writes run on a worker as the app's runAsync does. */
@RunWith(RobolectricTestRunner.class)
public class LockDatabaseTest {

    /**
     * Reduces rows to package names so lists can be compared as strings.
     */
    private static List<String> names(List<LockedApp> apps) {
        List<String> l = new ArrayList<>();
        for (LockedApp a : apps) l.add(a.getPackageName());
        return l;
    }

    @Test
    public void unlockingOneOfTwoLeavesTheOtherAndTheFlowableFollows() throws Exception {
        LockDao dao = LockDatabaseHolder.INSTANCE.getLockDao();
        TestSubscriber<List<LockedApp>> sub = dao.getAllObservable().subscribeOn(Schedulers.io()).test();
        // Waiting for the first emission makes sure the subscription is live before any write
        // happens.
        sub.awaitCount(1);
        List<String> locked = Executors.newSingleThreadExecutor().submit(() -> {
            dao.insert(new LockedApp("com.example.db.mail", 200));
            dao.insert(new LockedApp("com.example.db.chat", 200));
            // Writing the mail row again with 0 must drop it from getAll, while the chat row
            // written with 200 stays.
            dao.update(new LockedApp("com.example.db.mail", 0));
            return names(dao.getAll());
        }).get(10, TimeUnit.SECONDS);
        assertTrue(locked.contains("com.example.db.chat"));
        assertFalse(locked.contains("com.example.db.mail"));
        // The Flowable updates asynchronously, so this checks its latest list up to 100 times, 50
        // ms apart, about 5 seconds in all.
        for (int i = 0; i < 100 && !names(sub.values().get(sub.values().size() - 1)).equals(locked); i++) {
            Thread.sleep(50);
        }
        assertEquals(locked, names(sub.values().get(sub.values().size() - 1)));
        // Disposing ends the subscription on the io thread.
        sub.dispose();
    }
}
