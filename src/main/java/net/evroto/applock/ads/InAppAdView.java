/*
 * Compact ad view for BaseAdView: its constructor inflates the in-app layout into itself, so the
 * ids returned below resolve right after construction.
 */
package net.evroto.applock.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.applock.lockitpro.R;

public class InAppAdView extends BaseAdView {

    public InAppAdView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_adview_in_apps, this);
    }

    @Override
    public int getTitleId() {
        return R.id.tvTitle;
    }

    @Override
    public int getSubTitleId() {
        return R.id.tvSubTitle;
    }

    @Override
    public int getCall2ActionButtonId() {
        return R.id.tvAction;
    }

    @Override
    public int getMediaContainerViewId() {
        // No media slot here, so BaseAdView.setMediaView returns at once for this view.
        return -1;
    }

    @Override
    public int getIconContainerViewId() {
        return R.id.ivImageView;
    }
}
