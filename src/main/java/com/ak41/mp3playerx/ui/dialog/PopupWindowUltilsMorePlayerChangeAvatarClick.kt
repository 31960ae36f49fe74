/*
 * Click handler that opens ChangeAvatarActivity for the bound song with its pathAvatarReal, then
 * dismisses the owning popup.
 */
package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.view.View
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.ui.activity.ChangeAvatarActivity

internal class PopupWindowUltilsMorePlayerChangeAvatarClick(
            private val context: Context,
            private val song: Song,
            private val _this: PopupWindowUltils
            ) : Function1<View, Unit> {

            override fun invoke(v: View) {
                val pathAvatarReal = song.pathAvatarReal
                ChangeAvatarActivity.start(context, song, pathAvatarReal)
                // This is a safe call, so nothing is dismissed when mPopupWindow is null.
                _this.mPopupWindow?.dismiss()
            }
        }
