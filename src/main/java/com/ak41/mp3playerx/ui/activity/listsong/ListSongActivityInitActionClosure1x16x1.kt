package com.ak41.mp3playerx.ui.activity.listsong

internal class ListSongActivityInitActionClosure1x16x1(private val activity: ListSongActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.updateTimeShowRecentlyAdded(position)
        activity.trackLoader.clearFilter()
        activity.setDataIntent()
    }
}
