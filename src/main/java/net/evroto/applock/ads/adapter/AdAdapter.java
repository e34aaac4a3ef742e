/*
 * Contract for producing the finished native ad View that callers add to their UI.
 */
package net.evroto.applock.ads.adapter;

import android.content.Context;
import android.view.View;

public interface AdAdapter {

    /**
     * 创建原生广告View，才添加到ui中
     */
    View createAdView(Context context);
}
