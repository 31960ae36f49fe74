/*
 * Hides the loading indicator and shows the no-lyrics message, using the non-null binding
 * throughout.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import android.view.View

internal class FragmentLyricsNewShowNoLyrics(private val fln : FragmentLyricsNew) : () -> Unit {
    override fun invoke() {
        fln.binding.loadingView2.visibility = View.GONE
        fln.binding.llNoLyrics.visibility = View.VISIBLE
    }
}
