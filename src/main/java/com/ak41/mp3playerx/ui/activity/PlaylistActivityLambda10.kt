/*
 * Runnable that picks a static handler by classId: 0 runs the playlist activity's onDestroy
 * handler, 1 the music service's equalizer-start handler, and any other value the album fragment's
 * receiver handler.
 */
package com.ak41.mp3playerx.ui.activity

import com.ak41.mp3playerx.service.MusicPlayerServiceNew
import com.ak41.mp3playerx.ui.fragment.tab_main.album.FragmentAlbum

class PlaylistActivityLambda10(val target: Any, val classId: Int) : Runnable {
    override fun run() {
        // The target is cast to the class that matches classId, so a wrong pairing throws
        // ClassCastException.
        when (classId) {
            0 -> PlaylistActivity.`lambda$onDestroy$2`(target as PlaylistActivity)
            1 -> MusicPlayerServiceNew.`lambda$startEqualizerActivity$1`(target as MusicPlayerServiceNew)
            else -> FragmentAlbum.`lambda$registerServiceReceiver$3`(target as FragmentAlbum)
        }
    }
}
