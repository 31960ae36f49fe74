/*
 * Answers favorite-dialog events for the player screen. Only the create-playlist request acts; the
 * other three callbacks ignore their arguments.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import com.ak41.mp3playerx.data.model.Favorite
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.ui.dialog.DialogFavoriteListener

class FragmentPlayerNewFavoriteDialogListener(
    private val playing: FragmentPlayerNew
) : DialogFavoriteListener {
    override fun onCreatePlaylistFromDialog(item: Song) {
        // Uses the service's current song rather than the passed item, and passes null when the
        // service is absent.
        playing.dialogPlaylist.showDialogAddSong(playing.musicPlayerService?.curentSong,true)
    }

    override fun onCreateNewPlaylist(item: Favorite) {
        // no-op
    }

    override fun deletePlaylistDone(idPlaylist: Int) {
        // no-op
    }

    override fun onUpdatePlaylist(idPLaylist: Int, item: Favorite) {
        // no-op
    }
}
