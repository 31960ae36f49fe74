/*
 * Forwards each click to a handler picked by classId: 0 casts the stored target to
 * PopupWindowUltils, any other value casts it to PlaylistActivity.
 */
package com.ak41.mp3playerx.ui.dialog

import android.view.View
import com.ak41.mp3playerx.ui.activity.PlaylistActivity

class PopupWindowUltilsClickListener(private val _this: Any?, private val classId: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> (_this as PopupWindowUltils).handleClick(v)
            else -> (_this as PlaylistActivity).handlePlaylistClick(v)
        }
    }
}
