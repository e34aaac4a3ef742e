/*
 * Runs WindowFragments without an activity host. add marks the fragment as in a window, indexes
 * and tags it, and runs its steps from create to resume. Along the way it puts any view into a
 * full-screen WindowManager window. remove reverses this from pause to destroy, takes the window
 * down, and resets the fragment state. Both calls change the shared fragment list and must run on
 * the thread that owns the windows.
 */
package com.google.android.gms.charger.util.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts WindowFragments outside an activity: each added fragment's view goes into its own
 * WindowManager window, and the manager drives the fragment's lifecycle from create to resume on
 * add and back down to destroy on remove.
 */
public class WindowFragmentManager {

    final Context mContext;
    final WindowManager mWindowManager;
    /**
     * Kept in add order, so findFragmentByTag returns the earliest added fragment with a matching
     * tag.
     */
    final List<WindowFragment> mFragments = new ArrayList<>();
    /**
     * Incremented on each add and never reused, so every added fragment gets a distinct index.
     */
    int mNextIndex;

    public WindowFragmentManager(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public Context getContext() {
        return mContext;
    }

    /** The activity this manager was made with, or null for a service or application context. */
    public Activity getActivity() {
        return mContext instanceof Activity ? (Activity) mContext : null;
    }

    public WindowFragment findFragmentByTag(String tag) {
        for (WindowFragment fragment : mFragments) {
            // A null tag never matches, so it returns null.
            if (tag != null && tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    public void add(WindowFragment fragment, String tag) {
        fragment.mInWindow = true;
        fragment.setIndex(mNextIndex++, null);
        fragment.mTag = tag;
        fragment.mWindowFragmentManager = this;
        fragment.mAdded = true;
        mFragments.add(fragment);
        // Steps run in lifecycle order: the view enters its window before onViewCreated, and a
        // null view skips both.
        fragment.doPerformCreate(fragment.getArguments());
        fragment.mView = fragment.doPerformCreateView(LayoutInflater.from(mContext), null, null);
        if (fragment.mView != null) {
            mWindowManager.addView(fragment.mView, createLayoutParams());
            fragment.onViewCreated(fragment.mView, null);
        }
        fragment.doPerformActivityCreated(null);
        fragment.doPerformStart();
        fragment.doPerformResume();
    }

    public void remove(WindowFragment fragment) {
        // Removing an unknown or already removed fragment is a no-op, so a second dismiss does not
        // tear it down twice.
        if (!mFragments.remove(fragment)) {
            return;
        }
        fragment.mRemoving = true;
        fragment.doPerformPause();
        fragment.doPerformStop();
        fragment.doPerformReallyStop();
        if (fragment.mView != null) {
            // The window goes before the destroy-view step, so the view is already detached when
            // onDestroyView runs.
            mWindowManager.removeView(fragment.mView);
        }
        fragment.doPerformDestroyView();
        fragment.mView = null;
        fragment.doPerformDestroy();
        fragment.doInitState();
    }

    WindowManager.LayoutParams createLayoutParams() {
        // An activity context gets an app window; otherwise an overlay type chosen by API level.
        // Every window fills the screen, is translucent and shows over the lock screen.
        int type = getActivity() != null ? WindowManager.LayoutParams.TYPE_APPLICATION
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                type, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, PixelFormat.TRANSLUCENT);
    }
}
