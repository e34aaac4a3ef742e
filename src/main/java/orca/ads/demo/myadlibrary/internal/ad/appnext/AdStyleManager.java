package orca.ads.demo.myadlibrary.internal.ad.appnext;

/**
 * Layout the next native ads are rendered into, as set by AdLoaderBuilder.setLayoutId.
 */
public class AdStyleManager {

    private static int nativeLayoutId;

    public static void applyLayout(int nativeLayout, int layoutId) {
        // Static and shared by every later request. nativeLayout wins when positive, so (0, 5)
        // gives 5 and (3, 5) gives 3.
        nativeLayoutId = nativeLayout > 0 ? nativeLayout : layoutId;
    }

    public static int getNativeLayoutId() {
        return nativeLayoutId;
    }
}
