/*
 * Fetches lyrics for the current track through MusicUtils.updateLyrics and reacts to its Boolean
 * result. On success it stores the service's lyrics in the fragment and sets up the lyric display;
 * otherwise it clears the service's lyric data and shows the no-lyrics message.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import android.view.View

import com.ak41.mp3playerx.utils.Extensions
import com.ak41.mp3playerx.utils.MusicUtils

internal class FragmentLyricsNewLoadEmbeddedLyric(private val fln : FragmentLyricsNew) : () -> Unit {
    override fun invoke() {
        MusicUtils.updateLyrics(fln.musicPlayerService) {
            Extensions.launchIO {
                if (it) {
                    val lyric = fln.musicPlayerService.lyrics
                    fln.insertLyric(lyric)
                    fln.initLyric()
                } else {
                    fln.musicPlayerService.updateLyricData(null, null)
                    // The null-safe bindingNullable lets these view updates be skipped if the
                    // binding is already gone when this runs.
                    Extensions.launchMain {
                        fln.bindingNullable?.loadingView2?.visibility = View.GONE
                        fln.bindingNullable?.llNoLyrics?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
