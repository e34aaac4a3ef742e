/*
 * Keeps one shared stack of the app's live activities and tells registered listeners when the app
 * moves between foreground and background. The first addActivity on an empty stack fires
 * onAppForeground, and a removeActivity that leaves the stack empty fires onAppBackground, so each
 * activity's add and remove must be paired for these transitions to match.
 */
package com.quavetia.commonlibrary.activity;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityManager {

    private List<AppStateListener> listeners = new ArrayList<>();
    private Stack<Activity> activities = new Stack<>();
    private static ActivityManager instance;

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    private ActivityManager() {
    }

    public void addAppStateListener(AppStateListener listener) {
        listeners.add(listener);
    }

    public void addActivity(Activity activity) {
        // Checked before the push, so the foreground notice fires once per change from empty to
        // non-empty.
        if (activities.size() == 0) {
            notifyForeground();
        }
        activities.add(activity);
    }

    private void notifyForeground() {
        for (AppStateListener l : listeners) {
            l.onAppForeground();
        }
    }

    private void notifyBackground() {
        for (AppStateListener l : listeners) {
            l.onAppBackground();
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);

        Log.d("ActivityManager", String.format("RemoveActivity current size is %d.", activities.size()));
        // Removing an activity that is not in the stack still reaches this check, and can fire the
        // background notice again.
        if (activities.isEmpty()) {
            notifyBackground();
        }
    }

    public void finishAll() {
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
    }

    public interface AppStateListener {

        void onAppForeground();

        void onAppBackground();
    }
}
