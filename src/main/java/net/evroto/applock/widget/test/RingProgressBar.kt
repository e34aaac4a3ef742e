/*
 * Draws a light gray full ring with a blue arc over it whose sweep follows progress.
 */
package net.evroto.applock.widget.test

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 100.
 */
class RingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()
    private var progress = 0

    fun setProgress(progress: Int) {
        // Out-of-range values clamp, so 150 draws a full ring.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val stroke = Math.min(width, height) / 12f
        paint.strokeWidth = stroke
        // The stroke is centred on the oval, so insetting by a full stroke keeps the ring inside
        // the view.
        oval.set(stroke, stroke, width - stroke, height - stroke)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.rgb(30, 136, 229)
        // -90 degrees is 12 o'clock, since 0 points right; progress 25 sweeps 90 degrees, a
        // quarter ring.
        canvas.drawArc(oval, -90f, progress * 3.6f, false, paint)
    }
}
