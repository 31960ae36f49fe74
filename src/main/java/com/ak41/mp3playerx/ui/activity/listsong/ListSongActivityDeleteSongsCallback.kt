/*
 * A callback that deletes the songs in the adapter's listSongsAddToPlaylist, using one of two
 * paths depending on the Android version.
 */
package com.ak41.mp3playerx.ui.activity.listsong

import android.os.Build

internal class ListSongActivityDeleteSongsCallback(private val activity: ListSongActivity) : () -> Unit {
    override fun invoke() {
        // On API 30 (R) and above, the whole list is passed to onDeleteFileAndroid11 in one call.
        // Below that, each song is deleted one by one, and setDataIntent runs once after the loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val listSong = activity.adapter.listSongsAddToPlaylist
            activity.onDeleteFileAndroid11(listSong)
        } else {
            activity.adapter.listSongsAddToPlaylist.forEach(activity::deleteFile)
            activity.setDataIntent()
        }
    }
}
