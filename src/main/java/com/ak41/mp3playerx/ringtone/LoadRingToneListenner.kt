/*
 * Callback that receives the loaded ring tone items as a list.
 */
package com.ak41.mp3playerx.ringtone

import com.ak41.mp3playerx.data.model.RingToneKt

interface LoadRingToneListenner {
    fun onAudioLoadedSuccessful(lstItem: ArrayList<RingToneKt>)
}
