// Stand-in for the DU ad platform's image loader: decodes local (android.resource, file, content) urls.
package com.duapps.ad.base.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, ImageView view, ImageLoadListener listener) {
        listener.onLoadStarted(url, view);
        Bitmap bitmap = null;
        try (InputStream in = view.getContext().getContentResolver().openInputStream(Uri.parse(url))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        if (bitmap == null) {
            listener.onLoadFailed(url, view, -1);
        } else {
            view.setImageBitmap(bitmap);
            listener.onLoadComplete(url, view, bitmap);
        }
    }
}
