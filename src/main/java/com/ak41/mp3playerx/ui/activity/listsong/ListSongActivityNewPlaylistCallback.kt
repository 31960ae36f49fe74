/*
 * A callback that opens a CreateNewPlaylistDialog seeded with the adapter's current
 * listSongsAddToPlaylist and shows it through the activity's supportFragmentManager.
 */
package com.ak41.mp3playerx.ui.activity.listsong

import com.ak41.mp3playerx.ui.dialog.CreateNewPlaylistDialog

internal class ListSongActivityNewPlaylistCallback(private val activity: ListSongActivity) : () -> Unit {
    override fun invoke() {
        val create = CreateNewPlaylistDialog(activity.adapter.listSongsAddToPlaylist, null)
        create.show(activity.supportFragmentManager)
    }
}
