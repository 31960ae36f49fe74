package com.core.rate

import android.os.SystemClock
import android.view.View

/** Click listener that ignores clicks coming within intervalMs of the last one. */
internal class ExtensionsSetOnClickDontDoubleClickClosure(
    private val intervalMs: Long,
    private val onClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClick = -intervalMs

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < intervalMs) return
        lastClick = now
        onClick.invoke(v)
    }
}
