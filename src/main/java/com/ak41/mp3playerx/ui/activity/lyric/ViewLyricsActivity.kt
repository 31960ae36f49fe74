/*
 * Shows the lyrics of the song passed in the launching intent and lets the user search for them
 * online or in a browser. On create, the header is filled from the song, a lyrics DAO is built,
 * and updateLyrics starts a delayed background task. Results reach setLyricGGFinderHTML or
 * setLyricLocalHTML, which switch between three views: loading, the search form and the lyrics
 * scroll view. Each resume binds MusicPlayerService, and the connection hands the bottom-player
 * controls to it. Found lyrics are pushed back to the service through updateLyricData and saved
 * into the song file or the lyrics database. A sticky LyricEvent received while the activity is
 * started triggers a reload.
 */
package com.ak41.mp3playerx.ui.activity.lyric

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseActivity2
import com.ak41.mp3playerx.bus.LyricEvent
import com.ak41.mp3playerx.bus.ResetActivity
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.database.LyricsDao
import com.ak41.mp3playerx.database.LyricsHelper
import com.ak41.mp3playerx.database.LyricsOnline
import com.ak41.mp3playerx.database.SongListDao
import com.ak41.mp3playerx.database.SongListSqliteHelper
import com.ak41.mp3playerx.databinding.ActivityViewLyricsBinding
import com.ak41.mp3playerx.listener.OnFindLyricListener
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew
import com.ak41.mp3playerx.utils.AdaptiveBanner
import com.ak41.mp3playerx.utils.GGFindLyrics
import com.ak41.mp3playerx.utils.Logger
import com.ak41.mp3playerx.utils.LyricUtils
import com.ak41.mp3playerx.utils.MusicUtils
import com.ak41.mp3playerx.utils.ToastUtils
import com.ak41.mp3playerx.utils.Ut

import es.dmoral.toasty.Toasty

