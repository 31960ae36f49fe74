/*
 * Forwards a click, with its view, to a handler on the stored target and passes along the stored
 * extra; the casts run only when a click arrives.
 */
package com.ak41.mp3playerx.ui.activity.listsong

import android.view.View
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.ActivityPlaylistBinding
import com.ak41.mp3playerx.ui.fragment.tab_main.folder.FragmentQueryFolder

/** Click listener shared by [ListSongActivity] and [FragmentQueryFolder]; [kind] picks the target. */
class ListSongActivityLambda1(private val target: Any, private val extra: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 needs a ListSongActivity target with a binding extra, and any other value needs a
        // FragmentQueryFolder with a Song, or the cast throws ClassCastException.
        when (kind) {
            0 -> (target as ListSongActivity).handleClickWithBinding(extra as ActivityPlaylistBinding, view)
            else -> (target as FragmentQueryFolder).handleClickWithSong(extra as Song, view)
        }
    }
}
