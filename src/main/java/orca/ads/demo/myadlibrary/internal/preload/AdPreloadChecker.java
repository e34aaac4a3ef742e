package orca.ads.demo.myadlibrary.internal.preload;

import java.util.HashMap;
import java.util.Map;

import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * Cache of preloaded ads, one per slot.
 */
public class AdPreloadChecker {

    private static final AdPreloadChecker instance = new AdPreloadChecker();
    /**
     * Keyed by slot id; put replaces any earlier ad of the same slot. All access is synchronized
     * on the instance.
     */
    private final Map<String, LoadedAd> cache = new HashMap<>();

    public static AdPreloadChecker getInstance() {
        return instance;
    }

    /**
     * True when the slot holds a cached ad that is neither shown nor expired.
     */
    public synchronized boolean isPreloaded(AdNode node) {
        LoadedAd ad = cache.get(node.slotId);
        if (ad == null) {
            return false;
        }
        // An entry without base ad data counts as valid.
        AdData data = ad.getBaseAd();
        if (data != null && (data.isShown() || data.isExpired())) {
            // Checking also evicts a shown or expired ad, so a stale entry is removed the first
            // time it is asked about.
            cache.remove(node.slotId);
            return false;
        }
        return true;
    }

    public synchronized void put(AdNode node, LoadedAd ad) {
        cache.put(node.slotId, ad);
    }

    /**
     * Takes the slot's valid cached ad out of the cache; null when there is none.
     */
    public synchronized LoadedAd take(AdNode node) {
        // The ad is removed when taken, so a slot's ad is never handed out twice.
        return isPreloaded(node) ? cache.remove(node.slotId) : null;
    }
}
