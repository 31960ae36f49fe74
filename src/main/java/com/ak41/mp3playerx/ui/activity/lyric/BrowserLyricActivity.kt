/*
 * Shows a lyric web page and turns text the user copies there into a saved lyric for a song. A
 * clipboard listener is added in initView and removed in onDestroy. It puts each non-blank copied
 * text into a preview with a save prompt. Saving writes the preview into the lyric database under
 * the song's path, posts a sticky LyricEvent and closes the screen.
 */
package com.ak41.mp3playerx.ui.activity.lyric

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.bus.LyricEvent
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.database.LyricsDao
import com.ak41.mp3playerx.database.LyricsHelper
import com.ak41.mp3playerx.database.LyricsOnline
import com.ak41.mp3playerx.databinding.ActivityBrowserLyricBinding
import org.greenrobot.eventbus.EventBus

class BrowserLyricActivity : BaseActivityNew<ActivityBrowserLyricBinding>() {

    /**
     * Created in initView, so saveLyric works only after initView has run.
     */
    private lateinit var lyricDao: LyricsDao
    private var song: Song? = null
    private var clipboard: ClipboardManager? = null
    private val clipListener = ClipboardManager.OnPrimaryClipChangedListener {
        // Only the first clip item is read, coerced to text; an empty clip or blank text leaves
        // the preview and prompt as they were.
        val text = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString()
        if (!text.isNullOrBlank()) {
            binding.tvPreviewLyric.text = text
            binding.askSaveLyric.visibility = View.VISIBLE
        }
    }

    override fun getViewBinding(): ActivityBrowserLyricBinding {
        return ActivityBrowserLyricBinding.inflate(layoutInflater)
    }

    override fun initView() {
        lyricDao = LyricsDao(LyricsHelper(this))
        song = intent.getParcelableExtra("SONG")
        binding.title.text = song?.title
        binding.askSaveLyric.visibility = View.GONE
        binding.webViewLyric.settings.javaScriptEnabled = true
        binding.webViewLyric.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Fires for every finished page, including later navigations; with no URL extra no
                // page loads and the loading view stays.
                binding.loadingView.visibility = View.GONE
            }
        }
        intent.getStringExtra("URL_LYRIC")?.let { binding.webViewLyric.loadUrl(it) }
        clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard?.addPrimaryClipChangedListener(clipListener)
    }

    override fun initAction() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnAcceptTooltip.setOnClickListener { binding.tooltipCopy.visibility = View.GONE }
        binding.btnCancelSave.setOnClickListener { binding.askSaveLyric.visibility = View.GONE }
        binding.btnSaveLyric.setOnClickListener { saveLyric() }
    }

    private fun saveLyric() {
        val song = song ?: return
        val lyric = LyricsOnline().apply {
            nameSong = song.title
            pathSong = song.getmSongPath()
            lyricData = binding.tvPreviewLyric.text.toString()
            typeLyric = 999
        }
        // An existing entry for the song's path is updated, otherwise a new one is inserted.
        if (lyricDao.isContain(song.getmSongPath())) lyricDao.updateLyric(lyric) else lyricDao.insertLyric(lyric)
        // Sticky, so a subscriber that registers after this screen has closed still receives the
        // event.
        EventBus.getDefault().postSticky(LyricEvent(true))
        Toast.makeText(this, getString(R.string.save_lyric_done), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onDestroy() {
        clipboard?.removePrimaryClipChangedListener(clipListener)
        super.onDestroy()
    }
}
