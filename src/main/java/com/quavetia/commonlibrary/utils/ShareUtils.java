package com.quavetia.commonlibrary.utils;

import android.app.Activity;
import android.content.Intent;

public class ShareUtils {

    /**
     * Opens the system share sheet with the url as text; does nothing without an activity.
     */
    public static void share(Activity activity, String url, String title) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser appears every time, with the title as its heading, even when the user has
        // set a default share app.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
