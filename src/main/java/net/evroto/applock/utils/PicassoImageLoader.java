/*
 * Shows installed apps' icons in ImageViews through Picasso without fetching anything over the
 * network. loadAppIcon encodes the package name into a placeholder URL and, on first use, builds
 * one shared Picasso with a custom downloader. That downloader reads the package name back from
 * the URL, renders the icon from PackageManager into PNG bytes and wraps them in a synthetic HTTP
 * response. Picasso then decodes, resizes and crops the result as it would any download.
 */
package net.evroto.applock.utils;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;

import net.evroto.applock.app.LockApp;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PicassoImageLoader {
    private static Picasso picassoInstance;

    public static void loadAppIcon(String packageName, ImageView imageView, int width, int height) {
        // the URL only carries the package name; the custom loader below answers it locally
        String url = String.format("http://www.appicons.example?data=%s", packageName);
        Log.i("test_test", "url" + url);
        // Built on the first call from LockApp.mContext and then reused, so every later call
        // shares the same downloader and cache; because each package gets its own URL, cached
        // icons stay separate per package.
        if (picassoInstance == null) {
            Picasso.Builder builder = new Picasso.Builder(LockApp.mContext);
            builder.downloader(new com.squareup.picasso.Downloader() {
                @NonNull
                @Override
                public Response load(@NonNull Request request) {
                    String requestedPackage = request.url().queryParameter("data");
                    Log.d("PicassoUtils", requestedPackage);
                    byte[] bytes = null;
                    try {
                        Drawable icon = LockApp.mContext.getPackageManager().getApplicationIcon(requestedPackage);
                        Bitmap b = null;
                        // Bitmap icons are used directly; any other drawable, such as a vector or
                        // adaptive icon, is drawn onto a new ARGB_8888 bitmap of its intrinsic
                        // size.
                        if (icon instanceof BitmapDrawable) {
                            b = ((BitmapDrawable) icon).getBitmap();
                        } else {
                            b = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(b);
                            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            icon.draw(canvas);
                        }
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 75 has no effect.
                        b.compress(Bitmap.CompressFormat.PNG, 75, stream);
                        bytes = stream.toByteArray();
                    } catch (PackageManager.NameNotFoundException e) {
                        // For an unknown package, bytes stays null and the response below is a
                        // 404 with an empty body.
                        e.printStackTrace();
                    }
                    // The OkHttp builder needs the request to build a response. The status code,
                    // 200 when bytes were produced and 404 otherwise, tells Picasso whether to
                    // decode the body or treat the load as failed.
                    return new Response.Builder()
                            .body(ResponseBody.create(MediaType.parse("image/jpeg"), bytes == null ? new byte[0] : bytes))
                            .protocol(Protocol.HTTP_1_1)
                            .code(bytes == null ? 404 : 200)
                            .request(request).message("OK").build();
                }

                @Override
                public void shutdown() {
                }
            });
            picassoInstance = builder.build();
        }

        // Scales the icon to fill width by height and crops whatever overflows around the centre,
        // keeping the aspect ratio.
        picassoInstance
                .load(url)
                .resize(width, height)
                .centerCrop()
                .into(imageView);
    }
}
