/*
 * Stand-in for the script runtime's loading ring: draws a ring arc in its colour, and spins it
 * while loading. Pausing holds the spin, so a pull can turn the ring by hand.
 */
package io.dcloud.uniappxv.runtime.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator

open class RingLoadingView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()
    private var spinner: ObjectAnimator? = null

    fun setRingColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setPaused(paused: Boolean) {
        if (paused) spinner?.pause() else spinner?.resume()
    }

    /** Spins from where the ring stands now, one turn a second. */
    fun startLoading() {
        spinner?.cancel()
        spinner = ObjectAnimator.ofFloat(this, View.ROTATION, rotation, rotation + 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun stopLoading() {
        spinner?.cancel()
        spinner = null
    }

    override fun onDraw(canvas: Canvas) {
        val stroke = width / 8f
        paint.strokeWidth = stroke
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(bounds, -90f, 270f, false, paint)
    }
}
