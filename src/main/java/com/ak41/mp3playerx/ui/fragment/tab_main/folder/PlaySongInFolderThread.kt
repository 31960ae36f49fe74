/*
 * Loads a folder's songs off the UI thread. It then switches to the UI thread, where it either
 * shows an empty notice or gives the list to the player service and starts the service at the
 * first song.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.folder

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.query_folder.GetSongFolder

import es.dmoral.toasty.Toasty

class PlaySongInFolderThread(private val _this: FolderSelectedFrg, private val folder: Folder): Thread() {
    override fun run() {
        val songFolder = _this.context?.let { GetSongFolder(it) }

        var songs: ArrayList<Song>? = null
         if (songFolder != null) {
            songs = songFolder.getSongsByParentId(folder.parentId)
        }

        // If the fragment has no activity, this block never runs and nothing is shown or played.
        _this.activity?.runOnUiThread {
                // When there was no context, songs stays null. This check does not count null as
                // empty, so control reaches the else branch.
                if (songs?.isEmpty() == true) {
                    Toasty.info(_this.requireContext(), _this.getString(R.string.empty))
                        .show()
                } else {
                    _this.musicPlayerService!!.setListMusic(songs, 0)
                    _this.musicPlayerService!!.setSongPos(0)
                    _this.startService()
                }
            }
    }
}
