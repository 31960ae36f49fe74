/*
 * Turns an artist load result into the add-to-playlist screen's list. Both delivered lists replace
 * the activity's shared listData. The list is then sorted in place by the artist tab's saved key
 * and direction. Only after that is the redraw handed to Extensions.launchMain. The query, update
 * and hide callbacks are empty.
 */
package com.ak41.mp3playerx.ui.activity

import com.ak41.mp3playerx.data.model.Artist
import com.ak41.mp3playerx.extension.Extensions
import com.ak41.mp3playerx.ui.fragment.tab_main.artist.ArtistListenner
import com.ak41.mp3playerx.utils.Constants
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.ak41.mp3playerx.utils.SortUtils
import java.util.ArrayList

class ShowDataAddToPlaylistActivityArtistLoadListener(private val activity: ShowDataAddToPlaylistActivity):
    ArtistListenner {

    override fun onLoadArtistSuccessful(
        artistList1: ArrayList<Artist>,
        arrayList2: ArrayList<Artist>
    ) {

        // Clearing first keeps repeated loads from stacking duplicate entries.
        activity.listData.clear()
        activity.listData.addAll(artistList1)
        activity.listData.addAll(arrayList2)

        val isDescSortArtist =
            PreferenceUtils.getInstance(activity).getString(Constants.KEY_SORT_ORDER_TAB_ARTIST)
                .contains(Constants.KEY_SORT_ORDER_BY_DESCENDING)
        val sortedByArtist =
            PreferenceUtils.getInstance(activity).getString(Constants.KEY_SORT_BY_TAB_ARTIST)
        // Sorting must finish before the redraw below reads listData.
        SortUtils.sortTabArtist(activity.listData as ArrayList<Artist>, sortedByArtist, isDescSortArtist)
        Extensions.launchMain {
            activity.setDataRecycleView()
        }
    }

    override fun onQueryArtist(artist: Artist, query: String) {
    }

    override fun onUpdateArtist(artist: Artist, oldName: String, newName: String) {
    }

    override fun refreshHide() {
    }
}
