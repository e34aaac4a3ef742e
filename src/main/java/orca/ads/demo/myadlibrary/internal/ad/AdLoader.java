/*
 * Entry point that loads an ad for one slot. The constructor looks up the slot's AdNode config and
 * creates an AdRequester. The nested builder then writes size, transparency, caching, layout,
 * container and listener into those objects, and loadAd decides how to request. A request goes out
 * only when a config exists, the slot's random request chance passes, and the frequency and daily
 * limits allow it; each outcome is reported to EventTracker. Builder setters change the loader's
 * AdNode in place, so they must run before loadAd to take effect.
 */
package orca.ads.demo.myadlibrary.internal.ad;

import android.content.Context;
import android.view.ViewGroup;

import orca.ads.demo.myadlibrary.internal.ad.admob.AdRequester;
import orca.ads.demo.myadlibrary.internal.ad.appnext.AdStyleManager;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdLimitAdInfo;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import orca.ads.demo.myadlibrary.internal.ad.config.AdConfig;
import orca.ads.demo.myadlibrary.internal.preload.AdPreloadChecker;
import orca.ads.demo.myadlibrary.internal.report.EventTracker;
import orca.ads.demo.myadlibrary.internal.storage.Logger;
import orca.ads.demo.myadlibrary.internal.storage.PrefUtils;
import orca.ads.demo.myadlibrary.internal.storage.Prefs;

public class AdLoader {

    /**
     * Null when AdConfig has no node for slotId; loadAd then reports an event and requests
     * nothing.
     */
    private AdNode adNode = null; //存放广告的配置

    private AdRequester adRequester = null; //核心类，控制着广告的逻辑及数据等
    private Context mContext;
    private int layoutId;
    private ViewGroup adContainer;
    /**
     * Set through the builder's setPreload; it makes loadAd use the direct network path instead of
     * the cache path.
     */
    private boolean preloadRequested; //是否是预加载请求的广告
    public String slotId;
    private int nativeLayoutId;

    /**
     * @param context 程序上下文
     * @param slotId  广告的ID
     */

    public AdLoader(Context context, String slotId) {
        // Keeps the application context, so the loader does not hold on to an Activity.
        mContext = context.getApplicationContext();
        this.slotId = slotId;
        adNode = AdConfig.getInstance(mContext).getAdNodeBySlotId(slotId);
        // The requester is created even when there is no config, so setLoadListener can still
        // reach it.
        adRequester = new AdRequester(mContext);
        if (adNode != null) {
            Logger.debug(Logger.TAG, "logic -->      初始化广告的数据node-id:" + adNode.slotId + "   hashCode:" + adRequester.hashCode());
        }


    }

    /**
     * 广告请求入口 加载广告
     */

