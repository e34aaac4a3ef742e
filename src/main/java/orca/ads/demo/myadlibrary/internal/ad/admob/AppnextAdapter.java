/*
 * Connects the Appnext SDK's banner, interstitial and native ads to the library's AdAdapter
 * contract. loadAd picks a branch from flow.type, builds the matching SDK object and registers
 * callbacks. Each branch reports REQUEST, FILLED, SHOW, CLICK and FAIL events to both EventTracker
 * and Logger, and forwards load results or failures to the inherited adListener. A loaded banner
 * is read back through getAdView and a loaded native ad through getBaseAd. The callbacks read the
 * fields sessionId, session, flow and adResult when they fire, not when they are registered, so a
 * later loadAd on the same adapter changes what earlier callbacks see.
 */
package orca.ads.demo.myadlibrary.internal.ad.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;

import java.util.UUID;

import orca.ads.demo.myadlibrary.internal.ad.AdClickListener;
import orca.ads.demo.myadlibrary.internal.ad.AdCallback;
import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError;
import orca.ads.demo.myadlibrary.internal.ad.AdAdapterListener;
import orca.ads.demo.myadlibrary.internal.ad.AdSession;
import orca.ads.demo.myadlibrary.internal.ad.appnext.NativeAdWrapper;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdBean;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import orca.ads.demo.myadlibrary.internal.ad.config.AdConfig;
import orca.ads.demo.myadlibrary.internal.report.EventTracker;
import orca.ads.demo.myadlibrary.internal.storage.Logger;

public class AppnextAdapter extends AdAdapter {

    /**
     * Slot identity for every event: slotName prefixes each event name and slotId is logged and
     * used as the error code on failures.
     */
    private AdNode adNode;
    /**
     * The AdBean from the most recent loadAd call; getAdExtras returns it and the native wrapper
     * is built from it.
     */
    private AdBean flow;
    /**
     * Assigned only when a native ad loads, so it stays null for banner and interstitial loads
     * unless an earlier native load succeeded.
     */
    private AdData adResult;
    private AdCallback callback;
    private Context mContext;
    /**
     * Regenerated on every banner or native load. Callbacks read the current value, so their
     * events carry the id of the latest such load.
     */
    private String sessionId;
    private BannerView bannerView;
    /**
     * Created on the first fullscreen load and then reused, so later fullscreen loads keep the
     * placement key from that first load.
     */
    private Interstitial interstitial;
    /**
     * Wraps the interstitial. The interstitial callbacks call getSessionId on it, so it must be
     * assigned before any of them fires.
     */
    private AdSession session;
    /**
     * Built by createBannerListener just before a banner load and attached to the new BannerView.
     */
    private BannerListener bannerListener;
    /**
     * Optional listener that is notified only of banner clicks.
     */
    private AdClickListener clickListener;


    public AppnextAdapter(Context context, AdNode node) {
        super(context);
        mContext = context;
        adNode = node;
    }

