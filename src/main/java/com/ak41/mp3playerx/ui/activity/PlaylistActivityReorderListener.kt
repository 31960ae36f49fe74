/*
 * Reacts to drag-and-drop reordering of playlist songs. Each move shifts the item in the adapter
 * and resets the sort to default. When a drag ends, a background thread saves each song's new
 * index, and the player service receives the reordered list.
 */
package com.ak41.mp3playerx.ui.activity

import com.ak41.mp3playerx.adapter.ArrangementPlaylistAdapter
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.utils.Constants

class PlaylistActivityReorderListener(val activity: PlaylistActivity) : ArrangementPlaylistAdapter.ItemTouchListener {
    override fun onDragFinish(index: Int) {
        val activity = activity
        Thread { `onDragFinish$lambda$1`(activity) }.start()
        // A value of -1 means nothing in this list is playing.
        if (activity.adapter.getPositionPlay() != -1) {
            val musicPlayerService = activity.musicPlayerService!!
            musicPlayerService.updateList(activity.adapter.getPositionPlay(), activity.adapter.getLstAudio())
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        activity.adapter.onMove(fromPosition, toPosition)
        activity.mSortBy = Constants.KEY_SORT_BY_DEFAULT
    }

    companion object {
        // Stores the new position of every song after the list was rearranged.
        @JvmStatic
        fun `onDragFinish$lambda$1`(activity: PlaylistActivity) {
            // A snapshot copy, so later moves don't change the list mid-loop.
            val songs = ArrayList(activity.adapter.getLstAudio())
            val size = songs.size
            for (i in 0 until size) {
                activity.songListDao?.updateFavoriteSongIndex(songs.get(i) as Song, i)
            }
        }
    }
}
