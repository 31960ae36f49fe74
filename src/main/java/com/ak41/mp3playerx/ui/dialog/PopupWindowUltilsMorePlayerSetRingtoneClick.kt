/*
 * Click handler that sets the bound song as a ringtone through MusicUtils.setRingtone, checking
 * write-settings permission where the platform needs it, and dismisses the popup on every branch.
 */
package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.utils.MusicUtils

internal class PopupWindowUltilsMorePlayerSetRingtoneClick(
            private val context: Context,
            private val song: Song,
            private val listener: DialogMoreListener,
            private val _this: PopupWindowUltils
            ) : Function1<View, Unit> {

            override fun invoke(v: View) {
                // From Android 6.0 (M), writing system settings needs a runtime grant, checked
                // with Settings.System.canWrite; below M no check is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(context)) {
                        // A fresh Song holding only the path, title, artist and duration is
                        // passed, not the original; the pre-M branch builds the same copy.
                        val song1 = Song()
                        song1.setmSongPath(song.getmSongPath())
                        song1.title = song.title
                        song1.artist = song.artist
                        song1.duration = song.duration
                        MusicUtils.setRingtone(song1, context, 3)
                    } else {
                        // Without the grant, the listener is told so it can ask for it, and no
                        // ringtone is set on this click.
                        listener.onNeedPermisionWriteSetting(song)
                    }
                } else {
                    val song1 = Song()
                    song1.setmSongPath(song.getmSongPath())
                    song1.title = song.title
                    song1.artist = song.artist
                    song1.duration = song.duration
                    MusicUtils.setRingtone(song1, context, 3)
                }
                _this.mPopupWindow?.dismiss()
            }
        }
