package net.evroto.applock.ads;

import android.view.View;

import java.util.List;

/**
 * 适配各种广告的ad view
 */
public interface AdView2 {

    /**
     * 原生广告 title的view的id,例如admob中的 NativeAdView.setHeadlineView(),需要传入title view
     */
    int getTitleId();

    /**
     * 原生广告 subtitle的view的id,这里特指原生广告内容部分
     */
    int getSubTitleId();

    /**
     * 原生广告 call2Action按钮的id,例如admob中的 NativeAdView.setCallToActionView(),需要传入call2Action view
     */
    int getCall2ActionButtonId();

    /**
     * 原生广告媒体view的id,例如admob中 NativoAdView.setMediaView(),需要传入MediaView
     */
    int getMediaContainerViewId();

    /**
     * 原生广告icon view的id,例如admob中 NativoAdView.setIconView(),需要传入IconView
     */
    int getIconContainerViewId();

    /**
     * 设置原生广告标题
     */
    void setTitle(String title);

    /**
     * 设置原生广告正文内容
     */
    void setDescription(String description);

    /**
     * 设置原生广告点击按钮文字
     */
    void setCall2Action(String callToAction);

    /**
     * 设置原生广告icon view
     */
    void setIconView(View view);

    /**
     * 设置原生广告媒体view
     */
    void setMediaView(View view);

    /**
     * 获取所有能跳转至商店的clickableViews
     */
    List<View> getClickableViews();

    /**
     * 获取title的view
     */
    View getTitleView();

    /**
     * 获取call to action的view
     */
    View getCall2ActionView();
}
