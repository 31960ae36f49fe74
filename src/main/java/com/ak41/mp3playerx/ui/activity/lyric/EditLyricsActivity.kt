/*
 * Screen for editing the lyrics saved for one song, which arrives as a parcelable in the intent
 * that startActivity builds. initView opens the lyrics store and fills the editor from the song's
 * path, and save writes the text back under that path, then posts a sticky LyricEvent and closes.
 * While started, the activity is subscribed on EventBus, so a refresh event reloads the editor
 * from the store. The search action opens an in-app browser on a web search for the song title.
 */
package com.ak41.mp3playerx.ui.activity.lyric

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.bus.LyricEvent
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.database.LyricsDao
import com.ak41.mp3playerx.database.LyricsHelper
import com.ak41.mp3playerx.database.LyricsOnline
import com.ak41.mp3playerx.databinding.ActivityEditLyricsBinding
import com.ak41.mp3playerx.utils.Logger
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URLEncoder

class EditLyricsActivity : BaseActivityNew<ActivityEditLyricsBinding>() {
    private lateinit var lyricDao: LyricsDao
    private var lyricHelper: LyricsHelper? = null
    /**
     * Set only when the intent carries a song, and every lyric method reads it.
     */
    private lateinit var songEdit: Song

    companion object {
        fun startActivity(context: Context, song: Song) {
            val intent = Intent(context, EditLyricsActivity::class.java)
            intent.putExtra("KEY_SONG", song)
            context.startActivity(intent)
        }
    }

    private fun findLyricFromBrowser() {
        val title = songEdit.title
        // The title is URL-encoded, so spaces and symbols survive in the query string; the song
        // also travels to the browser screen.
        val url = "https://www.google.com/search?q=lyric+" + URLEncoder.encode(title, "UTF-8")
        startActivity(
            Intent(this, BrowserLyricActivity::class.java)
                .putExtra("URL_LYRIC", url)
                .putExtra("SONG", songEdit)
        )
    }

    private fun loadLyrics() {
        // No stored lyric leaves the editor as it was.
        val dataLyrics: LyricsOnline = lyricDao.findLyric(songEdit.getmSongPath()) ?: return
        binding.edtLyrics.setText(Editable.Factory.getInstance().newEditable(dataLyrics.lyricData))
    }

    private fun saveLyric() {
        val edit = binding.edtLyrics.text.toString()
        val optionLyric = LyricsOnline().apply {
            nameSong = this@EditLyricsActivity.songEdit.title
            pathSong = this@EditLyricsActivity.songEdit.getmSongPath()
            lyricData = edit
            typeLyric = 999
        }
        // The song path is the key, so saving twice for one song updates rather than adding a
        // duplicate.
        if (lyricDao.isContain(songEdit.getmSongPath())) {
            lyricDao.updateLyric(optionLyric)
        } else {
            lyricDao.insertLyric(optionLyric)
        }
        // Sticky, so a subscriber that registers later still gets this event when it registers.
        EventBus.getDefault().postSticky(LyricEvent(true))
        Toast.makeText(this, getString(R.string.save_lyric_done), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun getViewBinding(): ActivityEditLyricsBinding {
        return ActivityEditLyricsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val helper = LyricsHelper(this)
        lyricHelper = helper
        lyricDao = LyricsDao(helper)
        // The intent key must match the one startActivity puts.
        val song = intent.getParcelableExtra<Song?>("KEY_SONG")
        song?.let {
            songEdit = song
            loadLyrics()
        }
    }

    override fun initAction() {
        with(binding) {
            tvDeleteLyrics.setSafeOnClickListener {
                edtLyrics.setText("")
            }
            tvSearchLyricOnline.setSafeOnClickListener {
                findLyricFromBrowser()
            }
            ivSave.setSafeOnClickListener {
                saveLyric()
            }
            ivBack.setSafeOnClickListener {
                pressBack()
            }
            // Tapping anywhere in the frame focuses the editor and opens the keyboard.
            frameEditLyrics.setSafeOnClickListener {
                edtLyrics.requestFocus()
                showKeyboard(edtLyrics)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits event delivery to the time the
        // screen is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because loadLyrics writes to the EditText; the sticky flag
     * makes a retained event arrive right at registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LyricEvent) {
        Logger.e("dev123----event bus = " + event.isRefresh)
        if (event.isRefresh) {
            loadLyrics()
        }
    }

    override fun pressBack() {
        finish()
    }
}

/** Focuses [view] and asks the input method to show the soft keyboard for it. */
private fun Activity.showKeyboard(view: View) {
    // SHOW_IMPLICIT asks for the keyboard only as a hint, so the input method may decline.
    view.requestFocus()
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
