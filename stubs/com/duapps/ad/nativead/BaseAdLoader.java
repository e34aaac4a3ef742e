// Stand-in for the DU ad platform's channel base: the state shared by one slot's ad source.
package com.duapps.ad.nativead;

import android.content.Context;

import com.duapps.ad.AdError;

public abstract class BaseAdLoader {
    public interface Listener {
        void onError(AdError error);

        void onAdClicked();
    }

    protected int sid;
    protected long timeout;
    protected String placementTag;
    protected volatile boolean loading;
    protected boolean expired;
    protected boolean loadFailed;
    protected boolean paused;
    protected boolean listening;
    protected Listener adListener;

    public BaseAdLoader(Context context, int sid, long timeout, String trackingId) {
        this.sid = sid;
        this.timeout = timeout;
        this.placementTag = trackingId;
    }

    public abstract Object getAd();

    /** Pool size. */
    public abstract int getCacheSize();

    /** Ads ready to serve. */
    public abstract int getValidCount();

    public void setListenEnabled(boolean listen) {
        listening = listen;
    }
}
