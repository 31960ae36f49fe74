/*
 * Takes the position of the chosen recently-added time option, applies it, then clears
 * trackLoader's filter before calling setDataIntent.
 */
package com.ak41.mp3playerx.ui.activity.listsong

internal class ListSongActivityRecentlyAddedTimeCallback(private val activity: ListSongActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.updateTimeShowRecentlyAdded(position)
        activity.trackLoader.clearFilter()
        activity.setDataIntent()
    }
}
