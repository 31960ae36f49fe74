/*
 * Helpers that turn durations, dimensions and color ints into display strings, plus a
 * random-number helper. Each function stands alone, with no shared state.
 */
package com.ak41.mp3playerx.extension

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import com.ak41.mp3playerx.R
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Builds the text from hour, minute and second parts, each taken within its larger unit, and
 * leaves out any part that is zero. For example, 3,725,000 ms gives " 1 hour 2 minute 5 second"
 * with the unit words localized and a leading space, and anything under one second gives "".
 */
fun convertMillisecondToStringTime(millisecond: Long, context: Context): String {
    val hour = TimeUnit.MILLISECONDS.toHours(millisecond)
    val hourLong = hour - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisecond))
    val minuteLong = TimeUnit.MILLISECONDS.toMinutes(millisecond) - TimeUnit.HOURS.toMinutes(hour)
    val secondLong = TimeUnit.MILLISECONDS.toSeconds(millisecond) - TimeUnit.MINUTES.toSeconds(
        TimeUnit.MILLISECONDS.toMinutes(millisecond)
    )
    var strTime = ""
    if (hourLong > 0) {
        strTime += " " + hourLong + " " + context.getString(R.string.hour)
    }
    if (minuteLong > 0) {
        strTime += " " + minuteLong + " " + context.getString(R.string.minute)
    }
    if (secondLong > 0) {
        strTime += " " + secondLong + " " + context.getString(R.string.second)
    }
    return strTime
}

/**
 * Treats the receiver as a dp value and returns pixels for the display density, truncated toward
 * zero.
 */
fun Int.pixelToDp(context: Context) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    context.resources.displayMetrics
).toInt()

fun randomNumber(end: Int): Int {
    // The result lies in 0..end inclusive, and an end below 0 makes nextInt throw.
    return Random().nextInt((end - 0) + 1) + 0
}

/**
 * Produces lowercase #AARRGGBB and pads each channel to two digits, so 0xFF0A0B0C gives
 * "#ff0a0b0c".
 */
fun Int.toHexColor(): String {
    val res = StringBuilder()
    res.append("#")

    var partialHex = Color.alpha(this).toString(16)
    partialHex = if (partialHex.length <= 1) {
        "0$partialHex"
    } else {
        partialHex
    }
    res.append(partialHex)


    partialHex = Color.red(this).toString(16)
    partialHex = if (partialHex.length <= 1) {
        "0$partialHex"
    } else {
        partialHex
    }
    res.append(partialHex)


    partialHex = Color.green(this).toString(16)
    partialHex = if (partialHex.length <= 1) {
        "0$partialHex"
    } else {
        partialHex
    }
    res.append(partialHex)

    partialHex = Color.blue(this).toString(16)
    partialHex = if (partialHex.length <= 1) {
        "0$partialHex"
    } else {
        partialHex
    }
    res.append(partialHex)
    return res.toString()
}

/**
 * Masking drops alpha, giving uppercase #RRGGBB.
 */
fun Int.colorToHex() = String.format("#%06X", 0xFFFFFF and this)

fun getZeroFix(n: Int): String {
    // Pads single digits, so 7 gives "07".
    return if (n <= 9) "0$n" else n.toString()
}
