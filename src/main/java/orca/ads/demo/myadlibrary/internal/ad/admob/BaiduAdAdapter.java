/*
 * Loads one ad in one of three formats from the com.duapps.ad SDK, chosen by adBean.type: banner,
 * native or fullscreen interstitial. loadAd builds the SDK object, attaches a listener, starts the
 * load, draws a new UUID session id and reports a REQUEST event through Logger and EventTracker.
 * SDK callbacks report FILLED, FAIL or CLICK events and pass results to the inherited adListener:
 * banners go to onLoad, native ads go through handleNativeAd into a DuNativeAdWrapper held in
 * adData, and interstitials go to onLoadInterstitialAd as an AdSession. loadAd must run first,
 * because the callbacks and getters read the fields it sets.
 */
package orca.ads.demo.myadlibrary.internal.ad.admob;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.duapps.ad.InterstitialAd;
import com.duapps.ad.banner.BannerCloseStyle;
import com.duapps.ad.banner.BannerStyle;
import com.duapps.ad.AdLoadListener;

import java.util.UUID;

import orca.ads.demo.myadlibrary.internal.ad.AdClickListener;
import orca.ads.demo.myadlibrary.internal.ad.AdCallback;
import orca.ads.demo.myadlibrary.internal.ad.AdConstants;
import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError;
import orca.ads.demo.myadlibrary.internal.ad.AdSession;
import orca.ads.demo.myadlibrary.internal.ad.appnext.DuNativeAdWrapper;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdBean;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import orca.ads.demo.myadlibrary.internal.ad.config.AdConfig;
import orca.ads.demo.myadlibrary.internal.report.EventTracker;
import orca.ads.demo.myadlibrary.internal.storage.Logger;

/*
* 百度网盟广告适配器
* */
public class BaiduAdAdapter extends AdAdapter {
    /**
     * Only the field for the type passed to the latest loadAd is set by that call; the others keep
     * any value from earlier calls.
     */
    private com.duapps.ad.banner.BannerAdView bannerView;
    private Context mContext;
    private InterstitialAd interstitialAd;
    private com.duapps.ad.NativeAd2 nativeAd;

    /**
     * A fresh UUID for each loadAd, added to every event of that load so its request, fill, fail
     * and click can be matched. The listeners read this field when they fire, not when they are
     * created.
     */
    private String sessionId;

    private AdNode adNode;
    private AdSession interstitialSession;
    /**
     * Set only when a native ad loads; until then getBaseAd returns null and setAdClickListener
     * and trackClick do nothing.
     */
    private AdData adData;
    private int mIndex;
    private AdBean adBean;

    /**
     * adNode supplies the slot name and id used in every event name and log line.
     */
    public BaiduAdAdapter(Context context, AdNode adNode) {
        super(context);
        this.mContext = context;
        this.adNode = adNode;
        // 使用 ApplicationContext
        this.mContext = context.getApplicationContext();
    }

    @Override
    public void loadAd(int index, AdBean adBean) {
        Logger.debug(Logger.TAG, "baidu ad start load " + "   Ad id:" + adNode.slotId + " Ad name:" + adNode.slotName);
        this.adBean = adBean;
        mIndex=index;
        // The constant-first equals lets a null type reach the final else branch, which only logs
        // and never calls adListener.
        if ("banner".equals(adBean.type)) {
            // Integer.valueOf throws NumberFormatException if adBean.key is not numeric, so the
            // slot key must be a decimal integer.
            bannerView = new com.duapps.ad.banner.BannerAdView(mContext, Integer.valueOf(adBean.key),
                    5, new com.duapps.ad.banner.BannerAdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("ContentValues", "onAdLoaded");
                    Logger.debug(Logger.EVENT_TAG, adNode.slotName + "_BAIDU_BANNER_FILLED" + "    Ad id:" + adNode.slotId + "  SesseionId:" + sessionId);
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_BAIDU_BANNER_FILLED", "    Ad id:" + adNode.slotId + "  SesseionId:" + sessionId);
                    adListener.onLoad(BaiduAdAdapter.this);
                }

                @Override
                public void onError(String s) {
                    Log.d("ContentValues", "onError:" + s);
                    Logger.debug(Logger.EVENT_TAG, adNode.slotName + "_BAIDU_BANNER_FAIL" + "    Ad id:" + adNode.slotId + "  SesseionId:" + sessionId);
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_BAIDU_BANNER_FAIL", "    Ad id:" + adNode.slotId + "  SesseionId:" + sessionId);
                    AdLoadError adError = new AdLoadError();
                    // Banner and native failures report the slot id as the error code, while the
                    // interstitial branch reports adBean.key.
                    adError.code = adNode.slotId;
                    adError.message = s;
                    adListener.onLoadFailed(adError);
                }
            });
            bannerView.setBgStyle(BannerStyle.STYLE_BLUE);
            bannerView.setCloseStyle(BannerCloseStyle.STYLE_BOTTOM);
            bannerView.setGravity(Gravity.CENTER_HORIZONTAL);
            bannerView.load();
            sessionId = UUID.randomUUID().toString();

