/*
 * Runnable that runs the playlist activity's setDataIntent handler when classId is 0 and the music
 * service's onDestroy handler otherwise, casting target to match.
 */
package com.ak41.mp3playerx.ui.activity

import android.content.ContextWrapper

import com.ak41.mp3playerx.service.MusicPlayerServiceNew

class PlaylistActivityLambda9(val target: ContextWrapper, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> PlaylistActivity.`lambda$setDataIntent$7`(target as PlaylistActivity)
            else -> MusicPlayerServiceNew.`lambda$onDestroy$4`(target as MusicPlayerServiceNew)
        }
    }
}
