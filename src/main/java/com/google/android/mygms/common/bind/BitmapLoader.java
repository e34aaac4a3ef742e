/*
 * Decodes an image file at a path into a Bitmap, returning null rather than failing.
 */
package com.google.android.mygms.common.bind;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapLoader {
    public static Bitmap decodeFile(String imagePath) {
        try {
            if (imagePath == null || imagePath.isEmpty())
                return null;
            File imageFile = new File(imagePath);
            if (!imageFile.exists()) {
                return null;
            }
            return BitmapFactory.decodeFile(imagePath);
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as running out of memory while decoding;
            // every such case ends in null.
            e.printStackTrace();
        }
        return null;
    }
}
