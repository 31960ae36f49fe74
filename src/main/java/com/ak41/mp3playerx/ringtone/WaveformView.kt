/*
 * Each bar is the highest gain among the frames under its pixel column, scaled between the
 * smallest and largest gain. framesPerPixel and offset map between milliseconds and pixels. A
 * framesPerPixel of zero means the whole song fits the width, and scale recomputes it lazily.
 * setFrames and onSizeChanged reset zoom and scroll, while zoom, drag and resize all report
 * through onScroll, so markers placed via msToPx can follow.
 */
package com.ak41.mp3playerx.ringtone

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.ak41.mp3playerx.R

/** A song's waveform (one bar per pixel from the frames' gains) with the selection and the play position; drag scrolls it. */
class WaveformView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var gains: List<Int> = emptyList()
    private var minGain = 0
    /**
     * Kept at least minGain + 1, so the bar-height division never divides by zero.
     */
    private var maxGain = 1
    private var frameMillis = 1.0
    /**
     * 0 means not yet fitted; scale() then sets it to the frame count divided by the width.
     */
    private var framesPerPixel = 0.0
    /**
     * Scroll position in pixels at the current zoom, that is, the pixel index of the left edge.
     */
    private var offset = 0.0
    private var startMs = 0L
    private var endMs = 0L
    /**
     * -1 hides the playback line.
     */
    private var playMs = -1L
    private var lastX = 0f
    var onScroll: (() -> Unit)? = null
    private val selected = Paint().apply { color = ContextCompat.getColor(context, R.color.colorAccent) }
    private val unselected = Paint().apply { color = Color.GRAY }
    private val playback = Paint().apply { color = Color.WHITE; strokeWidth = 2f }

    fun setFrames(gains: List<Int>, frameMillis: Double) {
        this.gains = gains
        this.frameMillis = frameMillis
        minGain = gains.minOrNull() ?: 0
        maxGain = maxOf(minGain + 1, gains.maxOrNull() ?: 1)
        framesPerPixel = 0.0
        offset = 0.0
        invalidate()
    }

    fun setSelection(startMs: Long, endMs: Long) {
        this.startMs = startMs
        this.endMs = endMs
        invalidate()
    }

    fun setPlayback(ms: Long) {
        playMs = ms
        invalidate()
    }

    private fun fitFramesPerPixel() = gains.size.toDouble() / maxOf(width, 1)

    private fun scale(): Double {
        if (framesPerPixel <= 0) framesPerPixel = fitFramesPerPixel()
        return framesPerPixel
    }

    /**
     * Converts milliseconds to frames, then to pixels at the current zoom, then subtracts the
     * scroll: at 26 ms per frame and 2 frames per pixel, 5200 ms is pixel 100 before scrolling.
     */
    fun msToPx(ms: Long) = (ms / frameMillis / scale() - offset).toFloat()

    fun pxToMs(px: Float) = ((px + offset) * scale() * frameMillis).toLong()

    fun zoomIn() = zoom(scale() / 2)

    fun zoomOut() = zoom(scale() * 2)

    private fun zoom(fpp: Double) {
        val center = pxToMs(width / 2f)
        // The zoom stays between four pixels per frame (or the fit value, if that is smaller) and
        // the whole song fitting the width; the time at the centre stays in place.
        framesPerPixel = fpp.coerceIn(minOf(0.25, fitFramesPerPixel()), fitFramesPerPixel())
        scrollTo(center / frameMillis / framesPerPixel - width / 2.0)
    }

    private fun scrollTo(px: Double) {
        // Keeps the view inside the song: the offset stays between 0 and the song's pixel width
        // minus the view width.
        offset = px.coerceIn(0.0, maxOf(0.0, gains.size / scale() - width))
        invalidate()
        onScroll?.invoke()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        framesPerPixel = 0.0
        offset = 0.0
        onScroll?.invoke()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                // Dragging right moves the content right, so the offset drops by the distance the
                // finger moved.
                scrollTo(offset + lastX - event.x)
                lastX = event.x
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (gains.isEmpty()) return
        val fpp = scale()
        val mid = height / 2f
        val startPx = msToPx(startMs)
        val endPx = msToPx(endMs)
        for (x in 0 until width) {
            val first = ((x + offset) * fpp).toInt()
            if (first >= gains.size) break
            var g = gains[first]
            for (i in first + 1 until minOf(gains.size, ((x + 1 + offset) * fpp).toInt())) g = maxOf(g, gains[i])
            // Bars span 5% to 100% of half the height, so the quietest frames still show.
            val h = mid * (0.05f + 0.95f * (g - minGain) / (maxGain - minGain))
            canvas.drawLine(x.toFloat(), mid - h, x.toFloat(), mid + h, if (x >= startPx && x < endPx) selected else unselected)
        }
        if (playMs >= 0) msToPx(playMs).let { canvas.drawLine(it, 0f, it, height.toFloat(), playback) }
    }
}
