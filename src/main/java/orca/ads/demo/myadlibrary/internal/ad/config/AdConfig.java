package orca.ads.demo.myadlibrary.internal.ad.config;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import ad.library.res.R;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdBeans;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import orca.ads.demo.myadlibrary.internal.storage.Logger;
import orca.ads.demo.myadlibrary.internal.storage.Prefs;
import orca.ads.demo.myadlibrary.internal.storage.StringUtil;

/**
 * Slot configuration: read from the file at the stored config path, or from the config shipped
 * with the app when no path is stored.
 */
public class AdConfig {

    /**
     * Holds the application context only, so the singleton keeps no activity alive.
     */
    private static AdConfig instance;
    private final Context mContext;
    private AdBeans adBeans;

    public static synchronized AdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfig(context.getApplicationContext());
        }
        return instance;
    }

    private AdConfig(Context context) {
        mContext = context;
        // The first getInstance call reads and parses the config on the calling thread.
        refresh();
    }

    /**
     * Reloads the config; a file that cannot be read or parsed leaves no config.
     */
    public synchronized void refresh() {
        String path = Prefs.getConfigPath(mContext);
        InputStream in = null;
        // A blank stored path falls back to the raw resource shipped with the app.
        try {
            in = StringUtil.isBlank(path) ? mContext.getResources().openRawResource(R.raw.orca_ad_config)
                    : new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads the whole stream before parsing, so Gson gets one UTF-8 string.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Gson returns null for empty input, which leaves adBeans null as well.
            adBeans = new Gson().fromJson(out.toString("UTF-8"), AdBeans.class);
        } catch (Exception e) {
            Logger.error(Logger.TAG, "ad config not loaded: " + e);
            adBeans = null;
        } finally {
            // The stream is closed on every path; a failure while closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Synchronized with refresh, so a lookup never sees a half-replaced config.
     */
    public synchronized AdNode getAdNodeBySlotId(String slotId) {
        if (adBeans == null || adBeans.adSlotConfig == null || slotId == null) {
            return null;
        }
        // With duplicate slot ids the first node in the list wins; a null slotId always gives
        // null.
        for (AdNode node : adBeans.adSlotConfig) {
            if (slotId.equals(node.slotId)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Lifetime of a cached native ad in ms; 0 when the config sets none.
     */
    public synchronized long getNativeExpireDelay() {
        if (adBeans == null || adBeans.sdkConfig == null) {
            return 0;
        }
        // The value comes from baiduLifetime in the SDK section.
        return adBeans.sdkConfig.baiduLifetime;
    }

    /**
     * The loaded config, which carries the segment id; null when none is loaded.
     */
    public synchronized AdBeans getSegment() {
        return adBeans;
    }
}
