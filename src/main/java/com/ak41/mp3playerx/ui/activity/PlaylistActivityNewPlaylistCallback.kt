/*
 * Opens the create-playlist dialog, filled with the songs the adapter returns as chosen for
 * adding.
 */
package com.ak41.mp3playerx.ui.activity

import com.ak41.mp3playerx.ui.dialog.CreateNewPlaylistDialog

internal class PlaylistActivityNewPlaylistCallback(val activity: PlaylistActivity) : Function0<Unit> {
    override fun invoke() {
        CreateNewPlaylistDialog(activity.adapter.getListSongsAddToPlaylist(), null).show(activity.supportFragmentManager)
    }
}
