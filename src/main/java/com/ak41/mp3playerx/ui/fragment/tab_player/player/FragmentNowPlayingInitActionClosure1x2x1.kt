package com.ak41.mp3playerx.ui.fragment.tab_player.player

internal object FragmentNowPlayingInitActionClosure1x2x1 : () -> Unit {
    override fun invoke() {}
}
