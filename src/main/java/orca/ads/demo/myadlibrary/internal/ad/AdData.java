/*
 * Base class for an ad loaded from any network. It records the load time for expiry checks,
 * whether the ad has been shown, and the config node, callbacks and extras attached to it.
 * Subclasses override the content getters and the view-registration hooks, which by default return
 * null or do nothing.
 */
package orca.ads.demo.myadlibrary.internal.ad;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import orca.ads.demo.myadlibrary.internal.ad.bean.AdBean;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 *
 * 广告的展示view各个平台的广告行为接口，涉及到对广告的展示，移除，点击各种操作
 */
public abstract class AdData {
    protected String adId;
    protected double starRating=4.5;
    /**
     * Taken in wall-clock time when the object is built; isExpired measures the ad's age from this
     * value.
     */
    protected  long loadTimeMillis = System.currentTimeMillis();

    private boolean shown;
    /**
     * Boot-relative monotonic time, captured in the constructor.
     */
    private long startElapsedMillis;
    private int showCount=0;


    /**
     * Defaults to 0, so an ad whose delay is never set counts as expired as soon as isExpired is
     * called.
     */
    public long expireDelayMillis; //过期的延时

    public AdNode adNode; //广告node
    public AdCallback cancelable;//广告取消的回调接口


    public int flowLevel;

    public View.OnClickListener clickListener;
    public AdClickListener clickCallback;
    public AdBean adExtras;

    private int adType; //广告的类型


    protected AdData(){
        startElapsedMillis = SystemClock.elapsedRealtime();
    }

    /**
     *
     * 广告是否展示在屏幕上
     * @return
     */
    public boolean isShown() {
        return shown;
    }

    /**
     *
     * 做广告展示的标记
     */
    public void markShown() {
        shown = true;
    }



    /**
     *
     * 广告缓存数据是否过期
     * @return
     */
    public boolean isExpired(){

        // Example: an ad loaded at 1000 ms with a 3000 ms delay reports expired once the clock
        // reads 4000 ms or later.
        return (System.currentTimeMillis()-loadTimeMillis)>=expireDelayMillis;

    }
    public int getAdType(){
        return adType;
    }

    public void setAdType(int adType){
        this.adType=adType;
    }


    public double getStarRating(){
        return starRating;
    }
    /**
     *
     * 广告id的获取
     * @return
     */
    public String getAdId() {
        return adId;
    }


    /**
     *
     *  以广告id的哈希值作为对象的哈希值
     * @return
     */
    @Override
    public int hashCode() {


        // Subclasses must assign adId before the object is hashed, or this throws
        // NullPointerException.
        return adId.hashCode();
    }


    public String getCoverImageUrl() {
        return null;
    }

    /**
     *
     *  展示广告的内容
     * @return
     */
    public String getBody() {
        return null;
    }
    /**
     *
     * 展示广告点击按钮
     * @return
     */

    public String getCallToAction() {
        return null;
    }


    public Object getExtras() {
        return null;
    }

    public String getAdChoicesUrl() {
        return null;
    }

    public void setTouchListener(View.OnTouchListener listener) {}

    public void registerViews(View clickableViews, View creativeView) {}


    public void registerViewForInteraction(Context context, View adView) {}
    public void registerCloseView(Context context, View closeView) {}


    public String getIconImageUrl() {
        return null;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return null;
    }

    public String getTitle() {
        return null;
    }

}
