/*
 * Satisfies DialogFavoriteListener with four empty callbacks, for callers that must pass a
 * listener but need no reaction to playlist deletion, creation or update.
 */
package com.ak41.mp3playerx.ui.activity

import com.ak41.mp3playerx.data.model.Favorite
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.ui.dialog.DialogFavoriteListener

class PlaylistActivityNoOpFavoriteListener : DialogFavoriteListener {
    override fun deletePlaylistDone(index: Int) {
    }

    override fun onCreateNewPlaylist(favorite: Favorite?) {
    }

    override fun onCreatePlaylistFromDialog(song: Song?) {
    }

    override fun onUpdatePlaylist(index: Int, favorite: Favorite?) {
    }
}
