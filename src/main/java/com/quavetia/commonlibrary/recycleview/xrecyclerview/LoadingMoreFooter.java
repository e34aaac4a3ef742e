/*
 * Footer row for a list that shows a spinning progress image and a message, switched by setState
 * among loading, complete and no-more. Complete hides the whole footer; no-more keeps it shown
 * with only the message.
 */
package com.quavetia.commonlibrary.recycleview.xrecyclerview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {

    private TextView message;
    private ImageView progressView;
    private AnimationDrawable progressDrawable;

    public LoadingMoreFooter(Context context) {
        super(context);

        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(com.quavetia.commonlibrary.R.layout.yun_refresh_footer, this);

        message = findViewById(com.quavetia.commonlibrary.R.id.msg);
        progressView = findViewById(com.quavetia.commonlibrary.R.id.iv_progress);
        // The cast requires the image in the layout to be an AnimationDrawable; otherwise
        // construction throws ClassCastException.
        progressDrawable = (AnimationDrawable) progressView.getDrawable();
        if (!progressDrawable.isRunning()) {
            progressDrawable.start();
        }
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Values other than the three constants are ignored and leave the footer as it is.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_LOADING://正在加载
                if (!progressDrawable.isRunning()) {
                    progressDrawable.start();
                }
                // Made visible again because the no-more state hides the progress image.
                progressView.setVisibility(View.VISIBLE);
                message.setText(getContext().getText(com.quavetia.commonlibrary.R.string.listview_loading));
                setVisibility(View.VISIBLE);
                break;
            case STATE_COMPLETE://加载完成
                if (progressDrawable.isRunning()) {
                    progressDrawable.stop();
                }
                // Resets the message to the loading text while hidden, so the next time the footer
                // shows it starts with that text.
                message.setText(getContext().getText(com.quavetia.commonlibrary.R.string.listview_loading));
                setVisibility(View.GONE);
                break;
            case STATE_NOMORE://没有更多消息了。
                if (progressDrawable.isRunning()) {
                    progressDrawable.stop();
                }
                message.setText(getContext().getText(com.quavetia.commonlibrary.R.string.nomore_loading));
                progressView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * XRecyclerView passes these values when a load-more starts and when it ends.
     */
    public final static int STATE_LOADING = 0;
    public final static int STATE_COMPLETE = 1;
    public final static int STATE_NOMORE = 2;
}
