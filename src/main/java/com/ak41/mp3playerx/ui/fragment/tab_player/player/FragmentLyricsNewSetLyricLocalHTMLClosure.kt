/*
 * Runs as a suspend callback that shows a local lyric string in the lyrics fragment, or the
 * no-lyrics panel when the string is null or empty.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import android.view.View

import com.ak41.mp3playerx.utils.Extensions

internal class FragmentLyricsNewSetLyricLocalHTMLClosure(
    private val lyric: String?,
    private val fln: FragmentLyricsNew
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Null and empty strings both land here, and the view changes go through
        // Extensions.launchMain.
        if (lyric.isNullOrEmpty()) {
            Extensions.launchMain {
                fln.bindingNullable?.loadingView2?.visibility = View.GONE
                fln.bindingNullable?.llNoLyrics?.visibility = View.VISIBLE
            }
        } else {
            fln.musicPlayerService.updateLyricData(null, lyric)
            // show the lyric as plain text
            fln.bindingNullable?.loadingView2?.visibility = View.GONE
            // Resets the scroll to the top so the new lyric starts at its first line.
            fln.bindingNullable?.scvLyrics?.smoothScrollTo(0, 0)
            fln.bindingNullable?.llNoLyrics?.visibility = View.GONE
            fln.bindingNullable?.scvLyrics?.visibility = View.VISIBLE
            fln.bindingNullable?.tvLyrics?.text = lyric
        }
    }
}
