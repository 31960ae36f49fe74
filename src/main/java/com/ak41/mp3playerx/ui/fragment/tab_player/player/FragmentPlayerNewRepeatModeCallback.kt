/*
 * When invoked, it has the player fragment redraw its repeat-mode view.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

internal class FragmentPlayerNewRepeatModeCallback(private val playing: FragmentPlayerNew) : Function0<Unit> {
    override fun invoke() {
        playing.setupRepeatView()
    }
}
