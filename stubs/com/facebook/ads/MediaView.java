// Stand-in for the Facebook Audience Network SDK: the view a native ad shows its image in.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context) {
        super(context);
    }
}
