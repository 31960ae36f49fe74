// Stand-in for Simple Mobile Tools commons' View extensions: a click listener that ignores repeated taps.
package com.simplemobiletools.commons.extensions

import android.os.SystemClock
import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var nextClickAt = Long.MIN_VALUE
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now >= nextClickAt) {
            nextClickAt = now + 1000
            onSafeClick(it)
        }
    }
}
