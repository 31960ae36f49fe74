/*
 * Callbacks for a tap on a ringtone row and for its more button, which also passes the tapped
 * view.
 */
package com.ak41.mp3playerx.ringtone

import android.view.View
import com.ak41.mp3playerx.data.model.RingToneKt

interface OnItemRingtoneClickListener {
    fun onItemSongClick(ringToneKt: RingToneKt, position: Int)

    fun onMoreClick(ringToneKt: RingToneKt, position: Int, v: View)
}
