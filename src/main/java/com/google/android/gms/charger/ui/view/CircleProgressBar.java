/*
 * Draws a progress ring: a faint full track plus a round-capped arc for the clamped progress,
 * colored by a sweep gradient. Setters only store a value and invalidate; onDraw recomputes the
 * geometry from the current size and padding each time.
 */
package com.google.android.gms.charger.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with a 0-100 progress arc drawn from the top, shaded from the start to the end color.
 */
public class CircleProgressBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private int mStartColor = Color.GREEN;
    private int mEndColor = Color.GREEN;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels, e.g. 12px at density 2; both paints share it so the arc lies exactly on
        // the track.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(0x33FFFFFF);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // So 150 draws a full ring and -5 draws none.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressStartColor(int color) {
        mStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        mEndColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke's outer edge inside the padding instead of
        // clipping it.
        float half = mTrackPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(mRect, mTrackPaint);
        mProgressPaint.setShader(new SweepGradient(mRect.centerX(), mRect.centerY(), mStartColor, mEndColor));
        canvas.save();
        // The gradient and the arc both begin at 3 o'clock; rotating by -90 moves both to 12
        // o'clock, so the start color stays at the arc's start.
        canvas.rotate(-90, mRect.centerX(), mRect.centerY());
        // Progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(mRect, 0, 360f * mProgress / 100, false, mProgressPaint);
        canvas.restore();
    }
}
