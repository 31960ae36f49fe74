/*
 * Media helpers for the device's default sounds through MediaStore and RingtoneManager, lyrics
 * from file tags, a Glide thumbnail check and the removable card root. The one shared state is
 * queryLyricJob. Each updateLyrics call cancels the previous lookup before starting its own, and
 * cancelQueryLyric stops it. Several results come back on background threads, not the main one.
 */
package com.ak41.mp3playerx.utils

import android.content.ContentUris
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.extension.checkInternet
import com.ak41.mp3playerx.service.MusicPlayerService
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import java.io.File

object MusicUtils {

    private var queryLyricJob: Job? = null

    /** Makes the song's media-store entry the default sound of each RingtoneManager type in the bits of type (3: ringtone and notification). */
    fun setRingtone(song: Song, context: Context, type: Int) {
        try {
            val table = MediaStore.Audio.Media.getContentUriForPath(song.getmSongPath())!!
            // The song's row id is found by matching its file path; a null table or cursor, or no
            // matching row, throws and ends in the error toast.
            val id = context.contentResolver.query(table, arrayOf(MediaStore.Audio.Media._ID), MediaStore.Audio.Media.DATA + "=?", arrayOf(song.getmSongPath()), null)!!
                .use { it.moveToFirst(); it.getLong(0) }
            // type is a bitmask of RingtoneManager types, so 5 sets ringtone and alarm. Without
            // the write-settings permission the call throws and the error toast shows.
            for (t in intArrayOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM)) {
                if (type and t != 0) RingtoneManager.setActualDefaultRingtoneUri(context, t, ContentUris.withAppendedId(table, id))
            }
            ToastUtils.success(context, context.getString(R.string.txt_set_ringtone_success) + "\n" + song.title)
        } catch (e: Exception) {
            ToastUtils.error(context, R.string.txt_set_ringtone_error)
        }
    }

    /** File path of the current default ringtone. */
    fun getPathRingtone(context: Context): String? {
        val uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE) ?: return null
        return try {
            // A missing row, a null cursor or a failed query all give null.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun checkOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun checkInternet(context: Context): Boolean = context.checkInternet()

    /** The lyrics kept in the tag of the song's file, "" if none. */
    fun getLyrics(song: Song): String? = try {
        // A file without a tag gives "", as does any read failure, so callers cannot tell the two
        // apart.
        AudioFileIO.read(File(song.getmSongPath())).tag?.getFirst(FieldKey.LYRICS) ?: ""
    } catch (e: Exception) {
        ""
    }

    /** Tells (off the main thread) whether Glide finds an image for the model. */
    fun checkHasThumb(context: Context, thumb: Any?, callback: (Boolean) -> Unit) {
        // The thread keeps only the application context, so a closed activity is not held while
        // Glide loads.
        val appContext = context.applicationContext
        Thread {
            val found = try {
                // get() blocks this worker thread until Glide finishes; any failure counts as no
                // thumbnail.
                Glide.with(appContext).asBitmap().load(thumb).submit().get() != null
            } catch (e: Exception) {
                false
            }
            // Runs on the worker thread, not the main thread.
            callback(found)
        }.start()
    }

    /** Loads the lyrics in the tag of the playing song into the service; callback(found). */
    fun updateLyrics(service: MusicPlayerService, callback: (Boolean) -> Unit) {
        queryLyricJob?.cancel()
        queryLyricJob = CoroutineScope(Dispatchers.IO).launch {
            val song = service.getCurentSong()
            val lyric = if (song != null) getLyrics(song) else null
            // Cancelling does not stop the blocking tag read, so this check keeps a cancelled
            // lookup from updating the service or calling back.
            if (!isActive) return@launch
            if (!lyric.isNullOrEmpty()) service.updateLyricData(lyric, null)
            // Called on an IO thread; false when no song is playing or the song has no lyrics.
            callback(!lyric.isNullOrEmpty())
        }
    }

    fun cancelQueryLyric() {
        queryLyricJob?.cancel()
        queryLyricJob = null
    }

    /** "current/total" with the current index highlighted. */
    fun getSpannable(context: Context, total: String, current: String): CharSequence {
        val spannable = SpannableString(total)
        // First occurrence only: total "3/12" with current "3" colors just the first character; if
        // current is absent, nothing is colored.
        val start = total.indexOf(current)
        if (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#37bbff")), start, start + current.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** Root of the removable SD card, "" if there is none. */
    fun getExtSdCardPaths(context: Context?): String? {
        context ?: return ""
        for (dir in context.getExternalFilesDirs(null)) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                // For example, /storage/ABCD-1234/Android/data/pkg/files gives /storage/ABCD-1234;
                // null entries for unavailable storage are skipped.
                return dir.absolutePath.substringBefore("/Android/data")
            }
        }
        return ""
    }
}
