package orca.ads.demo.myadlibrary.internal.ad.bean;

import android.content.Context;

/**
 * Daily cap of one flow entry (platform key); a cap of 0 or less means no cap.
 */
public class AdFlowLimiteInfo extends AdLimitAdInfo {

    /**
     * Hours is 0, so only the daily cap applies; the key gets a "flow_" prefix.
     */
    public void init(Context context, float dailyLimit, String flowId) {
        setLimitParams(context, 0, dailyLimit, "flow_" + flowId);
    }
}