    public void loadAd() {

        if (adNode != null) {
            Logger.debug(Logger.TAG, "getAdNodeByAdId:" + adNode.slotId);
            Logger.debug(Logger.ALT_TAG, "getAdNodeByAdId:" + adNode.slotId);
            // 表示广告的配置存在

            Logger.debug(Logger.TAG, "logic -->      广告配置不为空，请求广告:nodeId:" + adNode.slotId + "slotName:" + adNode.slotName);
            Logger.debug(Logger.ALT_TAG, "logic -->      广告配置不为空，请求广告:nodeId:" + adNode.slotId + "slotName:" + adNode.slotName);

            // 检查是否满足请求广告的条件

            if (isRequestAllowed() && checkLimit(mContext, adNode)) {
                //预加载
                if (preloadRequested) {
                    //记录事件值
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_LOAD_AD_BY_PRELOAD",
                            "用户预加载，进行网络直接请求    Ad id:" + adNode.slotId + "  slotName:" + adNode.slotName);



                    // If the slot is already preloaded, nothing is requested and no callback fires
                    // here; otherwise the requester gets the number of flow groups and the
                    // container.
                    if (!AdPreloadChecker.getInstance().isPreloaded(adNode)) {
                        // 预加载
                        adRequester.request(adNode, adNode.flow.size(), false, adContainer);

                    }
                } else {

                    //记录事件值
                    EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_LOAD_AD_BY_CACHE_LOGIC",
                            "请求缓存数据，按照缓存策略执行    Ad id:" + adNode.slotId +
                                    " slotName:" + adNode.slotName);
                    //  直接去缓存检测是否有广告及展示广告等工作。
                    adRequester.requestFromCache(adNode, adContainer);

                }

            } else {

                // Reached when either the chance roll or the limit check fails; && stops after a
                // failed roll, so checkLimit is not evaluated in that case.
                EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_LOAD_AD_NO_PASS_LIMIT_CONDITION",
                        "限制条件没有通过，此次不请求广告！    " + "Ad id:" + adNode.slotId + "  slotName:" + adNode.slotName);


            }

        } else {

            // No config for the slot: only an event is reported, and this method makes no listener
            // callback.
            EventTracker.getInstance(mContext).reportEvent("REQUEST_ADNODE_DATA_IS_NULL_","logic -->      广告的配置为空，没有检测到当前的slotId!");


        }


    }

    /**
     * 广告build类，构建者模式
     */

    public static class AdLoaderBuilder {

        private final Context mContext;

        /**
         * Either built from the slot id or supplied by the caller; every setter mutates it, and
         * build returns this same instance.
         */
        private AdLoader adLoader;

        public AdLoaderBuilder(Context context, String adId) {
            mContext = context.getApplicationContext();
            adLoader = new AdLoader(mContext, adId);

        }

        /**
         * Wraps an existing loader, so the setters change that loader's state in place.
         */
        public AdLoaderBuilder(Context context, AdLoader adLoader) {
            mContext = context.getApplicationContext();
            this.adLoader = adLoader;

        }


        /**
         * 设置广告预加载
         *
         * @param preload 是否处理预加载的请求方式发起
         * @return
         */
        public AdLoaderBuilder setPreload(boolean preload) {

            // The constructor always creates a requester, so in practice only a null loader skips
            // storing the flag.
            if (adLoader != null) {
                if (adLoader.adRequester != null) {
                    adLoader.preloadRequested = preload;
                }
            }
            return this;

        }


        /**
         * 设置高度
         *
         * @param height 广告的应展示的高
         * @return
         */
        public AdLoaderBuilder setHeight(int height) {

            if (adLoader != null) {

                if (adLoader.adNode != null) {
                    // Writes into the slot's AdNode, so the call has no effect when the slot has
                    // no config.
                    adLoader.adNode.height = height;
                }


            }

            return this;
        }

        /**
         * 设置宽度
         *
         * @param width
         * @return
         */
        public AdLoaderBuilder setWidth(int width) {

            if (adLoader != null) {

                if (adLoader.adNode != null) {
                    adLoader.adNode.width = width;
                }

            }
            return this;


        }

        public AdLoaderBuilder setTransparent(boolean transparent) {


            if (adLoader != null) {

                if (adLoader.adNode != null) {
                    adLoader.adNode.transparent = transparent;
                }

            }

            return this;

        }


        /**
         * 设置不可以缓存
         *
         * @param isNoCached 广告能不能缓存
         * @return
         */
        public AdLoaderBuilder setNotCache(boolean isNoCached) {

            if (adLoader != null) {

                if (adLoader.adNode != null) {
                    // Only the node's notCache flag is set.
                    adLoader.adNode.notCache = isNoCached;
                }

            }
            return this;
        }


        /**
         * 设置广告布局
         *
         * @param layoutId 广告展示的容器id
         * @return
         */

        public AdLoaderBuilder setLayoutId(int layoutId) {
            //布局id赋值
            adLoader.nativeLayoutId = layoutId;
            // Both layout fields receive the same id.
            adLoader.layoutId = layoutId;
            //动态设置布局样式
            AdStyleManager.applyLayout(layoutId,layoutId);


            // Every flow entry is visited, but only mopub entries take the layout as nativeStyle,
            // and only when layoutId is above 100; any other id logs an error for each entry. With
            // 2 groups of 3 entries and layoutId 50, both the warning and the error are logged six
            // times.
            if (adLoader.adNode != null) {
                if (adLoader.adNode.flow != null) {

                    for (int i = 0; i < adLoader.adNode.flow.size(); i++) {
                        for (int j = 0; j < adLoader.adNode.flow.get(i).size(); j++) {

                            Logger.warn(Logger.TAG, " if you use this method,  you'll take very special care of native ad style !!!!set every flow native " + layoutId);
                            if (layoutId > 100) {
                                if (adLoader.adNode.flow.get(i).get(j).platform.equals("mopub")) {
                                    // The layout is also saved under a key made of slotId followed
                                    // by slotName; for example, slot 7 named home gives the key
                                    // 7home.
                                    adLoader.adNode.flow.get(i).get(j).nativeStyle = layoutId;
                                    //保存布局信息
                                    Prefs.putString(mContext, "" + adLoader.adNode.slotId + adLoader.adNode.slotName, String.valueOf(layoutId));

                                }

                            } else {
                                Logger.error(Logger.TAG,"AdSDK："+"   LayoutID   error");
                            }


                        }

                    }


                }

            }
            return this;
        }


        /**
         * 设置广告的容器 用以展示广告
         *
         * @param container
         * @return
         */
        public AdLoaderBuilder setContainer(ViewGroup container) {

            // The container is only stored here and is handed to the requester when loadAd runs,
            // so it can be set in any builder order before loading.
            adLoader.adContainer = container;

            return this;


        }


        /**
         * 加载广告的结果回调接口
         *
         * @param listener
         * @return AdLoaderBuilder
         */
        public AdLoaderBuilder setLoadListener(NativeAdLoadListener listener) {


            //设置广告加载结果的回调接口
            adLoader.adRequester.setListener(listener);


            return this;

        }

        /**
         * No validation happens here, so a loader whose slot has no config still builds and later
         * fails only in loadAd's reporting branch.
         */
        public AdLoader build() {


            return adLoader;

        }


    }


    /**
     * 判断是否满足请求广告的条件
     *
     * @return true满足，反之
     */


    private boolean isRequestAllowed() {
        // 判断权重 配置文件中关于chance的设置
        AdNode adNode = AdConfig.getInstance(mContext).getAdNodeBySlotId(AdLoader.this.adNode.slotId);

        // Looks the node up again by slot id; if AdConfig no longer has it, the request is denied.
        if (adNode == null) {
            Logger.debug(Logger.TAG, "init params Context is NULL");
            return false;
        }
        int requestChance = adNode.requestChance;
        Logger.debug(Logger.TAG, "request_chance is:" + requestChance);
        // A chance of 0 always allows the request; 1 to 100 is compared against a random roll; any
        // other value denies it. With a chance of 30, a roll of 30 allows the request and a roll
        // of 31 denies it.
        if (requestChance == 0) {
            return true;
        } else if (requestChance > 0 && requestChance <= 100) {
            int myNum = PrefUtils.randomPercent();
            Logger.debug(Logger.TAG, "random number is " + myNum);
            if (myNum <= requestChance) {
                Logger.debug(Logger.TAG, "myNum < chance -- request");
                return true;
            }
        } else {
            return false;
        }
        return false;

    }


    /**
     * 广告Limit方法控制请求条件
     *
     * @param aContext 上下文
     * @param adNode   广告的配置数据
     * @return true满足条件，false 不满足条件
     */

    public static boolean checkLimit(Context aContext, AdNode adNode) {

        // Starts as allowed, so a slot whose frequency or daily times is 0 or less is never
        // limited; for example, frequency 0 with daily times 5 skips the check.
        boolean result = true;

        float adLimitFrequency = adNode.frequency; //  广告频率最小值
        float adLimitRequestTimes = adNode.dailyTimes; // 广告每日请求最大值


        if (adLimitFrequency > 0 && adLimitRequestTimes > 0) {

            // Both limits and the slot id are passed on unchanged to a limit object, and its
            // verdict becomes the result.
            result = checkAdLimit(aContext, adNode.slotId, adLimitFrequency, adLimitRequestTimes);

        }


        if (result) {
            Logger.debug(Logger.TAG, "logic -->      满足limit的请求条件。");
        } else {


            Logger.error(Logger.TAG, "logic -->      不满足limit的请求条件，展示次数过多。");

        }
        return result;
    }

    /**
     * 限制广告展示的频率及次数
     *
     * @param adLimitFrequency    频率最小值
     * @param adLimitRequestTimes 一天内请求的最大数量
     * @return true满足条件，false 不满足条件
     */


    private static boolean checkAdLimit(Context aContext, String adId, float adLimitFrequency, float adLimitRequestTimes) {
        // Builds a new AdLimitAdInfo on every call, loads it with the context, both limits and the
        // slot id, and returns its isWithinLimit answer.
        AdLimitAdInfo limitInfo = new AdLimitAdInfo();
        limitInfo.setLimitParams(aContext, adLimitFrequency, adLimitRequestTimes, adId);
        return limitInfo.isWithinLimit();


    }


}
