// Stand-in for the commons ThemeUtils: the theme backgrounds (drawable ids) offered; the first also stands for a picked image.
package com.simplemobiletools.commons.views

import com.ak41.mp3playerx.R

object ThemeUtils {
    val mListThemeID = arrayListOf(R.drawable.bg1)
}
