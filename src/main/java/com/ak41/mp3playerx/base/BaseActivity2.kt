/*
 * Abstract base activity that sets up each screen's theme, background image, status and navigation
 * bar colors and system bar margins, and deletes or retags songs. On Android 11 and later,
 * deleting and retagging go through MediaStore consent dialogs. onDeleteFileAndroid11 and
 * onRequestRenameAndroid11 store the pending songs in companion fields, start the system request,
 * and onActivityResult acts on those fields once the user approves. The new tag names must be
 * placed in the companion before the rename result arrives. The fields are shared by every
 * activity, so a new request from any screen clears the lists of the previous one.
 */
package com.ak41.mp3playerx.base

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.data.model.TagEditor
import com.ak41.mp3playerx.extension.applySystemBarMargin
import com.ak41.mp3playerx.extension.hideSystemUI
import com.ak41.mp3playerx.extension.setupAutoHideNavigation
import com.ak41.mp3playerx.ui.activity.MainActivity
import com.ak41.mp3playerx.utils.Extensions
import com.ak41.mp3playerx.utils.TagUtils
import com.ak41.mp3playerx.utils.ToastUtils
import com.ak41.mp3playerx.utils.Utils
import com.core.rate.RateInApp
import com.simplemobiletools.commons.extensions.addBit
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.darkenColor
import com.simplemobiletools.commons.extensions.getContrastColor
import com.simplemobiletools.commons.extensions.removeBit
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.DARK_GREY
import com.simplemobiletools.commons.helpers.MyContextWrapper
import com.simplemobiletools.commons.helpers.isMarshmallowPlus

