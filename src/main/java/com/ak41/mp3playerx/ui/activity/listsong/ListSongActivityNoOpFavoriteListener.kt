/*
 * A DialogFavoriteListener whose four callbacks all do nothing, for callers that must supply a
 * listener but ignore playlist deletion, creation and update events.
 */
package com.ak41.mp3playerx.ui.activity.listsong

import com.ak41.mp3playerx.data.model.Favorite
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.ui.dialog.DialogFavoriteListener

class ListSongActivityNoOpFavoriteListener : DialogFavoriteListener {
    override fun deletePlaylistDone(position: Int) {
    }

    override fun onCreateNewPlaylist(favorite: Favorite?) {
    }

    override fun onCreatePlaylistFromDialog(song: Song?) {
    }

    override fun onUpdatePlaylist(positionFrom: Int, favorite: Favorite?) {
    }
}
