/*
 * Ad view whose constructor inflates the in-lock layout into itself; the ids below point
 * BaseAdView at its title, subtitle, call-to-action and both the media and icon containers.
 */
package net.evroto.applock.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.applock.lockitpro.R;

public class InLockAdView extends BaseAdView {

    public InLockAdView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_adview_in_lock, this);
    }

    @Override
    public int getTitleId() {
        return R.id.ad_title_text;
    }

    @Override
    public int getSubTitleId() {
        return R.id.ad_subtitle_Text;
    }

    @Override
    public int getCall2ActionButtonId() {
        return R.id.calltoaction_text;
    }

    @Override
    public int getMediaContainerViewId() {
        // Unlike InAppAdView this is a real media container, so setMediaView adds the media view
        // here.
        return R.id.flMediaContainer;
    }

    @Override
    public int getIconContainerViewId() {
        return R.id.flIconContainer;
    }
}
