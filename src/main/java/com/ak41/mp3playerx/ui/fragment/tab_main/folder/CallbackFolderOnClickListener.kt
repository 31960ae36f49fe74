/*
 * Callbacks for taps in a folder list: opening a folder or song, a folder's more action, and
 * pinning. All but pinning pass the position.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.folder

import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.data.model.Song

interface CallbackFolderOnClickListener {
    fun onFolderClick(folder: Folder, position: Int)
    fun onSongClick(song: Song, position: Int)
    fun onFolderMoreClick(folder: Folder, position: Int)
    fun onPinFolderClick(folder: Folder)
}
