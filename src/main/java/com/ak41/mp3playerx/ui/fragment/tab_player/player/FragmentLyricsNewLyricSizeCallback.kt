/*
 * Applies a text-size choice to the lyrics text, using the pixel size that getDimenSize returns
 * for the position.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

internal class FragmentLyricsNewLyricSizeCallback(private val fln : FragmentLyricsNew) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        fln.binding.tvLyrics.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_PX,
            fln.getDimenSize(pos)
        )
    }
}
