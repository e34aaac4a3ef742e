/*
 * A banner view that fetches native ads and shows each one as a page in a ViewPager the user
 * cannot swipe, while a TextSwitcher steps through the description one wrapped line at a time.
 * load() calls startAutoPlay, which schedules FetchTask on a background thread. FetchTask either
 * posts AD_SHOW to the handler or, after one retry, gives up: it hides the banner and schedules a
 * refill every 30 minutes. All view changes run in the handler. The listener gets at most one
 * callback, guarded by callbackSent, which only initAd resets. onDestroy sets destroyed, so any
 * later start method returns before it creates an executor.
 */
package com.duapps.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.duapps.ad.AdCallback;
import com.applock.lockitpro.R;
import com.duapps.ad.NativeAd2;
import com.duapps.ad.banner.view.BannerPageTransformer;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.image.ImageLoadListener;
import com.duapps.ad.base.image.ImageLoader;
import com.duapps.ad.internal.strategy.ConfigManager;
import com.duapps.ad.stats.AdStats;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * banner广告自定义view
 */
public class BannerAdView extends RelativeLayout {

    /**
     * Used for inflating layouts, loading resources, reporting close events and looking up the
     * strategy.
     */
    private Context context;
    /**
     * Both values are passed to NativeAd2. placementId also keys the strategy lookup and the close
     * report.
     */
    private int placementId, adCount;
    /**
     * Holds 10000 ms until startAutoPlay replaces it with the strategy's interval, before
     * FetchTask is scheduled.
     */
    private int refreshInterval = 10 * 1000;
    /**
     * Each stop method below shuts its executor down and sets it to null, so the next start
     * creates a fresh single-thread scheduler.
     */
    private ScheduledExecutorService fetchExecutor;
    private ScheduledExecutorService switchExecutor;
    private ScheduledExecutorService refillExecutor;
    private BannerAdViewPager viewPager;
    private BannerPagerAdapter pagerAdapter;
    /**
     * The adapter holds this same list object, so showAd appends here and getCount sees the change
     * after notifyDataSetChanged.
     */
    private List<NativeAd2> adList = new ArrayList<NativeAd2>();
    private TextView switcherTextView, descTextView;
    private TextSwitcher descSwitcher;

    private final static String TAG = "BannerAdView";

    private int switcherIndex = 0;
    /**
     * Filled lazily on a switch tick from switcherTextView's wrapped lines, and cleared by each
     * AD_SHOW so that the new ad's text is split again.
     */
    private ArrayList<String> descList;
    private NativeAd2 nativeAd;
    /**
     * FetchTask allows one extra fill() while no ad is loaded. Both a successful fetch and
     * startAutoPlay reset it to 0.
     */
    private int retryCount = 0;
    /**
     * The page that instantiateItem inflated most recently. showAd registers the newest ad on its
     * banner_rl.
     */
    private View currentItemView;
    private BannerStyle bgStyle = BannerStyle.STYLE_BLUE;
    private BannerCloseStyle closeStyle = BannerCloseStyle.STYLE_BOTTOM;
    private ImageView closeView;
    /**
     * AD_HIDE clears this so that a delayed AD_VISIBLE queued by scheduleShow cannot show the
     * banner again. startAutoPlay sets it back to true.
     */
    private boolean visible = true;
    /**
     * stopSwitching sets this flag. The next switch tick that finds more than one line restarts
     * the switch schedule once and clears it.
     */
    private boolean switchPending = false;
    /**
     * onDestroy sets this and nothing clears it.
     */
    private boolean destroyed = false;
    private BannerAdListener listener = null;
    private boolean callbackSent = false;

    /**
     * 显示广告
     */
    private static final int AD_SHOW = 0x01;

    /**
     * 文案下滑
     */
    private static final int AD_DESC_SWITCHER = 0x02;

    /**
     * 广告没了，拉取新的
     */
    private static final int AD_REFILL = 0x03;

    /**
     * 完全隐藏广告
     */
    private static final int AD_HIDE = 0x04;

    /**
     * 显示广告
     */
    private static final int AD_VISIBLE = 0x05;

    private static final int AD_START = 0x06;

    private static final int AD_FINISH = 0x07;

