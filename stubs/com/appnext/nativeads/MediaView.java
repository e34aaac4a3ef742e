// Stand-in for the Appnext SDK: the view a native ad shows its image in.
package com.appnext.nativeads;

import android.content.Context;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context) {
        super(context);
    }
}
