// Stand-in for the DU ad platform's per-placement settings: Facebook ids and native source.
package com.duapps.ad.base;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class DeviceInfo {
    private static DeviceInfo instance;

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /** One Facebook placement per DU slot. */
    public List<String> getFbIds(int sid) {
        return Collections.singletonList("du_fb_" + sid);
    }

    /** Native placements are served by Facebook ("fb"). */
    public String getNativeAdSource(int pid) {
        return "fb";
    }
}
