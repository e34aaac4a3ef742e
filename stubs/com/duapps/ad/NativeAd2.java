// Stand-in for the DU ad platform's native ad (DuNativeAd): serves placeholder ads from a local cache.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.duapps.ad.stats.AdStats;

import java.util.LinkedList;
import java.util.List;

public class NativeAd2 implements com.duapps.ad.entity.nativead.NativeAd {
    private static final String ICON_URL = "android.resource://android/drawable/sym_def_app_icon";
    private static int served;

    private final Context context;
    private final int pid;
    private final int cacheSize;
    private final String source;
    private final String tag;
    private final LinkedList<String[]> cache = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] current;
    private AdLoadListener listener;
    private AdCallback adCallback;

    public NativeAd2(Context context, int pid, int cacheSize) {
        this(context, pid, null, cacheSize, null);
    }

    public NativeAd2(Context context, int pid, List<String> sources, int cacheSize, String tag) {
        this.context = context.getApplicationContext();
        this.pid = pid;
        this.cacheSize = Math.max(1, cacheSize);
        this.source = sources == null || sources.isEmpty() || sources.get(0) == null ? "dl" : sources.get(0);
        this.tag = tag;
    }

    private NativeAd2(NativeAd2 loader, String[] ad) {
        this(loader.context, loader.pid, null, 1, loader.tag);
        current = ad;
        listener = loader.listener;
        adCallback = loader.adCallback;
    }

    private String[] newAd() {
        int n;
        synchronized (NativeAd2.class) {
            n = ++served;
        }
        // Unlike the DU SDK, which fetches ads from its servers, this stub builds each ad locally;
        // the static counter, shared by all instances, gives each ad a distinct title such as DU
        // ad 5-3 for the third ad served overall, on placement 5.
        return new String[]{"DU ad " + pid + "-" + n, "Placeholder ad " + n + " for placement " + pid, "Install", ICON_URL, ICON_URL, source};
    }

    /** Tops the cache up to its size. */
    public void fill() {
        synchronized (cache) {
            while (cache.size() < cacheSize) {
                cache.add(newAd());
            }
        }
    }

    public boolean isAdLoaded() {
        synchronized (cache) {
            return !cache.isEmpty();
        }
    }

    /** Takes one ad and reports it to the listener on the main thread. */
    public void load() {
        // Loading cannot fail here: an empty cache gets a fresh ad, so onError is never called.
        synchronized (cache) {
            current = cache.isEmpty() ? newAd() : cache.poll();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && current != null) {
                    listener.onAdLoaded(NativeAd2.this);
                }
            }
        });
    }

    /** A cached ad (or the loaded one) as an ad of its own, or null when there is none. */
    public NativeAd2 getAd() {
        String[] ad;
        synchronized (cache) {
            ad = cache.isEmpty() ? current : cache.poll();
        }
        return ad == null ? null : new NativeAd2(this, ad);
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void setAdCallback(AdCallback callback) {
        this.adCallback = callback;
    }

    /** Counts a show and makes the view report clicks. */
    public void registerView(View view) {
        if (view == null || current == null) {
            return;
        }
        AdStats.reportShow(context, pid, tag);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCallback callback = adCallback;
                if (callback != null) {
                    callback.onStart();
                }
                AdStats.reportClick(context, pid, tag);
                if (listener != null) {
                    listener.onClick(NativeAd2.this);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    private String field(int i) {
        return current == null ? null : current[i];
    }

    public String getTitle() {
        return field(0);
    }

    public String getShortDesc() {
        return field(1);
    }

    public String getCallToAction() {
        return field(2);
    }

    public String getIconUrl() {
        return field(3);
    }

    public String getImageUrl() {
        return field(4);
    }

    public float getRatings() {
        return current == null ? 0f : 4.5f;
    }

    @Override
    public String getAdSocialContext() {
        return field(5);
    }

    @Override
    public Object getAdChoicesView() {
        return null;
    }

    public void destroy() {
        synchronized (cache) {
            cache.clear();
        }
        current = null;
        listener = null;
        adCallback = null;
    }
}
