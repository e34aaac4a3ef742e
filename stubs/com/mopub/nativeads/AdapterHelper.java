// Stand-in for the MoPub native SDK: renders a native ad into the ViewBinder's layout.
package com.mopub.nativeads;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd ad, ViewBinder binder) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
        setText(view, binder.titleId, ad.getTitle());
        setText(view, binder.textId, ad.getText());
        setText(view, binder.callToActionId, ad.getCallToAction());
        // All three image slots get the same local placeholder, whereas MoPub loads the ad's own
        // main image, icon and privacy icon.
        setImage(view, binder.mainImageId);
        setImage(view, binder.iconImageId);
        setImage(view, binder.privacyInformationIconImageId);
        return view;
    }

    private static void setText(View root, int id, String text) {
        View v = id == 0 ? null : root.findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }

    private static void setImage(View root, int id) {
        View v = id == 0 ? null : root.findViewById(id);
        if (v instanceof ImageView) {
            ((ImageView) v).setImageURI(Uri.parse(NativeAd.IMAGE_URL));
        }
    }
}