    /**
     * Forwards the ad's start and finish events to the handler as AD_START and AD_FINISH messages.
     */
    private AdCallback adCallback = new AdCallback() {

        @Override
        public void onStart() {
            Message msg = Message.obtain();
            msg.what = AD_START;
            handler.sendMessage(msg);
        }

        @Override
        public void onFinish() {
            Message msg = Message.obtain();
            msg.what = AD_FINISH;
            handler.sendMessage(msg);
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the view. FetchTask sends its view changes here from the executor thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The order matters. Clearing the old lines makes the next tick split the new ad's
            // text. Stopping and then starting restarts the switch schedule from its immediate
            // first tick. scheduleShow then queues a reveal 3 s later.
            if (msg.what == AD_SHOW) {
                if (descList != null && descList.size() > 0) {
                    clearDescList();
                }
                showAd(msg);
                //当前滚动特效停止、重新计算内容后，重新滚动
                stopSwitching();
                startSwitching();
                scheduleShow();
            } else if (msg.what == AD_DESC_SWITCHER) {
                // The split happens at tick time because the TextView has line breaks only after
                // layout. An empty result leaves descList empty, so the next tick tries again.
                if (descList == null || descList.size() <= 0) {
                    descList = (ArrayList<String>) splitLines(switcherTextView);
                }
                if (descList != null && descList.size() > 0) {
                    AdLog.d(TAG, "mSwitcherCount:" + switcherIndex + ",mDescStrList.size():" + descList.size());
                    switcherIndex++;
                    //更新描述，将计算好的内容一条一条放入descSwitcher
                    if (descList.size() > 1) {
                        if (descSwitcher != null) {
                            String desc = descList.get(switcherIndex % descList.size());
                            if (!TextUtils.isEmpty(desc)) {
                                descSwitcher.setText(desc);
                            }
                        }
                        if (switchPending) {
                            switchPending = false;
                            startSwitching();
                        }
                    } else {
                        stopSwitching();
                    }
                }
            } else if (msg.what == AD_REFILL) {
                AdLog.d(TAG, "refill ad");
                // RefillTask sends this every 30 minutes after a fetch has given up. It starts
                // fetching again with retries reset.
                startAutoPlay();
            } else if (msg.what == AD_HIDE) {
                visible = false;
                setVisibility(View.GONE);
            } else if (msg.what == AD_VISIBLE) {
                if (visible) {
                    setVisibility(View.VISIBLE);
                }
            } else if (msg.what == AD_START) {
            }
        }
    };

