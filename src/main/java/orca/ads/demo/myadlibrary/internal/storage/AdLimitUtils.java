/*
 * Static helpers that build an ad display-limit record or a flow-limit record for an ad code and
 * save it with apply.
 */
package orca.ads.demo.myadlibrary.internal.storage;

import android.content.Context;

import orca.ads.demo.myadlibrary.internal.ad.bean.AdFlowLimiteInfo;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdLimitAdInfo;

public class AdLimitUtils {
    /**
     * The limit values must be set before apply records the show.
     */
    public static void setAdLimit(Context context, String adCode, float openLimit, float hours) {
        AdLimitAdInfo adLimitInfo = new AdLimitAdInfo();
        // hours is passed before openLimit here, the reverse of this method's parameter order.
        adLimitInfo.setLimitParams(context, hours, openLimit, adCode);
        adLimitInfo.apply();
    }

    public static void setFlowLimit(Context context, String adCode, float flowLimit) {
        AdFlowLimiteInfo adFlowLimiteInfo = new AdFlowLimiteInfo();
        adFlowLimiteInfo.init(context, flowLimit, adCode);
        adFlowLimiteInfo.apply();
    }

}
