/*
 * Handles a click that opens the song browser for adding songs to this playlist. If the
 * multi-select buttons are showing, it first leaves selection mode. It then passes the current
 * songs and the playlist name and id to the browser.
 */
package com.ak41.mp3playerx.ui.activity

import android.content.Intent
import android.view.View

import com.ak41.mp3playerx.databinding.ActivityPlaylistBinding
import com.ak41.mp3playerx.extension.gone

internal class PlaylistActivityBrowseSongsClick(val binding: ActivityPlaylistBinding, val activity: PlaylistActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Open selection mode is closed so it is not still active when the user returns.
        if (binding.groupMultiBtn.isShown()) {
            binding.groupMultiBtn.gone()
            activity.adapter.setListSelectedAll(false)
            activity.adapter.showCheckBox(false)
            if (activity.isArrangement) {
                activity.adapter.showArrangement(true)
            }
        }
        // The current list is handed to the browser class before it starts.
        BrowseSongAddToPlaylistActivity.updateList(activity.lstAudio)
        val intent = Intent(activity, BrowseSongAddToPlaylistActivity::class.java)
        intent.putExtra("playlist_name", activity.playlist_name)
        intent.putExtra("playlist_id", activity.playlist_id)
        activity.startActivity(intent)
    }
}
