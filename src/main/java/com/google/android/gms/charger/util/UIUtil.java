/*
 * Collects binders that copy subject data onto views. The three progress-bar binders turn
 * temperature or memory data into a percentage and color the bar by comparing that percentage with
 * a fixed threshold. The two torch binders show a TorchInfo's on/off flag as a text or image
 * resource. Each binder keeps the settings it was built with and applies them on every bind call.
 */
package com.google.android.gms.charger.util;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.charger.ui.view.CircleProgressBar;
import com.google.android.gms.charger.ui.view.TorchSurfaceView;
import com.google.android.mygms.common.bind.LevelConverter;
import com.google.android.mygms.common.bind.ViewUtils;
import com.google.android.mygms.common.subject.BatterySubject;
import com.google.android.mygms.common.subject.MemorySubject;
import com.google.android.mygms.common.subject.TemperatureSubject;

public class UIUtil extends ViewUtils {
    /**
     * The start and end colors are set to the same value, so the bar is a single color. A level
     * strictly above threshold picks highColor. For example, with a threshold of 80, a level of 80
     * gets lowColor and a level of 81 gets highColor.
     */
    public static void setCircleProgressBar(CircleProgressBar bar, int level, int threshold, int highColor, int lowColor) {
        bar.setProgress(level);
        bar.setProgressStartColor(level > threshold ? highColor : lowColor);
        bar.setProgressEndColor(level > threshold ? highColor : lowColor);
    }

    /**
     * Shows CPU temperature as a percentage, converted by LevelConverter.temperaturePercent.
     */
    public static class CpuTemperatureCircleProgressBarViewBinder implements com.google.android.mygms.common.subject.Binder.BindAction<CircleProgressBar, TemperatureSubject.TemperatureInfo> {
        final int threshold;
        final int highColor;
        final int lowColor;

        public CpuTemperatureCircleProgressBarViewBinder(int threshold, int highColor, int lowColor) {
            this.threshold = threshold;
            this.highColor = highColor;
            this.lowColor = lowColor;
        }

        @Override
        public void bind(CircleProgressBar bar, TemperatureSubject.TemperatureInfo data) {
            // The CPU temperature is mapped to a progress percentage by LevelConverter before the
            // threshold comparison.
            setCircleProgressBar(bar, LevelConverter.temperaturePercent(data.cpuTemp), threshold, highColor, lowColor);
        }
    }

    public static class BatteryTemperatureCircleProgressBarViewBinder implements com.google.android.mygms.common.subject.Binder.BindAction<CircleProgressBar, BatterySubject.BatteryInfo> {
        final int threshold;
        final int highColor;
        final int lowColor;

        public BatteryTemperatureCircleProgressBarViewBinder(int threshold, int highColor, int lowColor) {
            this.threshold = threshold;
            this.highColor = highColor;
            this.lowColor = lowColor;
        }

        @Override
        public void bind(CircleProgressBar bar, BatterySubject.BatteryInfo data) {
            // The battery temperature is narrowed to int before the same percentage conversion the
            // CPU binder uses.
            setCircleProgressBar(bar, LevelConverter.temperaturePercent((int) data.temperature), threshold, highColor, lowColor);
        }
    }

    public static class MemoryPercentageCircleProgressBarViewBinder implements com.google.android.mygms.common.subject.Binder.BindAction<CircleProgressBar, MemorySubject.MemoryInfo> {
        final int threshold;
        final int highColor;
        final int lowColor;

        public MemoryPercentageCircleProgressBarViewBinder(int threshold, int highColor, int lowColor) {
            this.threshold = threshold;
            this.highColor = highColor;
            this.lowColor = lowColor;
        }

        @Override
        public void bind(CircleProgressBar bar, MemorySubject.MemoryInfo data) {
            // Shows the used share as 100 minus the available share. For example, 1500 available
            // of 4000 total gives 1500*100/4000 = 37 after truncation, so the bar shows 63.
            int percent = 100 - (int) (data.available * 100L / data.total);
            setCircleProgressBar(bar, percent, threshold, highColor, lowColor);
        }
    }

    /**
     * Shows one of two string resources depending on whether the torch is on. Null data leaves the
     * text unchanged.
     */
    public static class TorchSurfaceViewOpenTextViewViewBinder<T extends TextView> implements com.google.android.mygms.common.subject.Binder.BindAction<T, TorchSurfaceView.TorchInfo> {
        final int mOnTextResId;
        final int mOffTextResId;

        public TorchSurfaceViewOpenTextViewViewBinder(int onTextResId, int offTextResId) {
            mOnTextResId = onTextResId;
            mOffTextResId = offTextResId;
        }

        @Override
        public void bind(T view, TorchSurfaceView.TorchInfo data) {
            if (data == null) {
                // no data
                return;
            }

            view.setText(data.on ? mOnTextResId : mOffTextResId);
        }
    }

    /**
     * Shows one of two drawable resources depending on whether the torch is on. Null data leaves
     * the image unchanged.
     */
    public static class TorchSurfaceViewOpenImageViewViewBinder<T extends ImageView> implements com.google.android.mygms.common.subject.Binder.BindAction<T, TorchSurfaceView.TorchInfo> {
        final int mOnResImageId;
        final int mOffResImageId;

        public TorchSurfaceViewOpenImageViewViewBinder(int onResImageId, int offResImageId) {
            mOnResImageId = onResImageId;
            mOffResImageId = offResImageId;
        }

        @Override
        public void bind(T view, TorchSurfaceView.TorchInfo data) {
            if (data == null) {
                // no data
                return;
            }

            view.setImageResource(data.on ? mOnResImageId : mOffResImageId);
        }
    }

}
