/*
 * Click handler that shares the bound song's file through FileProvider.share using its stored
 * path, then dismisses the popup.
 */
package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.view.View
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.utils.FileProvider

internal class PopupWindowUltilsMorePlayerShareClick(
            private val context: Context,
            private val song: Song,
            private val _this: PopupWindowUltils
            ) : Function1<View, Unit> {

            override fun invoke(v: View) {
                FileProvider.share(context, song.getmSongPath())
                // This runs only after share returns, and nothing is dismissed when mPopupWindow
                // is null.
                _this.mPopupWindow?.dismiss()
            }
        }
