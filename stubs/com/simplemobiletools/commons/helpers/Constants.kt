// Stand-in for Simple Mobile Tools commons' helper constants and SDK checks.
package com.simplemobiletools.commons.helpers

import android.os.Build

const val DARK_GREY = 0xFF333333.toInt()

fun isMarshmallowPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