    @Override
    public void loadAd(int index, AdBean flow) {
        // The native load callback reads this field when it fires, not when it is registered, so a
        // later loadAd on the same adapter changes which flow gets wrapped.
        this.flow = flow;
        Logger.debug(Logger.TAG, "flow.type:" + flow.type + "----flow.key:" + flow.key);
        // Runs for every type but builds a listener only for banners; for other types the previous
        // bannerListener stays in place.
        createBannerListener(flow, index);
        if ("banner".equals(flow.type)) {
            // A fresh id per banner request, so the REQUEST event and the later FILLED, SHOW,
            // CLICK and FAIL events of this load share it.
            sessionId = UUID.randomUUID().toString();
            //广告请求
            Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_BANNER_REQUEST" + "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_BANNER_REQUEST", "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);
            bannerView = new BannerView(mContext);
            bannerView.setPlacementId(flow.key);
            // Banner size is fixed to medium rectangle whatever the flow says; the request below
            // asks for muted autoplay.
            bannerView.setBannerSize(BannerSize.MEDIUM_RECTANGLE);
            BannerAdRequest request = new BannerAdRequest().setMute(true).setAutoPlay(true);
            bannerView.loadAd(request);
            bannerView.setBannerListener(bannerListener);
        } else if ("fullscreen".equals(flow.type)) {
            if (interstitial == null) {
                interstitial = new Interstitial(mContext, flow.key);
            }
            // All five interstitial callbacks are registered on every fullscreen load, including
            // when the interstitial object is reused.
            interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String s) {
                    //广告加载完成
                    Logger.debug(Logger.TAG, "appnext request adLoaded:");
                    // Success is reported with the AdSession wrapping the interstitial, not with
                    // this adapter.
                    adListener.onLoadInterstitialAd(session);
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_INTERSTITIAL_FILLED" + "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_INTERSTITIAL_FILLED", "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());
                }
            });
            interstitial.setOnAdOpenedCallback(new OnAdOpened() {
                @Override
                public void adOpened() {
                    //广告展示
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_INTERSTITIAL_SHOW" + "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_INTERSTITIAL_SHOW", "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());

                }
            });
            interstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                    //广告点击
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_INTERSTITIAL_CLICK" + "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_INTERSTITIAL_CLICK", "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());

                }
            });
            // Closing is neither reported nor forwarded to any listener.
            interstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    //广告关闭

                }
            });
            interstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String message) {
                    //广告错误
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_INTERSTITIAL_FAIL" + "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_INTERSTITIAL_FAIL", "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());
                    Logger.debug(Logger.TAG, "appnext request error:"+message);
                    AdLoadError error = new AdLoadError();
                    // Error code is the slot id; message and detail both carry the SDK's message
                    // text.
                    error.code = adNode.slotId;
                    error.message = message;
                    error.detail = message;
                    // No null check here, so adListener must already be set when a fullscreen load
                    // fails.
                    adListener.onLoadFailed(error);
                }
            });
            interstitial.loadAd();
            // Created right after the load is started. The callbacks above depend on it being
            // assigned by the time they fire.
            session = new AdSession(mContext, interstitial, adNode);
            Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_INTERSTITIAL_REQUEST" + "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_INTERSTITIAL_REQUEST", "    Ad id:"+adNode.slotId+" sessionID:"+session.getSessionId());
        } else if ("native".equals(flow.type)) {
            sessionId = UUID.randomUUID().toString();
            NativeAd ad = new NativeAd(mContext, flow.key);
            ad.setAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(NativeAd ad) {
                    super.onAdLoaded(ad);
                    // Only an exact zero triggers the fallback. For example, a configured 600000
                    // stays 600000 ms, 0 becomes 2700000 ms, and a negative value passes through
                    // unchanged.
                    long expireDelay =
                            AdConfig.getInstance(mContext).getNativeExpireDelay();
                    // fall back to 45 minutes when no expire time is configured
                    if (expireDelay == 0 ) {
                        expireDelay = 2700000L;
                    }
                    // Uses the adapter's flow field rather than the parameter, together with the
                    // current sessionId, the delay from above and the caller's index.
                    adResult = new NativeAdWrapper(AppnextAdapter.this.flow, ad, sessionId,
                            12, expireDelay, index);
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_NATIVE_FILLED", "    Ad id:"+adNode.slotId+"Ad title:  seesionID"+sessionId);
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_NATIVE_FILLED"  + "    Ad id:"+adNode.slotId+"Ad title:  seesionID"+sessionId);
                    // Order matters: listeners get the wrapped ad through onAdRevealed first, then
                    // onLoad with this adapter, whose getBaseAd now returns that wrapper.
                    if (adListener != null) {
                        Logger.debug(Logger.TAG, "appnext  native adapter onLoad callback");
                        adListener.onAdRevealed(adResult);
                        adListener.onLoad(AppnextAdapter.this);
                    }
                }

                @Override
                public void onAdClicked(NativeAd ad) {
                    super.onAdClicked(ad);
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_NATIVE_CLICK", "    Ad id:"+adNode.slotId+"Ad title:  seesionID"+sessionId);
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_NATIVE_CLICK"+ "    Ad id:"+adNode.slotId+"Ad title:  seesionID"+sessionId);
                }

                @Override
                public void onError(NativeAd ad, AppnextError appnextError) {
                    super.onError(ad, appnextError);
                    // Stays empty when the SDK passes no error object, so the event and the
                    // AdLoadError carry an empty message.
                    String msg = "";
                    if (appnextError != null) {
                        msg = appnextError.getErrorMessage();
                    }
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_NATIVE_FAIL", "    Ad id:"+adNode.slotId+"errorMessage:"+msg+"  SesseionId:"+sessionId);
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_NATIVE_FAIL" + "    Ad id:"+adNode.slotId+"errorMessage:"+msg+"  SesseionId:"+sessionId);
                    if (adListener != null) {
                        // Unlike the interstitial branch, this uses the two-argument constructor
                        // with the slot id as code and the SDK message.
                        AdLoadError error = new AdLoadError(adNode.slotId, msg);
                        adListener.onLoadFailed(error);
                    }
                }

                @Override
                public void adImpression(NativeAd ad) {
                    super.adImpression(ad);
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_NATIVE_SHOW", "    Ad id:"+adNode.slotId+"Ad title:  seesionID"+sessionId);
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_NATIVE_SHOW"+ "    Ad id:"+adNode.slotId+"Ad title:  seesionID"+sessionId);
                }
            });
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_NATIVE_REQUEST",
                    "    Ad id:"+adNode.slotId+"  SesseionId:"+sessionId);
            Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_NATIVE_REQUEST" + "    Ad id:"+adNode.slotId+"  SesseionId:"+sessionId);
            // Empty postback and categories, caching and creative type set to ALL, and short
            // videos at high quality.
            NativeAdRequest request = new NativeAdRequest();
            request.setPostback("");
            request.setCategories("");
            request.setCachingPolicy(NativeAdRequest.CachingPolicy.ALL);
            request.setCreativeType(NativeAdRequest.CreativeType.ALL);
            request.setVideoLength(NativeAdRequest.VideoLength.SHORT);
            request.setVideoQuality(NativeAdRequest.VideoQuality.HIGH);
            ad.loadAd(request);
        } else {
            // An unknown type is only logged; neither onLoad nor onLoadFailed is called, so the
            // caller gets no result for this load.
            Logger.debug(Logger.TAG, "no appnext_type");
        }
    }
    /**
     * Builds a fresh banner listener only when the flow type is banner. loadAd calls it before
     * creating the BannerView, so the view gets this listener.
     */
    public void createBannerListener(AdBean flow, int index) {
        if ("banner".equals(flow.type)) {
            bannerListener = new BannerListener() {
                @Override
                public void onError(AppnextError appnextError) {
                    super.onError(appnextError);
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_BANNER_FAIL", "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_BANNER_FAIL" + "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);
                    Logger.debug(Logger.TAG, "APPNEXT_BANNER_AD request failed:" +
                            (appnextError != null ? appnextError.getErrorMessage() : ""));
                    // Every banner failure is reported with the fixed message "NETWORK_FAILD"; the
                    // SDK's own message only reaches the debug log.
                    AdLoadError error = new AdLoadError(adNode.slotId,"NETWORK_FAILD");
                    // Called without a null check, so adListener must be set before a banner load
                    // can fail.
                    adListener.onLoadFailed(error);
                }

                @Override
                public void onAdLoaded(String s) {
                    super.onAdLoaded(s);
                    Logger.debug(Logger.TAG, "APPNEXT_BANNER_AD request success ");
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_BANNER_FILLED" + "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_BANNER_FILLED", "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);
                    // Only the adapter is passed on; the caller gets the banner itself through
                    // getAdView.
                    adListener.onLoad(AppnextAdapter.this);
                }

                @Override
                public void adImpression() {
                    super.adImpression();
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_BANNER_SHOW" + "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_BANNER_SHOW", "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // The click is forwarded to the optional click listener before the click event
                    // is reported.
                    if (clickListener != null) {
                        clickListener.onAdClicked();
                    }
                    Logger.debug(Logger.REPORT,adNode.slotName+"_APPNEXT_BANNER_CLICK" + "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName+"_APPNEXT_BANNER_CLICK", "    Ad id:"+adNode.slotId+" sessionID:"+sessionId);

                }
            };
        }
    }


    @Override
    public AdNode getAdNode() {
        return adNode;
    }

    /**
     * Releases nothing; the banner view, interstitial and wrapped native ad stay referenced by
     * this adapter.
     */
    @Override
    public void release() {

    }

    @Override
    public void setAdListener(AdAdapterListener listener) {
        super.setAdListener(listener);
    }

    /**
     * Like setTouchListener and registerContainer below, this ignores its argument; banner clicks
     * reach callers only through setAdClickListener.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setTouchListener(View.OnTouchListener listener) {

    }

    /**
     * Returns the banner view from the last banner load, or null if none has been made. The
     * warning is logged on every call, whether or not a view exists.
     */
    @Override
    public View getAdView() {
        Logger.warn(Logger.TAG, "platform AppnextAdManger back data is null");
        return bannerView;
    }

    @Override
    public void registerContainer(ViewGroup container) {

    }

    /**
     * Non-null only after a native load succeeds; it is the NativeAdWrapper built in onAdLoaded.
     */
    @Override
    public AdData getBaseAd() {
        return adResult;
    }

    @Override
    public void setCancelable(AdCallback callback) {
        // The callback is stored here; no other code in this class reads the field.
        this.callback = callback;
    }

    @Override
    public void setAdClickListener(AdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public AdBean getAdExtras() {
        return flow;
    }

    /**
     * Always null for this adapter.
     */
    @Override
    public String getAdKey() {
        return null;
    }

    /**
     * A fixed type code, the same for banner, interstitial and native loads.
     */
    @Override
    public int getAdType() {
        return 11;
    }
}
