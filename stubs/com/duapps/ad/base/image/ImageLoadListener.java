// Stand-in for the DU ad platform's image load callback.
package com.duapps.ad.base.image;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadListener {
    void onLoadStarted(String imageUri, View view);

    void onLoadFailed(String imageUri, View view, int errorCode);

    void onLoadComplete(String imageUri, View view, Bitmap loadedImage);
}
