/*
 * Turns an album load result into the add-to-playlist screen's list. Both delivered lists replace
 * the activity's shared listData, which is then sorted by the album tab's saved key and direction
 * and redrawn through Extensions.launchMain. The remaining callbacks are empty, so only a
 * successful load changes the screen.
 */
package com.ak41.mp3playerx.ui.activity

import com.ak41.mp3playerx.data.model.Album
import com.ak41.mp3playerx.extension.Extensions
import com.ak41.mp3playerx.ui.fragment.tab_main.album.AlbumListenner
import com.ak41.mp3playerx.utils.Constants
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.ak41.mp3playerx.utils.SortUtils
import java.util.ArrayList

class ShowDataAddToPlaylistActivityAlbumLoadListener(private val activity: ShowDataAddToPlaylistActivity) :
    AlbumListenner {

    override fun onAlbumLoadedSuccessful(
        albums: ArrayList<Album>,
        albums2: ArrayList<Album>
    ) {
        // Clearing first keeps repeated loads from stacking duplicate entries.
        activity.listData.clear()
        activity.listData.addAll(albums)
        activity.listData.addAll(albums2)

        // This is a substring match, so any stored order value that contains the descending key
        // sorts descending.
        val isDescSortAlbum =
            PreferenceUtils.getInstance(activity).getString(Constants.KEY_SORT_ORDER_TAB_ALBUM)
                .contains(Constants.KEY_SORT_ORDER_BY_DESCENDING)
        val sortedByAlbum =
            PreferenceUtils.getInstance(activity).getString(Constants.KEY_SORT_BY_TAB_ALBUM)
        SortUtils.sortTabAlbum(activity.listData as ArrayList<Album>, sortedByAlbum, isDescSortAlbum)
        Extensions.launchMain {
            activity.setDataRecycleView()
        }
    }
    override fun onUpdateAlbum(album: Album, oldName: String, newName: String) {
    }
    override fun onQueryArtist(album: Album, query: String) {
    }

    override fun refreshHide() {
    }
}
