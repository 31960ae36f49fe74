/*
 * Callback that refreshes the fragment's repeat-mode view when it is invoked.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

internal class FragmentLyricsNewRepeatModeCallback(private val fln : FragmentLyricsNew) : () -> Unit {
    override fun invoke() {
        fln.setupRepeatView()
    }
}
