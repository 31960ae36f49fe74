/*
 * Each time it is invoked, it passes the stored shuffle_music preference flag to the fragment's
 * music service.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

internal class FragmentNowPlayingShuffleOrderCallback(private val playing: FragmentNowPlaying) :
    Function0<Unit> {
    override fun invoke() {
        playing.musicPlayerService.shuffleMusicFromActivityPlayer(playing.preferenceUtils.getBoolean("shuffle_music"))
    }
}
