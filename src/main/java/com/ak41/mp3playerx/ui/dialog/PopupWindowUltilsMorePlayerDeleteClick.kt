/*
 * Click handler that deletes the bound song by a route chosen from the Android version, then
 * dismisses the popup.
 */
package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.os.Build
import android.view.View
import com.ak41.mp3playerx.data.model.Song

internal class PopupWindowUltilsMorePlayerDeleteClick(
            private val listener: DialogMoreListener,
            private val song: Song,
            private val context: Context,
            private val _this: PopupWindowUltils
            ) : Function1<View, Unit> {

            override fun invoke(v: View) {
                 // On Android 11 (R) and later, the listener handles the request; earlier versions
                 // show DialogMoreSongUtil's delete dialog instead.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    listener.onRequestDeleteFile(song)
                } else {
                    DialogMoreSongUtil(context, listener).showDialogDeleteSong(song)
                }
                _this.mPopupWindow?.dismiss()
            }
        }
