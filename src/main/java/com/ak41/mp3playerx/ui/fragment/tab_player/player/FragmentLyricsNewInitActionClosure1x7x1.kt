package com.ak41.mp3playerx.ui.fragment.tab_player.player

internal class FragmentLyricsNewInitActionClosure1x7x1(private val fln : FragmentLyricsNew) : () -> Unit {
    override fun invoke() {
        fln.setupRepeatView()
    }
}