            Logger.debug(Logger.EVENT_TAG, adNode.slotName + "_BAIDU_BANNER_REQUEST" + "    Ad id:" + adNode.slotId+"  SesseionId:"+sessionId);
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_BAIDU_BANNER_REQUEST", "    Ad id:" + adNode.slotId+"  SesseionId:"+sessionId);
        } else if ("native".equals(adBean.type)) {
            nativeAd = new com.duapps.ad.NativeAd2(mContext, Integer.valueOf(adBean.key), 1);
            if (nativeAd != null) {
                nativeAd.setListener(nativeListener);
                nativeAd.load();
            }
            sessionId = UUID.randomUUID().toString();

            Logger.debug(Logger.EVENT_TAG, adNode.slotName + "_BAIDU_NATIVE_REQUEST" + "    Ad id:" + adNode.slotId+"  SesseionId:"+sessionId);
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_BAIDU_NATIVE_REQUEST", "    Ad id:" + adNode.slotId+"  SesseionId:"+sessionId);

        } else if ("fullscreen".equals(adBean.type)) {
            // The interstitial object is built once and reused on later fullscreen loads, with the
            // key from the first call.
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(mContext, Integer.parseInt(adBean.key), InterstitialAd.Type.SCREEN);
            }
            // Installed on every call, so it replaces the listener from any earlier load on the
            // reused object.
            interstitialAd.setInterstitialListener(new com.duapps.ad.InterstitialListener() {
                @Override
                public void onAdFail(int errorCode) {
                    Logger.debug(Logger.TAG, "appnext request error:" + errorCode);
                    AdLoadError adError = new AdLoadError();
                    adError.code = adBean.key;
                    // The SDK gives only an integer here, so message and detail both hold its
                    // string form.
                    adError.message = String.valueOf(errorCode);
                    adError.detail = String.valueOf(errorCode);
                    adListener.onLoadFailed(adError);
                }

                @Override
                public void onAdReceive() {
                    Logger.debug(Logger.TAG, "baidu request adLoaded:");
                    // Passes the interstitialSession field as it is when the ad arrives, which is
                    // the AdSession built just after load() below.
                    adListener.onLoadInterstitialAd(interstitialSession);
                }
            });

            sessionId = UUID.randomUUID().toString();

            Logger.debug(Logger.EVENT_TAG, adNode.slotName + "_BAIDU_INTERSTITIAL_REQUEST" + "    Ad id:" + adNode.slotId+"  SesseionId:"+sessionId);
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_BAIDU_INTERSTITIAL_REQUEST", "    Ad id:" + adNode.slotId+"  SesseionId:"+sessionId);

            interstitialAd.load();
            // The session wraps the same reused InterstitialAd together with the slot's AdNode.
            interstitialSession = new AdSession(mContext, interstitialAd, adNode);
        } else {
            Logger.debug(Logger.TAG, "no baidu_type");
        }
    }




    @Override
    public void setClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setTouchListener(View.OnTouchListener listener) {

    }

    @Override
    public void setCancelable(AdCallback stateListener) {

    }

    @Override
    public View getAdView() {


        Logger.warn(Logger.TAG, "platform baidu back data is null");

        // This is null unless a banner was requested. Native data is exposed through getBaseAd(), and
        // interstitials through onLoadInterstitialAd.
        return bannerView;
    }

    @Override
    public AdData getBaseAd() {
        // Returns the DuNativeAdWrapper from the most recent native load, or null if none has
        // loaded.
        return adData;
    }

    @Override
    public void setAdClickListener(AdClickListener mOnAdClickListener) {
        // Called before a native ad has loaded, the listener is dropped and not kept for later.
        if (adData != null) {
            Logger.debug(Logger.TAG, "baidu adpter mNativeAd setmOnAdClickListener");
            adData.clickCallback = mOnAdClickListener;
        }
    }

    @Override
    public void registerContainer(ViewGroup adContainer) {

    }

    @Override
    public AdNode getAdNode() {
        return adNode;
    }


    @Override
    public void trackClick() {
        if (getBaseAd() != null) {
            // The event suffix is looked up in AdConstants.eventNames by the data's ad type, and
            // the value after SessionId is the data's ad id, not the sessionId field.
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName +"_"+ AdConstants.eventNames[getBaseAd().getAdType()], "  Ad id:" + adNode.slotId + "Ad title:" + adData.getTitle() + " SessionId:" + adData.getAdId());
            // Marks the data as shown after the click event is reported.
            getBaseAd().markShown();
        }
    }

    @Override
    public AdBean getAdExtras() {
        // The bean from the latest loadAd call, or null before any load.
        return adBean;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public int getAdType() {
        return 9;
    }

    /**
     * 处理广告数据
     *
     * @param ad
     */
    private void handleNativeAd(com.duapps.ad.NativeAd2 ad, AdNode adNode,int index) {


        // A null ad returns here without any call to adListener, so the caller hears neither
        // success nor failure.
        if (ad == null) {
            return;
        }
        // A configured delay of 0 means unset; the fallback is 45 × 60 × 1000 = 2,700,000 ms.
        long mRemoteNetExpireDelay = AdConfig.getInstance(mContext).getNativeExpireDelay();
        if (mRemoteNetExpireDelay == 0) {
            mRemoteNetExpireDelay = 45 * 60 * 1000;//默认45分钟
        }
        if (ad != null) {

            // Uses mIndex and sessionId from the latest loadAd, so a new loadAd started before
            // this callback changes both.
            adData = new DuNativeAdWrapper(adBean, ad, adNode, sessionId, 9, mRemoteNetExpireDelay,mIndex);
        }
        Logger.debug(Logger.TAG, "设置内容广告超时时间：" + adData.expireDelayMillis);

        // The "_9" suffix matches the type 9 passed to DuNativeAdWrapper and returned by getAdType.
        EventTracker.getInstance(mContext).reportEvent(adNode.slotName +"_9", "    Ad id:" + adNode.slotId + "Ad title:" + adData.getTitle() + "  seesionID" + sessionId);
        // Listeners get the data before the adapter-level onLoad, so onLoad handlers can already
        // read it through getBaseAd().
        adListener.onAdRevealed(adData);
        // Native success reaches the caller through both onAdRevealed and onLoad, while banner
        // success uses only onLoad.
        adListener.onLoad(this);
        Logger.debug(Logger.TAG, "baidu native " + adData.getAdType() + "baidu ad adapter onLoad call back");


    }

    //百度原生广告监听
    AdLoadListener nativeListener = new AdLoadListener() {
        @Override
        public void onError(com.duapps.ad.NativeAd2 nativeAd, com.duapps.ad.AdError result) {
            // The SDK's error message and code go only to the log and event; the AdLoadError below
            // carries the fixed message OTHER.
            Logger.error(Logger.TAG, "baidu onNativeFail reason:" + result.getErrorMessage() + "---code:" + result.getErrorCode());
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_BAIDU_NATIVE_FAIL", "    Ad id:" + adNode.slotId+"errorCode:"+result.getErrorCode()+"  SesseionId:"+sessionId);
            AdLoadError adError = new AdLoadError();
            adError.code = adNode.slotId;
            adError.message = "OTHER";
            adListener.onLoadFailed(adError);
        }


        @Override
        public void onAdLoaded(com.duapps.ad.NativeAd2 mNativeAd) {
            // 成功回调
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_BAIDU_NATIVE_FILLED", "    Ad id:" + adNode.slotId+"  SesseionId:"+sessionId);
            // Reports FILLED before handleNativeAd, which reports the type event and notifies
            // adListener.
            handleNativeAd(mNativeAd, adNode,mIndex);
        }


        @Override
        public void onClick(com.duapps.ad.NativeAd2 result) {
            // 点击回调
            EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_BAIDU_NATIVE_CLICK", "    Ad id:" + adNode.slotId+"  SesseionId:"+sessionId);
            // Forwards the SDK click only when a native ad has loaded and a click listener was set
            // through setAdClickListener; otherwise only the log line below runs.
            if (adData != null && adData.clickCallback != null) {
                if (adData == null) {
                    Logger.debug(Logger.TAG, "baidu data is null");
                    return;
                }
                if (adData.clickCallback == null) {
                    Logger.debug(Logger.TAG, "baidu data is null");
                }
                Logger.debug(Logger.TAG, "baidu adapter mOnAdClickListener != null from network ");
                adData.clickCallback.onAdClicked();
            } else {
                Logger.debug(Logger.TAG, "baidu adapter mOnAdClickListener == null network onclick listener failed");
            }

        }
    };
}
