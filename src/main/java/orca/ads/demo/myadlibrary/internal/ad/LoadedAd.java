package orca.ads.demo.myadlibrary.internal.ad;

import android.view.View;
import android.view.ViewGroup;

import orca.ads.demo.myadlibrary.internal.ad.bean.AdBean;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 *
 * 定义广告相关展示行为的接口
 */
public interface LoadedAd {


    /**
     *
     * 获取广告封面图片的URL
     * @return  返回广告封面图片的URL
     */
    String getCoverImageUrl();


    /**
     * Platform-specific extra data attached to the ad.
     */
    AdBean getAdExtras();

    /**
     *
     *获取广告各个平台统一的信息
     * @return  返回广告的基本内容信息
     */
    AdData getBaseAd();

    /**
     *
     * 获取广告的配置信息
     * @return  返回广告的配置数据
     */
    AdNode getAdNode();

    /**
     * 广告的释放方法
     */
    void release();

    /**
     *
     * 广告的点击事件
     * @param listener 点击事件的监听器
     */

    void setClickListener(View.OnClickListener listener);


    /**
     *
     * 广告点击回调接口
     * @param adClickListener 点击成功的回调
     */
    void setAdClickListener(AdClickListener adClickListener);


    /**
     *
     * 广告取消的响应事件接口，在广告取消的时候会回调
     * @param callback 广告取消的回调
     */

    void setCancelable(AdCallback callback);


    /**
     *
     * 触摸事件的监听
     * @param listener 触摸事件的监听器
     */
    void setTouchListener(View.OnTouchListener listener);

    /**
     *
     * 广告视图的注册
     * @param container 展示广告的视图容器
     */
    void registerContainer(ViewGroup container);


    /**
     *
     * 广告展示的视图
     * @return 返回广告展示的视图
     */
    View getAdView();


}
