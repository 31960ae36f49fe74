/*
 * Gathers the file paths of a folder's songs off the UI thread. It then either shows an empty
 * notice or hands the paths to the share helper on the UI thread.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.folder

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.query_folder.GetSongFolder
import com.ak41.mp3playerx.utils.FileProvider

import es.dmoral.toasty.Toasty

class ShareSongThread(private val _this: FolderSelectedFrg, private val folder: Folder): Thread() {
    override fun run() {
        val songFolder = _this.context?.let { GetSongFolder(it) }

      var songs: ArrayList<Song>? = null
        if (songFolder != null) {
            songs = songFolder.getSongsByParentId(folder.parentId)

        }
        val list = ArrayList<String>()

        // Paths keep the order returned by getSongsByParentId. With no context, the path list
        // stays empty.
        if (songs != null) {
            for (song in songs) {
                list.add(song.getmSongPath())
            }
        }

        _this.activity?.runOnUiThread {
                // The emptiness test is on songs, not on list. A null songs therefore reaches the
                // share call with an empty path list.
                if (songs?.isEmpty() == true) {
                    Toasty.info(_this.requireContext(), _this.getString(R.string.empty))
                        .show()
                } else {
                    FileProvider.share(_this.requireContext(), list)
                }
            }
    }
}