import java.io.File
import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ViewLyricsActivity : BaseActivity2(){

    /**
     * Inflated on first access, which happens in setContentView, so every later use of binding
     * sees the same view tree.
     */
    private val binding: ActivityViewLyricsBinding by lazy {
        ActivityViewLyricsBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until onServiceConnected runs, so the ?. calls on it do nothing before the
     * service binds.
     */
    var musicPlayerService: MusicPlayerService? = null
    /**
     * Set true on connect and false on disconnect; it decides whether unbindServicePlayMusic tries
     * to unbind.
     */
    var mBound = false

    /**
     * Assigned in init; queryDBLyric and insertLyric use them and would throw if run before init.
     */
    lateinit var lyricHelper: LyricsHelper
    lateinit var lyricDao: LyricsDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, otherwise Android throws, so
        // this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, short-edges mode lets the layout draw into the display cutout area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        setContentView(binding.root)
        init()
        action()
    }

    fun init() {
        // If the extra is missing, mSong is null, and the title, artist and song path used later
        // all become null.
        mSong = this.intent.getParcelableExtra("song_share")
        binding.tvNameSong.text = mSong?.title
        binding.tvArtist.text = mSong?.artist
        lyricHelper = LyricsHelper(this)
        lyricDao = LyricsDao(lyricHelper)

        // Shows the loading view and starts the 1.5 second timer that launches the lyrics task.
        updateLyrics()
        // Init banner ads
        AdaptiveBanner.initBannerAds(this, binding.adView)
    }

    private fun bindService() {
        val intent = Intent(this, MusicPlayerService::class.java)
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The binder is cast to the service's own binder type, so this connection only works
            // with the local MusicPlayerService.
            val b = service as MusicPlayerService.MusicServiceBinder
            musicPlayerService = b.service
            mBound = true
            musicPlayerService?.let {
                with(binding) {
                    // Gives the service this screen's mini-player views so it can update name,
                    // play state, favorite icon and seek bar itself.
                    musicPlayerService?.setUIConTrolViewLyrics(
                        bottomPlayer,
                        songName,
                        songName,
                        btnPlayPause,
                        btnFavoritePlaylist,
                        seekBarButton
                    )
                }
                musicPlayerService?.initAdapterControlViewLyrics()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    /**
     * Unbinding an unbound connection throws, so the flag guards the call and any remaining
     * exception is ignored.
     */
    private fun unbindServicePlayMusic() {
        if (mBound) {
            try {
                unbindService(connection)
            }catch (e: Exception){}

        }
    }


    fun action() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Passing true means that if the online search fails, a browser search opens for the same
        // query.
        binding.btnFindLyrics.setOnClickListener {
            if (!MusicUtils.checkInternet(this)) {
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            findLyricOnline(true)
        }
        binding.btnFindOtherLyric.setOnClickListener {
            if (!MusicUtils.checkInternet(this)) {
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            findLyricFromBrowser()
        }

        // Pressing Done on the keyboard runs the same search; returning true consumes the action,
        // and other actions fall through as unhandled.
        binding.edtNameSong.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                findLyricOnline(true)
                handled = true
            }
            handled
        }

        // The label is wrapped in <u> to draw it underlined; API 24 and later need the flags
        // overload of fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.btnFindOtherLyric.text = Html.fromHtml("<u>" + getString(R.string.find_on_gg) + "</u>", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.btnFindOtherLyric.text = Html.fromHtml("<u>" + getString(R.string.find_on_gg) + "</u>")
        }

        binding.btnPlayPause.setOnClickListener { playPauseAudio(this@ViewLyricsActivity) }

        // Toggles the current service song in the favorite playlist, using checkLoveSong to choose
        // add or remove, and updates the icon first. musicPlayerService!! throws if tapped before
        // the service has bound.
        binding.btnFavoritePlaylist.setOnClickListener {
            val playlistHelper = SongListSqliteHelper(this, "DEFAULT_FAVORITE")
            val playlistDao = SongListDao(playlistHelper)
            if (!musicPlayerService!!.checkLoveSong()) {
                binding.btnFavoritePlaylist.setImageResource(R.drawable.ic_favorite_on_playlist)
                Logger.e("aaaaaaaa: " + musicPlayerService!!.curentSong)
                val id: Long = playlistDao.insertFavoriteSong(musicPlayerService!!.curentSong)
                // An insert id of -1 is treated as the song already being in the playlist, and
                // only a warning is shown.
                if(id != -1L){
                    ToastUtils.success(this, getString(R.string.add_to_love_song_done))
                }else{
                    ToastUtils.warning(this, getString(R.string.song_exist))
                }
            } else {
                binding.btnFavoritePlaylist.setImageResource(R.drawable.ic_favorite_playlist_normal)
                playlistDao.deleteFavoriteSong(musicPlayerService!!.curentSong)
            }
            // A sticky ResetActivity event names PlayerActivityNew, so that screen gets it even if
            // it registers later.
            EventBus.getDefault().postSticky(ResetActivity(true, PlayerActivityNew::class.java.simpleName))
            musicPlayerService!!.refreshLoveSong()
        }
        binding.bottomPlayer.setOnClickListener {
            val intent = Intent(this, PlayerActivityNew::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun findLyricFromBrowser(){
        Ut.hideKeyboard(this@ViewLyricsActivity)
        // With an empty field, the song title becomes the query; if the title is also null, the
        // query is an empty string.
        if (TextUtils.isEmpty(binding.edtNameSong.text)) {
            binding.edtNameSong.setText(mSong?.title)
        }
        val query = binding.edtNameSong.text.toString()
        binding.loadingView2.visibility = View.GONE
        // URLEncoder turns spaces into plus signs, so the query "Hey Jude" gives
        // ...search?q=lyric+Hey+Jude.
        val url = "https://www.google.com/search?q=lyric+" + URLEncoder.encode(query, "UTF-8")
        val intent = Intent(this@ViewLyricsActivity, BrowserLyricActivity::class.java)
            .putExtra("URL_LYRIC", url)
            .putExtra("SONG", mSong)
        startActivity(intent)
    }

    private fun findLyricOnline(isFindOther: Boolean) {
        val query = binding.edtNameSong.text.toString()
        // A query of only spaces counts as empty: a toast is shown and no search starts.
        if (query.trim().isEmpty()) {
            Toasty.info(this, getString(R.string.input_name)).show()
            return
        }

        Ut.hideKeyboard(this@ViewLyricsActivity)
        binding.lyricsSearchView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.loadingView2.visibility = View.VISIBLE

        GGFindLyrics(this).findLyrics(query, object :OnFindLyricListener{
            override fun onFailed() {
                // Clears the service's lyric data, so a previous song's lyrics do not stay there
                // after a failed lookup.
                musicPlayerService?.updateLyricData(null, null)
                binding.loadingView2.visibility = View.GONE
                if (TextUtils.isEmpty(binding.edtNameSong.text)) {
                    binding.edtNameSong.setText(mSong?.title)
                }
                binding.lyricsSearchView.visibility = View.VISIBLE
                val url =
                    "https://www.google.com/search?q=lyric+" + URLEncoder.encode(query, "UTF-8")
                // Only user-started searches (true) open the browser; the automatic lookup from
                // queryDBLyric passes false and stays on the search form.
                if (isFindOther) {
                    val intent =
                        Intent(this@ViewLyricsActivity, BrowserLyricActivity::class.java)
                            .putExtra("URL_LYRIC", url)
                            .putExtra("SONG", mSong)
                    startActivity(intent)
                }
            }

            override fun onSuccess(res: String?) {
                // Clears the field before the lyrics are rendered and saved.
                binding.edtNameSong.setText("")
                setLyricGGFinderHTML(res)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        bindService()
    }


    override fun onDestroy() {
        super.onDestroy()
        unbindServicePlayMusic()
    }

    /**
     * Sends the play/pause action to the service. If startService throws, API 26 and later retry
     * with startForegroundService; older versions simply retry startService.
     */
    fun playPauseAudio(context: Context?) {
        val serviceIntent = Intent(context, MusicPlayerService::class.java)
        serviceIntent.action = "com.xturn.mp3equalizer.ACTION.PLAYPAUSE"
        try{
            startService(serviceIntent)
        }catch (e: Exception){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent)
            }else{
                startService(serviceIntent)
            }
        }
    }


    /**
     * Keeps the running task so the next timer run can cancel it. cancel(false) does not interrupt
     * doInBackground, but AsyncTask then calls onCancelled instead of onPostExecute.
     */
    private var updateLyricsAsyncTask: AsyncTask<*, *, *>? = null
    var timmer: CountDownTimer? = null

    @SuppressLint("StaticFieldLeak")
    fun updateLyrics() {
        binding.loadingView2.visibility = View.VISIBLE
        binding.lyricsSearchView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.edtNameSong.setText(mSong?.title)

        if (timmer != null) {
            timmer!!.cancel()
        }
        // Delay the lookup so repeated refreshes only start one task
        timmer = object : CountDownTimer(1500, 500) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                if (updateLyricsAsyncTask != null) {
                    updateLyricsAsyncTask!!.cancel(false)
                }
                updateLyricsAsyncTask = ViewLyricsActivityUpdateLyricsTask(this@ViewLyricsActivity).execute()
            }
        }.start()
    }

    /**
     * A non-null result is pushed to the service. A null or empty result shows the search form,
     * and anything else shows the scroll view and is stored. The text view is set from fromHtml in
     * both cases.
     */
    fun setLyricGGFinderHTML(res: String?) {
        if (res != null) {
            musicPlayerService?.updateLyricData(null, res)
        }

        if (TextUtils.isEmpty(res)) {
            binding.lyricsSearchView.visibility = View.VISIBLE
            binding.loadingView2.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
        } else {
            binding.loadingView2.visibility = View.GONE
            binding.scrollView.smoothScrollTo(0, 0)
            binding.lyricsSearchView.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            if (res != null) {
                insertLyric(res)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvLyrics.text = Html.fromHtml(res, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.tvLyrics.text = Html.fromHtml(res)
        }
    }

    /**
     * typeLyric 0 marks HTML text; setLyricLocalHTML renders type 0 through fromHtml and other
     * types as plain text.
     */
    private fun insertLyric(res: String) {
        val lyric = LyricsOnline()
        lyric.nameSong = mSong?.title
        lyric.pathSong = mSong?.getmSongPath()
        lyric.lyricData = res
        lyric.typeLyric = 0
        // The lyric is written into the song file first; the database row is added only when
        // compressLyric returns false. The list returned by getAllLyric is discarded.
        val check = LyricUtils.compressLyric(File(mSong?.getmSongPath()), res, true)
        if (!check) {
            lyricDao.insertLyric(lyric)
            lyricDao.getAllLyric()
        }
    }

    /**
     * Switches to the UI thread because it touches views. Lyrics already held by the service win;
     * otherwise the database is checked and then an online search runs.
     */
    fun initLyric() {
        runOnUiThread {
            if (TextUtils.isEmpty(musicPlayerService?.lyrics)) {
                binding.lyricsSearchView.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                // Without a title there is nothing to search for, so the empty search form is
                // shown and the loading view is hidden.
                if (mSong?.title != null) {
                    binding.edtNameSong.setText(mSong?.title)
                    queryDBLyric()
                } else {
                    binding.lyricsSearchView.visibility = View.VISIBLE
                    binding.loadingView2.visibility = View.GONE
                    binding.edtNameSong.setText("")
                    binding.scrollView.visibility = View.GONE
                }
            } else {
                binding.tvLyrics.text = musicPlayerService?.lyrics
                binding.scrollView.smoothScrollTo(0, 0)
                binding.lyricsSearchView.visibility = View.GONE
                binding.loadingView2.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from start to stop; because the subscriber is sticky, the last
        // LyricEvent posted while stopped is delivered on registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LyricEvent) {
        // Events with isRefresh false are ignored.
        if (event.isRefresh) {
            updateLyrics()
        }
    }

    internal var mSong: Song? = null

    /**
     * Looks up a saved lyric by song path. A hit is shown directly; a miss starts an online search
     * that will not open the browser.
     */
    fun queryDBLyric() {
        runOnUiThread {
            val lyric: LyricsOnline? = lyricDao.findLyric(mSong?.getmSongPath())
            if (lyric != null) {
                setLyricLocalHTML(lyric)
            } else {
                findLyricOnline(false)
            }
        }
    }

    /**
     * Shows a stored lyric and also pushes its non-null text to the service, the same as a fresh
     * online result.
     */
    private fun setLyricLocalHTML(res: LyricsOnline) {
        runOnUiThread {
            if (res.lyricData!= null) {
                musicPlayerService?.updateLyricData(null, res.lyricData)
            }
            binding.loadingView2.visibility = View.GONE
            binding.scrollView.smoothScrollTo(0, 0)
            binding.lyricsSearchView.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            if (res.typeLyric == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.tvLyrics.text = Html.fromHtml(res.lyricData, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    binding.tvLyrics.text = Html.fromHtml(res.lyricData)
                }
            } else {
                binding.tvLyrics.text = res.lyricData
            }
        }
    }
}
