package com.ak41.mp3playerx.ringtone

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/** A start or end marker of the cutter: reports how far the user drags it sideways. */
class MarkerView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var lastX = 0f
    var onMove: ((Float) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.rawX
            MotionEvent.ACTION_MOVE -> {
                onMove?.invoke(event.rawX - lastX)
                lastX = event.rawX
            }
        }
        return true
    }
}
