/*
 * Provides Binder.BindAction implementations that pick an ImageView's picture from device state.
 * The Wi-Fi binder reads the WifiSubject value it is given. The settings binders ignore the
 * SettingsInfo and re-query SettingsSubject's static readers through the application context. For
 * them, a settings change is only a trigger to refresh.
 */
package com.google.android.mygms.common.bind;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.mygms.common.subject.Binder;
import com.google.android.mygms.common.subject.SettingsSubject;
import com.google.android.mygms.common.subject.WifiSubject;

/**
 * Image binders of the locker tool panel. The settings binders re-read their system setting on
 * every SettingsSubject change; the screen-off timeout index is shown as the image level.
 */
public class ViewUtils {

    public static class WifiImageBinder<V extends ImageView> implements Binder.BindAction<V, WifiSubject.WifiInfo> {
        final int mOnResId;
        final int mOffResId;

        public WifiImageBinder(int onResId, int offResId) {
            mOnResId = onResId;
            mOffResId = offResId;
        }

        @Override
        public void bind(V view, WifiSubject.WifiInfo data) {
            // A null value shows the off image.
            view.setImageResource(data != null && data.enabled() ? mOnResId : mOffResId);
        }
    }

    /**
     * Shared by the on/off settings binders: a subclass supplies isOn, and bind picks the on or
     * off resource from it.
     */
    abstract static class SettingImageBinder<V extends ImageView> implements Binder.BindAction<V, SettingsSubject.SettingsInfo> {
        final Context mContext;
        final int mOnResId;
        final int mOffResId;

        SettingImageBinder(Context context, int onResId, int offResId) {
            // Only the application context is kept, so the binder never retains an activity it was
            // built with.
            mContext = context.getApplicationContext();
            mOnResId = onResId;
            mOffResId = offResId;
        }

        /**
         * Reads the live setting; bind calls it once per binding.
         */
        abstract boolean isOn();

        @Override
        public void bind(V view, SettingsSubject.SettingsInfo data) {
            // The data argument is unused; the image reflects the setting at bind time.
            view.setImageResource(isOn() ? mOnResId : mOffResId);
        }
    }

    public static class BluetoothImageBinder<V extends ImageView> extends SettingImageBinder<V> {
        public BluetoothImageBinder(Context context, int onResId, int offResId) {
            super(context, onResId, offResId);
        }

        @Override
        boolean isOn() {
            return SettingsSubject.isBluetoothOn(mContext);
        }
    }

    public static class RingtoneImageBinder<V extends ImageView> extends SettingImageBinder<V> {
        public RingtoneImageBinder(Context context, int onResId, int offResId) {
            super(context, onResId, offResId);
        }

        @Override
        boolean isOn() {
            return SettingsSubject.isRingtoneOn(mContext);
        }
    }

    public static class VibrateImageBinder<V extends ImageView> extends SettingImageBinder<V> {
        public VibrateImageBinder(Context context, int onResId, int offResId) {
            super(context, onResId, offResId);
        }

        @Override
        boolean isOn() {
            return SettingsSubject.isVibrateOn(mContext);
        }
    }

    public static class ScreenOffTimeoutImageBinder<V extends ImageView> implements Binder.BindAction<V, SettingsSubject.SettingsInfo> {
        final Context mContext;

        public ScreenOffTimeoutImageBinder(Context context) {
            mContext = context.getApplicationContext();
        }

        @Override
        public void bind(V view, SettingsSubject.SettingsInfo data) {
            // The timeout index becomes the drawable level, which selects an entry of a level-list
            // image.
            view.setImageLevel(SettingsSubject.getScreenOffTimeoutIndex(mContext));
        }
    }
}
