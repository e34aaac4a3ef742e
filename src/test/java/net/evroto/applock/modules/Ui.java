/*
 * Shared helpers for the module tests. They fake installed apps through the shadow PackageManager
 * and read and write prefs through Prefs. waitFor polls a condition while draining the main
 * looper, and onWorker runs store reads off the main thread. rows lays out a RecyclerView at a
 * fixed size so its children exist; appNames, row and typePin find app names, a named row and PIN
 * keys on top of it.
 */
package net.evroto.applock.modules;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.applock.lockitpro.R;
import com.squareup.picasso.PicassoProvider;

import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.utils.Prefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

/** What the module tests share: installed apps, prefs, waiting for the app's own threads, taps on list rows and keys. */
final class Ui {
    private Ui() {
    }

    /** Robolectric starts no manifest providers; Picasso, which the list's ad rows use, needs its own. */
    static MainActivity main(Intent intent) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Returns the first fragment of the type among the activity's support-manager fragments, or
     * fails the test.
     */
    static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    static void prefs(Object... keyValues) {
        // Arguments go key, value, key, value. Odd counts lose the last key, so 5 arguments give 2
        // pairs, and a key that is not a String throws ClassCastException.
        Pair<String, Object>[] pairs = new Pair[keyValues.length / 2];
        for (int i = 0; i < pairs.length; i++) pairs[i] = new Pair<>((String) keyValues[2 * i], keyValues[2 * i + 1]);
        Prefs.putValues(app(), pairs);
    }

    static <T> T pref(String key, T def) {
        // The default's type selects the value type read back.
        return Prefs.getValue(app(), key, def);
    }

    static void installApp(String pkg, String label, String category) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        // The activity class name is the package plus ".Main".
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = pkg;
        ri.nonLocalizedLabel = label;
        // The entry answers queries for ACTION_MAIN with the given category.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(category), ri);
    }

    static void installLauncherApp(String pkg, String label) {
        installApp(pkg, label, Intent.CATEGORY_LAUNCHER);
    }

    /** Runs the main looper while the app's io threads finish, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // At most 800 rounds of 25 ms, about 20 s, each idling the main looper before checking the
        // condition.
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /** Room refuses the main thread, so store reads run on a worker as the app's own do. */
    static <T> T onWorker(Callable<T> call) {
        try {
            // The call is waited on for at most 10 seconds. A timeout or any failure is rethrown
            // wrapped in a RuntimeException.
            return Executors.newSingleThreadExecutor().submit(call).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static List<View> rows(RecyclerView rv) {
        // A 1080 by 6000 px exact measure and layout make the list bind rows. Only children laid
        // out within that height are returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    static List<String> appNames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (View row : rows(rv)) {
            TextView name = row.findViewById(R.id.textAppName);
            // A row counts only if it has an app name and its clAppsInfo is visible.
            if (name != null && row.findViewById(R.id.clAppsInfo).getVisibility() == View.VISIBLE) names.add(name.getText().toString());
        }
        return names;
    }

    static View row(RecyclerView rv, String appName) {
        for (View row : rows(rv)) {
            TextView name = row.findViewById(R.id.textAppName);
            // The first row whose name matches is returned.
            if (name != null && appName.equals(name.getText().toString())) return row;
        }
        throw new AssertionError("no row " + appName);
    }

    /** Taps the keys of a PasswordDisk. */
    static void typePin(View disk, String digits) {
        RecyclerView keys = disk.findViewById(R.id.rlDisk);
        for (char c : digits.toCharArray()) {
            View key = null;
            // Each digit's key is found by its label among the disk's laid-out keys, and the last
            // match is clicked.
            for (View k : rows(keys)) {
                if (String.valueOf(c).equals(((TextView) k.findViewById(R.id.tvNumber)).getText().toString())) key = k;
            }
            key.performClick();
        }
    }
}
