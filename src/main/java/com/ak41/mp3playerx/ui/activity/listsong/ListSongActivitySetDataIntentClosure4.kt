/*
 * Queries the songs of the activity's current folder on a worker thread, then on the UI thread
 * replaces the list and refreshes the RecyclerView.
 */
package com.ak41.mp3playerx.ui.activity.listsong

import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.query_folder.GetSongFolder

class ListSongActivitySetDataIntentClosure4(private val activity: ListSongActivity) : Thread() {
    override fun run() {
        activity.mGetSongFolder = GetSongFolder(activity)
        // Throws NullPointerException on this worker thread if dataFolder or its parentId is null.
        val result = activity.mGetSongFolder.getSongsByParentId(activity.dataFolder?.parentId!!)
        // The activity's list and the flag change only on the main thread, after the query has
        // returned.
        activity.runOnUiThread {
            activity.lstAudio = ArrayList<Song?>()
            activity.lstAudio.addAll(result)
            activity.setDataRecycleView()
            activity.isHideFolder = true
        }
    }
}
