/*
 * Lets the user pick a span of one song and save a new MP3 built from it. The song's frames load
 * on a worker thread, and until onLoaded stores them in frames, every handler that reads or
 * changes the selection returns early. startMs and endMs are the shared selection: markers, arrow
 * buttons and typed seconds all pass through setSelection, which clamps them and redraws through
 * updateDisplay. Playback reuses one MediaPlayer, polled by the progress runnable. save turns the
 * selection and the mode into frame ranges, hands them to frames.write, then registers the file
 * with the media store.
 */
package com.ak41.mp3playerx.ringtone

import android.content.ContentValues
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.ActivityCutterMp3Binding
import com.ak41.mp3playerx.extension.formatTimeDuration
import com.ak41.mp3playerx.extension.visibleIf
import com.ak41.mp3playerx.ui.dialog.DialogSaveEditSong
import com.ak41.mp3playerx.utils.ToastUtils
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import java.io.File
import java.util.Locale

/** The audio cutter: the song's waveform, start and end markers, playback of the selection, and saving a cut. */
class RingdroidEditActivity : BaseActivityNew<ActivityCutterMp3Binding>() {
    private var song: Song? = null
    private var frames: Mp3Frames? = null
    /**
     * Selection bounds in milliseconds; setSelection keeps 0 <= startMs <= endMs <= durationMs.
     */
    private var startMs = 0L
    private var endMs = 0L
    private var durationMs = 0L
    /**
     * One of the MODE_ constants, set by the three mode buttons; only save reads it.
     */
    private var mode = MODE_TRIM
    /**
     * Created on the first play, reused for later plays, and released only in onDestroy.
     */
    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper every 50 ms while playing to move the playhead. It ends playback
     * once the player stops by itself or its position reaches endMs, because the player would
     * otherwise play on past the selection.
     */
    private val progress = object : Runnable {
        override fun run() {
            val p = player ?: return
            val pos = p.currentPosition.toLong()
            if (!p.isPlaying || pos >= endMs) {
                stopPlay()
                return
            }
            showPlayback(pos)
            handler.postDelayed(this, 50)
        }
    }

    override fun getViewBinding() = ActivityCutterMp3Binding.inflate(layoutInflater)

    override fun initView() {
        song = intent.getParcelableExtra("song_share")
        binding.tvNameSong.text = song?.title
        binding.iclGuide.root.visibleIf(!baseConfig.prefs.getBoolean(KEY_HIDE_GUIDE, false))
        binding.llTrim.isSelected = true
        val path = song?.getmSongPath()
        // Frames are read off the main thread. A missing path throws on the !!, and like any read
        // error or a file with no frames it becomes null, which onLoaded treats as a failure.
        Thread {
            val loaded = try {
                Mp3Frames(File(path!!)).takeIf { it.frameCount > 0 }
            } catch (e: Exception) {
                null
            }
            runOnUiThread { onLoaded(loaded) }
        }.start()
    }

    private fun onLoaded(loaded: Mp3Frames?) {
        // The activity may have closed while the file was read, so the result is dropped then.
        if (isFinishing || isDestroyed) return
        if (loaded == null) {
            ToastUtils.error(this, getString(R.string.play_song_error))
            finish()
            return
        }
        frames = loaded
        durationMs = loaded.durationMillis
        // The selection starts as the whole song.
        endMs = durationMs
        binding.waveform.setFrames(loaded.gains, loaded.frameMillis)
        updateDisplay()
    }

