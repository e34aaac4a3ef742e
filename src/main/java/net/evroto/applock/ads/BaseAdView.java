/*
 * Base frame layout that a subclass fills with an ad layout and a set of view ids; every setter
 * looks its view up by those ids, so the layout must be inflated before any setter runs. Adapters
 * call the setters to push ad text and to host icon and media views, then read back the title,
 * call-to-action and clickable views to register them with an ad SDK.
 */
package net.evroto.applock.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdView extends FrameLayout implements AdView2 {

    public BaseAdView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setTitle(String title) {
        // A missing title view is skipped silently, so a layout without this id just shows no
        // title.
        TextView textView = findViewById(getTitleId());
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override
    public void setDescription(String description) {
        TextView textView = findViewById(getSubTitleId());
        if (textView != null) {
            textView.setText(description);
        }
    }

    @Override
    public void setCall2Action(String callToAction) {
        Button button = findViewById(getCall2ActionButtonId());
        if (button != null) {
            // Null or empty text falls back to the fixed label, so an existing button is never
            // left blank.
            if (TextUtils.isEmpty(callToAction)) {
                callToAction = "View More";
            }
            button.setText(callToAction);
        }
    }

    private LayoutParams createMatchParentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setIconView(View view) {
        ViewGroup container = findViewById(getIconContainerViewId());
        // A null view hides the whole container instead of leaving an empty slot; a non-null view
        // is added filling the container.
        if (view != null) {
            container.setVisibility(VISIBLE);
            container.addView(view, createMatchParentParams());
        } else {
            container.setVisibility(GONE);
        }
    }

    @Override
    public void setMediaView(View view) {
        // An id of -1 means the layout has no media slot, and the call does nothing.
        if (getMediaContainerViewId() == -1) {
            return;
        }
        ViewGroup container = findViewById(getMediaContainerViewId());
        if (view != null) {
            container.setVisibility(VISIBLE);
            container.addView(view, createMatchParentParams());
        } else {
            container.setVisibility(GONE);
        }
    }

    @Override
    public List<View> getClickableViews() {
        return collectClickableViews(this);
    }

    /**
     * Depth-first walk that lists every descendant before its parent and puts the root last,
     * clickable or not; e.g. a root with children A (holding a1) and B yields [a1, A, B, root].
     */
    private List<View> collectClickableViews(View view) {
        List<View> views = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, c = group.getChildCount(); i < c; i++) {
                views.addAll(collectClickableViews(group.getChildAt(i)));
            }
        }
        views.add(view);
        return views;
    }

    @Override
    public View getTitleView() {
        return findViewById(getTitleId());
    }

    public View getSubtitleView() {
        return findViewById(getSubTitleId());
    }

    @Override
    public View getCall2ActionView() {
        return findViewById(getCall2ActionButtonId());
    }
}
