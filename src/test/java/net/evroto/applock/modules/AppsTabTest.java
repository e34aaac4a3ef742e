/*
 * Exercises the apps tab of the main screen with two fake launcher apps. Tapping an unlocked row
 * stores the package with locked value 200 and moves it under the locked group title. Tapping it
 * again and confirming the removal dialog stores 0 and moves it back under the unlocked title. A
 * search for "mai" lists only Alpha Mail. Store writes and list updates finish later, so every
 * check polls through Ui.waitFor instead of asserting at once.
 */
package net.evroto.applock.modules;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.applock.lockitpro.R;

import net.evroto.applock.database.LockDatabaseHolder;
import net.evroto.applock.modules.apps.AppsFragment;
import net.evroto.applock.modules.dialog.RemoveAppDialog;
import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.modules.search.SearchAppView;
import net.evroto.applock.widget.lockpattern.AnswerHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppsTabTest {

    /**
     * Walks the laid-out rows top to bottom, keeping the text of the last visible group title, and
     * returns it at the row whose app name matches. Returns null if no row matches. Example: rows
     * [title "Locked", Alpha Mail, title "Unlocked", Beta Notes] give "Locked" for Alpha Mail.
     */
    private static String titleAbove(RecyclerView list, String appName) {
        String title = null;
        for (View row : Ui.rows(list)) {
            TextView t = row.findViewById(R.id.tvTitle);
            if (t != null && t.getVisibility() == View.VISIBLE) title = t.getText().toString();
            TextView name = row.findViewById(R.id.textAppName);
            if (name != null && appName.equals(name.getText().toString())) return title;
        }
        return null;
    }

    /**
     * Gives -1 when the package has no stored row, otherwise the locked value of its first row. It
     * runs on a worker because the store refuses main-thread reads.
     */
    private static int stored(String pkg) {
        return Ui.onWorker(() -> LockDatabaseHolder.INSTANCE.getLockDao().findByPackageName(pkg).isEmpty() ? -1
                : LockDatabaseHolder.INSTANCE.getLockDao().findByPackageName(pkg).get(0).getLocked());
    }

    @Test
    public void lockUnlockAndSearch() {
        Ui.installLauncherApp("com.example.alphamail", "Alpha Mail");
        Ui.installLauncherApp("com.example.betanotes", "Beta Notes");
        // Marks the recommend step done and stores the hashed PIN 1234 with lock_type 2, the same
        // values the first-run flow writes after a PIN is chosen.
        Ui.prefs("pre_key_has_recommend", true, "lock_pattern", AnswerHasher.hash("1234"), "lock_type", 2);
        MainActivity main = Ui.main(new Intent().putExtra("extra_no_lock", true));
        AppsFragment apps = Ui.fragment(main, AppsFragment.class);
        RecyclerView list = apps.getView().findViewById(R.id.recyclerView);
        Ui.waitFor(() -> Ui.appNames(list).contains("Alpha Mail"));
        String lockedGroup = main.getString(R.string.app_group_apps);
        String unlockedGroup = main.getString(R.string.app_group_unlock);

        // A tap on an unlocked row locks it directly, with no dialog, and the store is polled
        // until it holds 200.
        Ui.row(list, "Alpha Mail").findViewById(R.id.clAppsInfo).performClick();
        Ui.waitFor(() -> stored("com.example.alphamail") == 200);
        // The list is reloaded explicitly after the store change, and the wait then polls until
        // the group title above the row has switched.
        apps.loadApps();
        Ui.waitFor(() -> lockedGroup.equals(titleAbove(list, "Alpha Mail")));

        // On a row that is already locked the same tap opens RemoveAppDialog, and only its yes
        // button writes 0.
        Ui.row(list, "Alpha Mail").findViewById(R.id.clAppsInfo).performClick();
        ((RemoveAppDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tvYes).performClick();
        Ui.waitFor(() -> stored("com.example.alphamail") == 0);
        apps.loadApps();
        Ui.waitFor(() -> unlockedGroup.equals(titleAbove(list, "Alpha Mail")));

        SearchAppView search = main.findViewById(R.id.searchAppView);
        search.show();
        // The query is set only after the search view reports its data loaded.
        Ui.waitFor(() -> search.getDataLoaded());
        ((SearchView) search.findViewById(R.id.svSearch)).setQuery("mai", false);
        RecyclerView results = search.findViewById(R.id.rlAppSearch);
        Ui.waitFor(() -> Ui.appNames(results).equals(Collections.singletonList("Alpha Mail")));
    }
}
