/*
 * Applies a new recently-added time value, clears the track loader's filter, then reloads the
 * activity's data.
 */
package com.ak41.mp3playerx.ui.activity

internal class PlaylistActivityInitActionClosure1x17x1(val activity: PlaylistActivity) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        activity.updateTimeShowRecentlyAdded(it)
        activity.trackLoader.clearFilter()
        activity.setDataIntent()
    }
}
