/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

internal object FragmentNowPlayingRepeatModeNoOpCallback : () -> Unit {
    override fun invoke() {}
}
