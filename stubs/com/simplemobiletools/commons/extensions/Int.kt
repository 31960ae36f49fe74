// Stand-in for Simple Mobile Tools commons' Int (colour and bit) extensions.
package com.simplemobiletools.commons.extensions

import android.graphics.Color
import com.simplemobiletools.commons.helpers.DARK_GREY

fun Int.darkenColor(): Int =
    Color.argb(Color.alpha(this), Color.red(this) * 9 / 10, Color.green(this) * 9 / 10, Color.blue(this) * 9 / 10)

fun Int.getContrastColor(): Int {
    val brightness = (Color.red(this) * 299 + Color.green(this) * 587 + Color.blue(this) * 114) / 1000
    return if (brightness >= 149) DARK_GREY else Color.WHITE
}

fun Int.addBit(bit: Int) = this or bit

fun Int.removeBit(bit: Int) = this and bit.inv()