    override fun initAction() {
        binding.btnBack2.setOnClickListener { pressBack() }
        binding.ivAbout.setOnClickListener { binding.iclGuide.root.visibility = View.VISIBLE }
        binding.iclGuide.tvCancel.setOnClickListener {
            baseConfig.prefs.edit().putBoolean(KEY_HIDE_GUIDE, binding.iclGuide.cbDontShow.isChecked).apply()
            binding.iclGuide.root.visibility = View.GONE
        }
        binding.waveform.onScroll = { updateDisplay() }
        // A drag moves a marker by dx pixels: its time is turned into pixels, shifted, and turned
        // back into milliseconds, so the step in time depends on the waveform's current zoom.
        binding.startmarker.onMove = { dx -> setSelection(binding.waveform.pxToMs(binding.waveform.msToPx(startMs) + dx), endMs) }
        binding.endmarker.onMove = { dx -> setSelection(startMs, binding.waveform.pxToMs(binding.waveform.msToPx(endMs) + dx)) }
        binding.zoomIn.setOnClickListener { binding.waveform.zoomIn() }
        binding.zoomOut.setOnClickListener { binding.waveform.zoomOut() }
        // Each arrow moves one bound by 100 ms; setSelection clamps the result, so stepping start
        // past end leaves both equal.
        binding.ivUpStart.setOnClickListener { setSelection(startMs + STEP_MS, endMs) }
        binding.ivDownStart.setOnClickListener { setSelection(startMs - STEP_MS, endMs) }
        binding.ivUpEnd.setOnClickListener { setSelection(startMs, endMs + STEP_MS) }
        binding.ivDownEnd.setOnClickListener { setSelection(startMs, endMs - STEP_MS) }
        for (text in listOf(binding.starttext, binding.endtext)) {
            // Returning false lets the editor's default action, such as moving focus, still run.
            text.setOnEditorActionListener { _, _, _ -> readTimes(); false }
            text.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) readTimes() }
        }
        // The list order must match the MODE_ values, because the index becomes the mode.
        listOf(binding.llTrim, binding.llRemove, binding.llAddCopy).forEachIndexed { i, v ->
            v.setOnClickListener {
                mode = i
                binding.llTrim.isSelected = i == MODE_TRIM
                binding.llRemove.isSelected = i == MODE_REMOVE
                binding.llAddCopy.isSelected = i == MODE_ADD_COPY
            }
        }
        binding.play.setOnClickListener { togglePlay() }
        binding.ivPlayTry.setOnClickListener { togglePlay() }
        // Rewind and fast forward act only while playing and stay inside the selection: at 3 s
        // into a span starting at 2 s, rewind seeks to 2 s rather than to -2 s.
        binding.rew.setOnClickListener { player?.takeIf { it.isPlaying }?.let { it.seekTo(maxOf(startMs, it.currentPosition - SEEK_MS).toInt()) } }
        binding.ffwd.setOnClickListener { player?.takeIf { it.isPlaying }?.let { it.seekTo(minOf(endMs, it.currentPosition + SEEK_MS).toInt()) } }
        binding.ivSave.setSafeOnClickListener { showSaveDialog(false) }
        binding.btnSetRingtone.setSafeOnClickListener { showSaveDialog(true) }
    }

    private fun readTimes() {
        // Typed seconds become milliseconds, so "1.5" gives 1500; text that is not a number keeps
        // the old bound.
        fun ms(text: EditText, old: Long) = text.text.toString().toDoubleOrNull()?.let { (it * 1000).toLong() } ?: old
        setSelection(ms(binding.starttext, startMs), ms(binding.endtext, endMs))
    }

    private fun setSelection(start: Long, end: Long) {
        if (frames == null) return
        // End is clamped first so start can be clamped against it. With a 30000 ms song, (25000,
        // 20000) yields 20000 for both, and (-100, 40000) yields 0 and 30000.
        endMs = end.coerceIn(0, durationMs)
        startMs = start.coerceIn(0, endMs)
        // Playback stops on any change so it never runs outside the new bounds.
        if (player?.isPlaying == true) stopPlay()
        updateDisplay()
    }

    private fun updateDisplay() {
        if (frames == null) return
        binding.waveform.setSelection(startMs, endMs)
        placeMarker(binding.startmarker, startMs)
        placeMarker(binding.endmarker, endMs)
        binding.starttext.setText(seconds(startMs))
        binding.endtext.setText(seconds(endMs))
        binding.info.text = (endMs - startMs).formatTimeDuration()
        // The seek bar and the time labels count from startMs, so the bar's range is the span's
        // length.
        binding.seekBarTry.max = (endMs - startMs).toInt()
        binding.tvDuration.text = (endMs - startMs).formatTimeDuration()
        showPlayback(startMs)
    }

    private fun placeMarker(marker: MarkerView, ms: Long) {
        val px = binding.waveform.msToPx(ms)
        val w = marker.layoutParams.width.toFloat() // kept on the waveform, so a marker at either end can still be dragged
        marker.x = binding.waveform.x + (px - w / 2f).coerceIn(0f, maxOf(0f, binding.waveform.width - w))
        // The marker's x is clamped onto the waveform, but the marker is hidden once its own time
        // point lies outside the visible part.
        marker.visibility = if (px >= 0 && px <= binding.waveform.width) View.VISIBLE else View.INVISIBLE
    }

    private fun showPlayback(pos: Long) {
        // -1 is passed while not playing.
        binding.waveform.setPlayback(if (player?.isPlaying == true) pos else -1)
        binding.seekBarTry.progress = (pos - startMs).toInt()
        binding.tvCurrent.text = (pos - startMs).formatTimeDuration()
    }

    private fun togglePlay() {
        val path = song?.getmSongPath() ?: return
        if (frames == null) return
        if (player?.isPlaying == true) {
            stopPlay()
            return
        }
        try {
            // The player is created and prepared only once; if creation throws, player stays null
            // and the next tap tries again.
            val p = player ?: MediaPlayer().apply {
                setDataSource(path)
                prepare()
            }.also { player = it }
            // Every play starts from the selection's start, not from where the previous play
            // paused.
            p.seekTo(startMs.toInt())
            p.start()
        } catch (e: Exception) {
            ToastUtils.error(this, getString(R.string.play_song_error))
            return
        }
        binding.play.setImageResource(R.drawable.ic_pause)
        binding.ivPlayTry.setImageResource(R.drawable.ic_pause)
        handler.post(progress)
    }

    private fun stopPlay() {
        handler.removeCallbacks(progress)
        // Pausing rather than stopping keeps the prepared player reusable by togglePlay.
        player?.takeIf { it.isPlaying }?.pause()
        binding.play.setImageResource(R.drawable.ic_play)
        binding.ivPlayTry.setImageResource(R.drawable.ic_play)
        showPlayback(startMs)
    }

    private fun showSaveDialog(setAsDefault: Boolean) {
        if (frames == null) return
        DialogSaveEditSong(this, song?.title) { name, type -> save(name.trim(), type, setAsDefault) }.show()
    }

    private fun save(name: String, type: Int, setAsDefault: Boolean) {
        val f = frames ?: return
        if (name.isEmpty()) {
            ToastUtils.error(this, getString(R.string.tv_title_not_empty))
            return
        }
        val dir = File(Environment.getExternalStorageDirectory(), "Ringtones/ak41RingTonesMusic")
        val out = File(dir, "$name.mp3")
        // An existing file is refused, never overwritten.
        if (out.exists()) {
            ToastUtils.error(this, getString(R.string.msg_file_already_exists))
            return
        }
        // With 1000 frames, s = 200 and e = 500: trim keeps 200..499 (300 frames), remove keeps
        // 0..199 and 500..999 (700), and add copy writes 0..499 then 200..999 (1300), so the
        // selection plays twice.
        val s = f.frameAt(startMs)
        val e = f.frameAt(endMs)
        val ranges = when (mode) {
            MODE_REMOVE -> arrayOf(0 until s, e until f.frameCount)
            MODE_ADD_COPY -> arrayOf(0 until e, s until f.frameCount)
            else -> arrayOf(s until e)
        }
        try {
            // Creates the folder on the first save.
            dir.mkdirs()
            f.write(out, *ranges)
        } catch (ex: Exception) {
            ToastUtils.error(this, getString(R.string.save_failed))
            return
        }
        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DATA, out.absolutePath)
            put(MediaStore.Audio.Media.TITLE, name)
            put(MediaStore.Audio.Media.ARTIST, song?.artist)
            put(MediaStore.Audio.Media.DISPLAY_NAME, out.name)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            put(MediaStore.Audio.Media.SIZE, out.length())
            // Duration counts the frames written; 300 frames at a frameMillis of 26 give 7800 ms.
            put(MediaStore.Audio.Media.DURATION, (ranges.sumOf { it.count() } * f.frameMillis).toLong())
            put(MediaStore.Audio.Media.IS_MUSIC, type == DialogSaveEditSong.TYPE_MUSIC)
            put(MediaStore.Audio.Media.IS_ALARM, type == DialogSaveEditSong.TYPE_ALARM)
            put(MediaStore.Audio.Media.IS_NOTIFICATION, type == DialogSaveEditSong.TYPE_NOTIFICATION)
            put(MediaStore.Audio.Media.IS_RINGTONE, type == DialogSaveEditSong.TYPE_RINGTONE)
        }
        try {
            val uri = MediaStore.Audio.Media.getContentUriForPath(out.absolutePath)!!
            val newUri = contentResolver.insert(uri, values)
            // Only the non-music types can become a system default, and the type picks which
            // default is replaced.
            if (setAsDefault && type != DialogSaveEditSong.TYPE_MUSIC) {
                RingtoneManager.setActualDefaultRingtoneUri(this, when (type) {
                    DialogSaveEditSong.TYPE_ALARM -> RingtoneManager.TYPE_ALARM
                    DialogSaveEditSong.TYPE_NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
                    else -> RingtoneManager.TYPE_RINGTONE
                }, newUri)
                ToastUtils.success(this, getString(R.string.txt_set_ringtone_success) + "\n" + getString(R.string.songs) + " : " + name)
            } else {
                ToastUtils.success(this, getString(R.string.done))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            ToastUtils.error(this, getString(R.string.txt_set_ringtone_error))
        }
        // Closes after registration whether it succeeded or not; the early returns above keep the
        // editor open so the user can retry.
        finish()
    }

    private fun seconds(ms: Long) = String.format(Locale.US, "%.2f", ms / 1000.0)

    override fun pressBack() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        if (player?.isPlaying == true) stopPlay()
    }

    override fun onDestroy() {
        // Pending polls are removed before the player is released so the runnable cannot reach it.
        handler.removeCallbacks(progress)
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        /**
         * Set in the shared prefs when the guide is closed with its box checked.
         */
        private const val KEY_HIDE_GUIDE = "hide_guide_edit_audio"
        private const val MODE_TRIM = 0
        private const val MODE_REMOVE = 1
        private const val MODE_ADD_COPY = 2
        private const val STEP_MS = 100L
        private const val SEEK_MS = 5000L
    }
}