    /**
     * 广告关闭事件
     */
    private OnClickListener closeListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Reports the close, hides through the handler, then destroys, so no fetch, switch or
            // refill is scheduled again.
            AdStats.reportClose(context, placementId);
            Message msg = Message.obtain();
            msg.what = AD_HIDE;
            handler.sendMessage(msg);
            onDestroy();
        }
    };

    /**
     * banner广告类构造函数
     *
     * @param cxt         上下文
     * @param pid         广告位id
     * @param count       拉取的广告数
     * @param adlistener  广告加载监听
     */
    public BannerAdView(Context cxt, int pid, int count, BannerAdListener adlistener) {
        super(cxt);
        context = cxt;
        placementId = pid;
        adCount = count;
        this.listener = adlistener;
        initAd();
    }

    /**
     * Builds the views and pager here only when no ad is loaded yet, and starts a fill at the same
     * time. Otherwise startAutoPlay builds them, because pagerAdapter is still null.
     */
    private void initAd() {
        callbackSent = false;
        nativeAd = new NativeAd2(context, placementId, adCount);
        if (!nativeAd.isAdLoaded()) {
            nativeAd.fill();
            initViews();
            setupPager();
        }
        nativeAd.setAdCallback(adCallback);
    }

    private void initViews() {
        View viewBanner = LayoutInflater.from(context).inflate(R.layout.duapps_ad_banner_layout, null);
        viewPager = viewBanner.findViewById(R.id.viewpager);
        // With paging off, pages change only through setCurrentItem in showAd.
        viewPager.setPagingEnabled(false);
        addView(viewBanner);
    }

    private void showAd(Message msg) {
        // getItemPosition returns POSITION_NONE, so the notify call rebuilds the pages. The pager
        // then moves to the newest ad; the third ad added goes to item 2.
        adList.add((NativeAd2) msg.obj);
        pagerAdapter.notifyDataSetChanged();
        if (adList != null && adList.size() > 0) {
            if (currentItemView != null && adCallback != null) {
                NativeAd2 ad = adList.get(adList.size() - 1);
                if (ad != null) {
                    ad.registerView(currentItemView.findViewById(R.id.banner_rl));
                    ad.setAdCallback(adCallback);
                }
            }
        }
        viewPager.setCurrentItem(adList.size() - 1);
    }

    private void setupPager() {
        // The list is cleared rather than replaced because the new adapter is given this same list
        // object.
        viewPager.removeAllViews();
        adList.clear();
        pagerAdapter = new BannerPagerAdapter(adList, viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setPageTransformer(true, new BannerPageTransformer());
        // Makes page transitions take 3000 ms, using the overshoot scroller that setScrollDuration
        // installs.
        setScrollDuration(viewPager, 3000);
    }

    /**
     * 拉取广告
     */

    public void load() {
        startAutoPlay();
    }

    /**
     * The style must not be null, because a switch on a null enum throws NullPointerException. It
     * affects only pages inflated afterwards.
     */
    public void setBgStyle(BannerStyle style) {
        switch (style) {
            case STYLE_BLUE:
                bgStyle = BannerStyle.STYLE_BLUE;
                break;
            case STYLE_GREEN:
                bgStyle = BannerStyle.STYLE_GREEN;
                break;
            default:
                bgStyle = BannerStyle.STYLE_BLUE;
                break;
        }
    }

    /**
     * The same null rule applies. Only pages created later by instantiateItem read closeStyle.
     */
    public void setCloseStyle(BannerCloseStyle style) {
        switch (style) {
            case STYLE_TOP:
                closeStyle = BannerCloseStyle.STYLE_TOP;
                break;
            case STYLE_BOTTOM:
                closeStyle = BannerCloseStyle.STYLE_BOTTOM;
                break;
            default:
                closeStyle = BannerCloseStyle.STYLE_BOTTOM;
                break;
        }
    }

    /**
     * 初始化要滚动的描述文案
     *
     * @param switcher     TextSwitcher
     * @param initialDesc  初始显示的描述文案
     */
    private void setupDescSwitcher(TextSwitcher switcher, final String initialDesc) {
        // TextSwitcher asks the factory for its child views, so switcherTextView ends up pointing
        // at the child made most recently, and splitLines reads that one.
        descSwitcher = switcher;
        switcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                switcherTextView = new TextView(context);
                switcherTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                switcherTextView.setTextColor(getResources().getColor(R.color.banner_desc_text_color));
                switcherTextView.setMaxLines(1);
                if (!TextUtils.isEmpty(initialDesc)) {
                    switcherTextView.setText(initialDesc);
                }
                return switcherTextView;
            }
        });
        switcher.setInAnimation(context, R.anim.banner_enter_bottom);
        switcher.setOutAnimation(context, R.anim.banner_leave_top);

    }

    /**
     * 启动自动拉取
     */
    private void startAutoPlay() {
        AdLog.d(TAG, "autoPlay");
        // Resets the retry count and visibility, and builds the views if initAd skipped them
        // because an ad was already loaded.
        retryCount = 0;
        visible = true;
        if (pagerAdapter == null) {
            initViews();
            setupPager();
        }
        refreshInterval = ConfigManager.getInstance(context).getStrategy(placementId, true, false).interval;
        // The old schedule is stopped before the destroyed check, so a destroyed view is left with
        // no fetch executor.
        stopFetch();
        if (destroyed) {
            return;
        }
        fetchExecutor = Executors.newScheduledThreadPool(1);
        // The first fetch runs after 3000 ms. Each later run starts refreshInterval ms after the
        // previous one finishes.
        fetchExecutor.scheduleWithFixedDelay(new FetchTask(), 3000, refreshInterval, TimeUnit.MILLISECONDS);
    }

    /**
     * 获取所有文案，在广告拉取下来后调用
     *
     * @param tv
     * @return
     */
    private List<String> splitLines(TextView tv) {
        // Cuts the text at each line's start and end offsets in the Layout. For example, "Fast
        // cleaner for all apps" wrapped after "cleaner " gives "Fast cleaner " and "for all apps".
        // It returns an empty list when tv is null or not yet laid out.
        List<String> result = new ArrayList<String>();
        if (tv != null) {
            Layout textLayout = tv.getLayout();
            int lineCount = tv.getLineCount();
            CharSequence text = tv.getText();// 获取TextView的内容
            StringBuilder sb = new StringBuilder(text.toString());
            if (textLayout != null) {
                for (int i = 0; i < lineCount; i++) {
                    result.add(sb.subSequence(textLayout.getLineStart(i), textLayout.getLineEnd(i)).toString());
                }
            }
        }
        return result;
    }

    private void setScrollDuration(ViewPager pager, int duration) {
        Field mScroller = null;
        try {
            // Reflection swaps ViewPager's private mScroller field for a BannerScroller. If the
            // field is missing or inaccessible, the stack trace is printed and the default
            // scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            BannerScroller scroller = new BannerScroller(pager.getContext(), new OvershootInterpolator(0.6f));
            mScroller.set(pager, scroller);
            scroller.setDuration(duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏广告到显示广告间隔
     */
    private void scheduleShow() {
        // The message is acted on only if visible is still true when it arrives 3000 ms later.
        Message msg = Message.obtain();
        msg.what = AD_VISIBLE;
        handler.sendMessageDelayed(msg, 3000);
    }

    /**
     * 启动描述文案滑动
     */
    private void startSwitching() {
        // Shutting down the previous executor keeps at most one switch schedule. The first run is
        // immediate and each run posts its message 2000 ms late, so the first line change comes
        // about 2 s after the start, then roughly every 3 s.
        if (switchExecutor != null) {
            switchExecutor.shutdown();
            switchExecutor = null;
        }
        if (destroyed) {
            return;
        }
        switchExecutor = Executors.newScheduledThreadPool(1);
        switchExecutor.scheduleWithFixedDelay(new SwitchTask(), 0, 3000, TimeUnit.MILLISECONDS);
    }

    private void clearDescList() {
        descList.clear();
        descList = null;
        descSwitcher.setText("");
        switcherTextView.setText("");
        switcherIndex = 0;
    }

    /**
     * 广告销毁<p><p>
     * 开发者需要在onDestroy回调时调用该方法。
     */
    public void onDestroy() {
        // The flag is set before the executors are shut down, so start calls that come later bail
        // out.
        destroyed = true;
        stopFetch();
        stopSwitching();
        stopRefill();
    }

    private class RefillTask implements Runnable {

        @Override
        public void run() {
            // Sends AD_REFILL to the handler 2000 ms later. The handler then restarts fetching in
            // startAutoPlay.
            handler.sendEmptyMessageDelayed(AD_REFILL, 2000);
        }
    }

    private class SwitchTask implements Runnable {

        @Override
        public void run() {
            // Only queues the message. The line change itself happens on the handler's thread.
            handler.sendEmptyMessageDelayed(AD_DESC_SWITCHER, 2000);
        }
    }

    private void stopRefill() {
        if (refillExecutor != null) {
            refillExecutor.shutdown();
            refillExecutor = null;
        }
    }

    private void stopFetch() {
        if (fetchExecutor != null) {
            fetchExecutor.shutdown();
            fetchExecutor = null;
        }
    }

    private void stopSwitching() {
        // Sets the pending flag even when no executor is running, so a later tick can restart
        // switching.
        switchPending = true;
        if (switchExecutor != null) {
            switchExecutor.shutdown();
            switchExecutor = null;
        }
    }

    /**
     * FetchTask runs on its own thread; the listener hears the result on the main thread.
     */
    private void notifyListener(final String error) {
        // Takes the listener at call time and runs the callback on the handler's thread. A null
        // error means success and calls onAdLoaded.
        final BannerAdListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    target.onAdLoaded();
                } else {
                    target.onError(error);
                }
            }
        });
    }

    private class FetchTask implements Runnable {

        @Override
        public void run() {
            // A null nativeAd reports an error once. Neither branch below then fetches anything.
            if (nativeAd == null) {
                AdLog.d(TAG, "nativeAd==null");
                if (listener != null && !callbackSent) {
                    notifyListener("nativead is null");
                    callbackSent = true;
                }
            }
            // The first ad successfully taken sends onAdLoaded. Each ad is posted as AD_SHOW 500
            // ms later.
            if (nativeAd != null && nativeAd.isAdLoaded()) {
                retryCount = 0;
                NativeAd2 ad = nativeAd.getAd();
                if (ad != null) {
                    if (listener != null && !callbackSent) {
                        notifyListener(null);
                        callbackSent = true;
                    }
                    Message msg = Message.obtain();
                    msg.what = AD_SHOW;
                    msg.obj = ad;
                    handler.sendMessageDelayed(msg, 500);
                } else {
                    if (listener != null && !callbackSent) {
                        notifyListener("no ad");
                        callbackSent = true;
                    }
                }
            } else {
                // Example with a 10 s interval: at 3 s nothing is loaded, so fill() runs and
                // retryCount becomes 1. If there is still nothing at about 13 s, the task gives
                // up, reports "no ad", hides the banner and schedules a refill every 1,800,000 ms.
                // The null check keeps that refill from being scheduled twice.
                if (retryCount < 1 && nativeAd != null) {
                    AdLog.d(TAG, "拉取广告");
                    retryCount++;
                    nativeAd.fill();
                } else if (nativeAd != null) {
                    if (listener != null && !callbackSent) {
                        notifyListener("no ad");
                        callbackSent = true;
                    }
                    stopFetch();
                    stopSwitching();
                    if (destroyed) {
                        return;
                    }
                    if (refillExecutor == null) {
                        AdLog.d(TAG, "没有广告了，半小时后再拉取");
                        refillExecutor = Executors.newScheduledThreadPool(1);
                        refillExecutor.scheduleWithFixedDelay(new RefillTask(), 30 * 60 * 1000, 30 * 60 * 1000, TimeUnit.MILLISECONDS);
                    }
                    Message msg = Message.obtain();
                    msg.what = AD_HIDE;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Provides one page per ad in the shared list. The pager's views are the page objects
     * themselves.
     */
    private class BannerPagerAdapter extends PagerAdapter implements OnClickListener {
        List<NativeAd2> ads = null;
        ViewPager pager = null;

        BannerPagerAdapter(List<NativeAd2> ads, ViewPager pager) {
            this.ads = ads;
            this.pager = pager;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final NativeAd2 ad = ads.get(position);
            if (ad != null) {
                // Each new page takes over currentItemView, closeView and descTextView, so those
                // fields always refer to the most recent page.
                currentItemView = LayoutInflater.from(context).inflate(R.layout.duapps_ad_banner_item, null);
                RelativeLayout rl = currentItemView.findViewById(R.id.banner_rl);
                //设置banner背景和关闭按钮样式，描述滚动样式，动画效果，按钮样式
                if (bgStyle == BannerStyle.STYLE_GREEN) {
                    rl.setBackgroundResource(R.drawable.banner_ad_green_bg_selector);
                } else {
                    rl.setBackgroundResource(R.drawable.banner_ad_bg_selector);
                }
                // Only one of the two close icons is shown. Either one triggers closeListener.
                if (closeStyle == BannerCloseStyle.STYLE_TOP) {
                    closeView = currentItemView.findViewById(R.id.banner_close_top_iv);
                    closeView.setVisibility(View.VISIBLE);
                    currentItemView.findViewById(R.id.banner_close_bottom_iv).setVisibility(View.GONE);
                } else {
                    closeView = currentItemView.findViewById(R.id.banner_close_bottom_iv);
                    closeView.setVisibility(View.VISIBLE);
                    currentItemView.findViewById(R.id.banner_close_top_iv).setVisibility(View.GONE);
                }
                closeView.setOnClickListener(closeListener);
                final ImageView iconView = currentItemView.findViewById(R.id.banner_icon);
                TextView titleView = currentItemView.findViewById(R.id.banner_title);
                descTextView = currentItemView.findViewById(R.id.banner_desc);
                TextView btnView = currentItemView.findViewById(R.id.banner_btn);
                final View blurView = currentItemView.findViewById(R.id.banner_blur);
                descTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                TextSwitcher textSwitcher = currentItemView.findViewById(R.id.banner_desc_ts);
                final ShimmerFrameLayout flashView = currentItemView.findViewById(R.id.banner_shimmer);
                flashView.setDuration(2000);
                flashView.setRepeatMode(Animation.RESTART);
                // When the icon loads, it is shown and the blur placeholder is hidden. When
                // loading fails, the icon is hidden.
                ImageLoader.getInstance().displayImage(ad.getIconUrl(), iconView, new ImageLoadListener() {
                    @Override
                    public void onLoadFailed(String imageUri, View view, int errorCode) {
                        iconView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadComplete(String imageUri, View view, Bitmap loadedImage) {
                        iconView.setVisibility(View.VISIBLE);
                        blurView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadStarted(String imageUri, View view) {
                    }

                });
                String title = ad.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                String desc = ad.getShortDesc();
                if (!TextUtils.isEmpty(desc)) {
                    descTextView.setText(desc);
                }
                String callToAction = ad.getCallToAction();
                if (!TextUtils.isEmpty(callToAction)) {
                    btnView.setText(callToAction);
                }
                // The switcher starts on the same short description that the static description
                // view shows.
                String switcherDesc = ad.getShortDesc();
                if (!TextUtils.isEmpty(switcherDesc) && textSwitcher != null) {
                    setupDescSwitcher(textSwitcher, switcherDesc);
                }
                flashView.startShimmerAnimation();
                flashView.setOnClickListener(this);
                currentItemView.setId(position);
                container.addView(currentItemView);
                return currentItemView;
            }
            // A null ad produces no page.
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager destroy and recreate every page on each
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
