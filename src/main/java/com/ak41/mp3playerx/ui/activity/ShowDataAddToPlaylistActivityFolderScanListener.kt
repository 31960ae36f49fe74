/*
 * Fills the add-to-playlist screen with scanned music folders. It replaces the activity's
 * listData, orders it ascending by lowercased folder name, then redraws through
 * Extensions.launchMain.
 */
package com.ak41.mp3playerx.ui.activity

import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.extension.Extensions
import com.ak41.mp3playerx.listener.ScaningFolderListener
import java.util.ArrayList
import java.util.Locale

class ShowDataAddToPlaylistActivityFolderScanListener(private val activity: ShowDataAddToPlaylistActivity): ScaningFolderListener {

    override fun onScanningMusicFolderSuccess(result: ArrayList<Folder>)  {
        // Clearing first means a rescan replaces, rather than extends, the shown folders.
        activity.listData.clear()
        activity.listData.addAll(result)
        (activity.listData as ArrayList<Folder>).sortWith { v1, v2 ->
            v2.name?.let { v1?.name?.lowercase(Locale.ROOT)?.compareTo(it.lowercase()) }!!
        }
        Extensions.launchMain {
            activity.setDataRecycleView()
        }
    }
}
