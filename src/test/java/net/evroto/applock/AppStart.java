package net.evroto.applock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.server.ChargerConfigServer;
import com.squareup.picasso.PicassoProvider;

import net.evroto.applock.app.LockApp;
import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.network.RecoveryServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start command: boots the launcher activity (and the screen it routes to), saves target/screen.png, prints the visible texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The run starts the local stand-ins of the servers the app reaches through its settings. */
    @BeforeClass
    public static void startServers() throws Exception {
        // The local config server is started once, before any test in the class runs.
        new ChargerConfigServer(18081, new ConfigInfo()); // charger_domain_url
    }

    @Test
    public void start() throws Exception {
        // Port 0 lets the recovery server pick a free port. Its URL is stored before the activity
        // is built so the app reads it at startup.
        LockApp.mContext.getSharedPreferences("settings", 0).edit()
                .putString("api_base_url", new RecoveryServer(0).start().baseUrl()).apply();
        Robolectric.setupContentProvider(PicassoProvider.class); // a manifest provider, which Robolectric does not start
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        // A launcher that started another screen and is finishing has routed on; otherwise the
        // launcher itself is drawn.
        if (next != null && a.isFinishing()) {
            // the launcher routed on (first run, or no password yet): show the screen the user lands on
            a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        }
        View root = a.getWindow().getDecorView();
        // An explicit 720x1280 measure and layout gives the decor view the same size as the bitmap
        // it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The target directory must already exist, because FileOutputStream does not create
        // directories.
        try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        printTexts(root);
    }

    private static void printTexts(View v) {
        // A hidden view is skipped along with its whole subtree, so texts inside hidden groups are
        // not printed.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so only visible non-empty strings are printed.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
