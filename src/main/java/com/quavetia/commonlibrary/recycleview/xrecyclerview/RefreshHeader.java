/*
 * Pull-to-refresh header whose visible height is the height of an inner container, grown by finger
 * drags and animated on release. A height past the full header height measured at creation moves
 * the state from normal to ready; releasing there enters refreshing and holds the header at that
 * height until refreshComplete shows the done text, closes it, and after 300 ms returns to normal.
 * Callers drive it with onMove during a drag, beginRefreshIfNeeded on release and refreshComplete
 * when data arrives.
 */
package com.quavetia.commonlibrary.recycleview.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;
    private Context mContext;
    /**
     * 显示进度条的
     */
    private AnimationDrawable progressDrawable;
    /**
     * 状态文本信息
     */
    private TextView statusText;
    /**
     * 头部头布局的高和container有关系
     */
    private int measuredHeight;
    private int mState = STATE_NORMAL;
    private LinearLayout container;

    public RefreshHeader(Context context) {
        this(context, null);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(com.quavetia.commonlibrary.R.layout.kaws_refresh_header, this);
        progressDrawable = (AnimationDrawable) ((ImageView) findViewById(com.quavetia.commonlibrary.R.id.img)).getDrawable();
        if (progressDrawable.isRunning()) {
            progressDrawable.stop();
        }
        statusText = findViewById(com.quavetia.commonlibrary.R.id.msg);
        // Measured before the container is collapsed, so measuredHeight is the full header height,
        // used both as the pull threshold and as the height held while refreshing.
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        measuredHeight = getMeasuredHeight();
        setGravity(Gravity.CENTER_HORIZONTAL);
        container = findViewById(com.quavetia.commonlibrary.R.id.container);
        // Collapsing the container to zero hides the header until it is pulled.
        LayoutParams lp=new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        container.setLayoutParams(lp);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param delta 手指移动的距离
     */
    public void onMove(float delta) {
        // Upward (negative) drags count only while part of the header shows; at height 50 a delta
        // of -10 gives 40, but at height 0 it is ignored.
        if (getVisiableHeight() > 0 || delta > 0) {
            setVisiableHeight(((int) delta + getVisiableHeight()));
            // Only normal and ready follow the height; while refreshing or done a drag resizes the
            // header without changing its state. With measuredHeight 100, a height of 120 gives
            // ready and 80 gives normal.
            if (mState <= STATE_READY) {
                if (getVisiableHeight() > measuredHeight) {
                    setState(STATE_READY);
                } else {
                    setState(STATE_NORMAL);
                }
            }
        }
    }

    /**
     * 设置状态并更新提示文字
     *
     * @param state
     */
    private void setState(int state) {
        if (state == mState)
            return;

        switch (state) {
            case STATE_NORMAL:
                if (progressDrawable.isRunning()) {
                    progressDrawable.stop();
                }
                statusText.setText(com.quavetia.commonlibrary.R.string.listview_header_hint_normal);
                break;
            case STATE_READY:
                if (mState != STATE_READY) {
                    if (!progressDrawable.isRunning()) {
                        progressDrawable.start();
                    }
                    statusText.setText(com.quavetia.commonlibrary.R.string.listview_header_hint_release);
                }
                break;
            case STATE_REFRESHING:
                statusText.setText(com.quavetia.commonlibrary.R.string.refreshing);
                break;
            case STATE_DONE:
                statusText.setText(com.quavetia.commonlibrary.R.string.refresh_done);
                break;
            default:
        }

        mState = state;
    }

    public boolean beginRefreshIfNeeded() {
        boolean isChanged = false;
        // A refresh starts only on a release past the threshold from the normal or ready state.
        if (getVisiableHeight() > measuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isChanged = true;
        }
        int destination = 0;
        // Holds at full height while refreshing, including a release during a refresh already
        // running; otherwise closes to zero. Released at 150 with measuredHeight 100, it animates
        // back to 100.
        if (mState == STATE_REFRESHING) {
            destination = measuredHeight;
        }
        smoothScrollTo(destination);
        return isChanged;
    }

    /**
     * Ends a refresh: shows the done text, closes the header and makes it ready for the next pull.
     */
    public void refreshComplete() {
        setState(STATE_DONE);
        smoothScrollTo(0);
        // The 300 ms matches the close animation, so the normal text returns once the header has
        // collapsed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(STATE_NORMAL);
            }
        }, 300);
    }

    /**
     * 以动画方式改变可见高度
     *
     * @param destHeight
     */
    private void smoothScrollTo(int destHeight) {
        // Starts from the current container height, so a release animates from wherever the finger
        // left the header.
        final ValueAnimator animator = ValueAnimator.ofInt(getVisiableHeight(), destHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisiableHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * @param height 这里处于底下的linerlayout的高度
     */
    private void setVisiableHeight(int height) {
        // Negative heights from upward drags are clamped to zero.
        if (height < 0)
            height = 0;
       final LayoutParams lp=new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lp.height=height;
        container.setLayoutParams(lp);
    }

    /**
     * @return 得到linearlayout container的高度
     */
    public int getVisiableHeight() {
        // Reads the height from the last layout pass, so it can lag behind a height just set until
        // the next layout.
        return container.getHeight();
    }

    public int getState() {
        return mState;
    }
}