import java.io.File
import java.io.IOException

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity2 : AppCompatActivity() {

    /**
     * When the "use_english" preference is on, the base context is wrapped in MyContextWrapper
     * before attaching, so every resource the activity later resolves comes from the wrapped
     * context.
     */
    override fun attachBaseContext(newBase: Context) {
        if (newBase.baseConfig.prefs.getBoolean("use_english", false)) super.attachBaseContext(
            MyContextWrapper(newBase).wrap(newBase)
        ) else super.attachBaseContext(newBase)
    }

    /**
     * Runs on every resume, so background and bar changes made on another screen show up when the
     * user comes back. The status bar is transparent in both branches. The navigation bar uses the
     * configured color unless a theme background is active, in which case it uses hint_black.
     */
    override fun onResume() {
        updateBackgroundColor()
        if (baseConfig.backgroundInApp == baseConfig.not_use_theme_in_app) {
            updateNavigationBarColor()
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.statusBarColor = Color.TRANSPARENT
            updateNavigationBarColor(resources.getColor(R.color.hint_black))
        }
        super.onResume()
        // Runs after super.onResume so the window is fully resumed before system bars are hidden
        // and auto-hide is set up.
        window.hideSystemUI()
        setupAutoHideNavigation()
    }

    /**
     * Both setContentView overloads end with applyPaddingSafely, so margins apply whether content
     * is set by layout ID or by View.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        applyPaddingSafely()
    }

    /**
     * Áp dụng margin cho `content` view sau khi view đã đc measure & layout
     * Không bổ sung margin nếu đang ở MainActivity
     */
    private fun applyPaddingSafely() {
        // If the content frame has no child yet, nothing is posted. post delays the margin until
        // the view has been measured and laid out.
        val contentView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
        contentView.post {

            // `this` is the activity here, because post takes a plain Runnable lambda with no
            // receiver.
            if (this !is MainActivity) {
                contentView.applySystemBarMargin()
            }
            Log.e("HNV123", "applyPaddingSafely: ${contentView.id}__${javaClass.name}")
        }
    }

    /**
     * Has two modes. If backgroundInApp equals not_use_theme_in_app, a non-empty
     * backgroundImageLibrary path is decoded as an image, and an empty path falls back to bg1.
     * Otherwise backgroundInApp is used as a drawable resource ID. Decoding runs through
     * Extensions.runOnIO, and the result is set on the UI thread because views may only be touched
     * there. On an exception, the trace is printed and the old background stays.
     */
    fun updateBackgroundColor() {
        if (baseConfig.backgroundInApp == baseConfig.not_use_theme_in_app) {
            if (baseConfig.backgroundImageLibrary.isNotEmpty()) Extensions.runOnIO {
                try {
                    // The stored path is turned into a file Uri so contentResolver can open a
                    // stream for it.
                    val uri = File(baseConfig.backgroundImageLibrary).toUri()
                    val drawable =
                        Drawable.createFromStream(contentResolver.openInputStream(uri), uri.toString())
                    runOnUiThread {
                        window.decorView.background = drawable
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else window.decorView.setBackgroundResource(R.drawable.bg1)

        } else {
            Extensions.runOnIO {
                try {
                    val drawable =
                        ResourcesCompat.getDrawable(resources, baseConfig.backgroundInApp, null)
                    runOnUiThread {
                        window.decorView.background = drawable
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A configured color of -1 turns this method off entirely, even when a color argument is
     * passed. A color of -2 becomes white. The light-navigation flag (API 26+) is set when the
     * argument's contrast color is DARK_GREY, meaning a light bar that needs dark icons. For
     * example, with the config at -1, calling updateNavigationBarColor(hint_black) changes
     * nothing.
     */
    fun updateNavigationBarColor(color: Int = baseConfig.navigationBarColor) {
        if (baseConfig.navigationBarColor == -1) return
        try {
            val navColor = if (color != -2) {
                color
            } else {
                Color.WHITE
            }
            window.navigationBarColor = navColor
            val darkGrey = DARK_GREY
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (color.getContrastColor() == DARK_GREY) window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility.addBit(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                else window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility.removeBit(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The bar is painted with a darkened shade, but the light-status flag (API 23+) is chosen from
     * the contrast of the undarkened color argument.
     */
    fun updateStatusbarColor(color: Int) {
        window.statusBarColor = color.darkenColor()
        if (isMarshmallowPlus()) {
            if (color.getContrastColor() == DARK_GREY) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility.addBit(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility.removeBit(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
    }

    /**
     * Tries a direct File.delete first. On success, it removes the MediaStore row whose DATA
     * column matches the path, so the file stops appearing in audio queries. If the direct delete
     * fails, it retries on the canonical file. Only if the file is then gone does it remove the
     * row and call Context.deleteFile(String) with the bare name, which targets the app's private
     * files directory. A path that does not exist only shows cant_delete_file.
     */
    fun deleteFile(song: Song) {
        val file = File(song.getmSongPath())
        if (file.exists()) {
            if (file.delete()) {
                try {
                    this.contentResolver.delete(
                        MediaStore.Audio.Media.getContentUriForPath(song.getmSongPath())!!,
                        MediaStore.MediaColumns.DATA + "=?",
                        arrayOf(song.getmSongPath())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    if (file.canonicalFile.delete()) {
                        if (!file.exists()) {
                            this.contentResolver.delete(
                                MediaStore.Audio.Media.getContentUriForPath(song.getmSongPath())!!,
                                MediaStore.MediaColumns.DATA + "=?",
                                arrayOf(song.getmSongPath())
                            )
                            deleteFile(file.name)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            toast(getString(R.string.cant_delete_file))
        }
    }

    /**
     * A 5-star rating sets DONT_SHOW_RATE. A lower rating sets RATE_LATER the first time and
     * DONT_SHOW_RATE the second time. For example, rating 3 and later rating 4 stops the dialog
     * for good. Ignoring increments COUNT_SHOW_RATE, and each display records the current
     * playCount.
     */
    fun showRate() {
        RateInApp.instance.showDialogRateAndFeedback(
            this,
            onRate = {
                if (it == 5) {
                    baseConfig.prefs.edit().putBoolean("DONT_SHOW_RATE", true).apply()
                } else {
                    if (baseConfig.prefs.getBoolean("RATE_LATER", false)) {
                        baseConfig.prefs.edit().putBoolean("DONT_SHOW_RATE", true).apply()
                    } else {
                        baseConfig.prefs.edit().putBoolean("RATE_LATER", true).apply()
                    }
                }
            }, onIgnore = {
                val count = baseConfig.prefs.getInt("COUNT_SHOW_RATE", 0)
                baseConfig.prefs.edit().putInt("COUNT_SHOW_RATE", count + 1).apply()

            }, onShow = {
                val playCount = baseConfig.playCount
                baseConfig.prefs.edit().putInt("LAST_PLAY_COUNT_SHOW_RATE", playCount).apply()
            }
        )
    }

    /**
     * The theme is set before super.onCreate so it applies before any view is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_Background1)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    open fun onDeleteFileAndroid11(listSongDelete: ArrayList<Song>) {
        if (SDK_INT >= Build.VERSION_CODES.R) {
            // Cleared first so songs from an earlier, unanswered request are not reported as
            // deleted.
            listDelete.clear()
            val uriList = mutableListOf<Uri>()
            for (song in listSongDelete) {
                val file = File(song.getmSongPath())
                val mediaID = Utils.convertFilePathToMediaID(file.absolutePath, this)
                if (mediaID > 0) {
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.getContentUri("external"),
                        mediaID
                    )
                    uriList.add(uri)
                    listDelete.add(song)
                } else {
                    Log.d("DeleteError", "Invalid mediaID for path: ${file.absolutePath}")
                }
            }
            if (uriList.isEmpty()) {
                Log.d("DeleteError", "No valid URIs found to delete")
                return
            }

            val target = MediaStore.createDeleteRequest(contentResolver, uriList).intentSender
            //目標刪除檔案
            //Create a request of deleting a media file
            val intent = MediaStore.createDeleteRequest(contentResolver, uriList)
            try {
                startIntentSenderForResult(
                    intent.intentSender,
                    REQUEST_PERM_DELETE,
                    null, 0, 0, 0, null
                )
            } catch (e: SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    fun onRequestRenameAndroid11(listSongRename: ArrayList<Song>) {
        if (SDK_INT >= Build.VERSION_CODES.R) {
            listRename.clear()
            listRename.addAll(listSongRename)
            val uriList = mutableListOf<Uri>()
            for (song in listRename) {
                val file = File(song.getmSongPath())
                val mediaID = Utils.convertFilePathToMediaID(file.absolutePath, this)
                val uri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.getContentUri("external"),
                    mediaID
                )
                uriList.add(uri)
            }
            val target = MediaStore.createWriteRequest(contentResolver, uriList).intentSender
            //Create a request of writing the media files
            val intent = MediaStore.createWriteRequest(contentResolver, uriList)
            try {
                startIntentSenderForResult(
                    intent.intentSender,
                    REQUEST_PERM_RENAME,
                    null, 0, 0, 0, null
                )
            } catch (e: SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only RESULT_OK is handled. After a cancel, the lists keep their songs until the next request
     * clears them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PERM_DELETE && resultCode == RESULT_OK) {
            ToastUtils.success(this, getString(R.string.delete_file_successfull))
            // Each approved song is passed to BaseApplication, and then the string event
            // "RefreshListSong" is posted so EventBus subscribers reload their lists.
            listDelete.forEach { BaseApplication.notificationDeleteFile(it) }
            EventBus.getDefault().post("RefreshListSong")
            removeItemSong = null
        }
        if (requestCode == REQUEST_PERM_RENAME && resultCode == RESULT_OK) {
            // One TagEditor is built from the companion names and applied to every song in
            // listRename. Empty names are not copied into it. A failure on one song shows an error
            // toast and moves on to the next song.
            val tagEditor = TagEditor()
            if (songNewName.isNotEmpty()) tagEditor.songName = songNewName
            if (albumNewName.isNotEmpty()) tagEditor.albumName = albumNewName
            if (artistNewName.isNotEmpty()) tagEditor.artistName = artistNewName
            for (song in listRename) {
                try {
                    TagUtils.setTags(song, tagEditor)
                } catch (e: Exception) {
                    ToastUtils.error(this, getString(R.string.noti_cannot_edit_tag))
                    e.printStackTrace()
                }
            }
            // Names and list are reset so the next rename starts clean.
            songNewName = ""
            albumNewName = ""
            artistNewName = ""
            listRename.clear()
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        applyPaddingSafely()
    }


    /**
     * Lives at process level and is shared by all activities extending this class. It carries
     * pending delete and rename state across the system dialog. The request codes 111 and 222 tell
     * the two results apart.
     */
    companion object {
        var removeItemSong: Song? = null
        val REQUEST_PERM_DELETE = 111
        val REQUEST_PERM_RENAME = 222
        /**
         * Filled by onRequestRenameAndroid11 and emptied in onActivityResult after tags are
         * written.
         */
        var listRename: ArrayList<Song> = arrayListOf()
        /**
         * Holds only the songs that got a valid MediaStore ID in the last delete request.
         */
        var listDelete: ArrayList<Song> = arrayListOf()
        /**
         * Callers set these three names before starting a rename request, and they are read once
         * the write is approved.
         */
        var songNewName: String = ""
        var albumNewName: String = ""
        var artistNewName: String = ""
    }
}
