/*
 * Shows the lyrics of the song playing in MusicPlayerService, with a small player control bar.
 * initView binds to the service; once connected, the fragment hands its views to the service and
 * looks up stored lyrics by song path on a background thread, falling back to an embedded-lyric
 * loader. Lyrics from a web lookup are shown as HTML and saved to the lyrics table. Sticky
 * EventBus messages, received only between onStart and onStop, trigger a fresh lookup or a cover
 * reload. Player buttons either send action intents to the service or call it directly, and
 * shuffle and repeat state come from preferences.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.AsyncTask
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseFragmentNew
import com.ak41.mp3playerx.bus.LyricEvent
import com.ak41.mp3playerx.database.LyricsDao
import com.ak41.mp3playerx.database.LyricsHelper
import com.ak41.mp3playerx.database.LyricsOnline
import com.ak41.mp3playerx.databinding.FragmentLyricsNewBinding
import com.ak41.mp3playerx.extension.gone
import com.ak41.mp3playerx.extension.visible
import com.ak41.mp3playerx.listener.OnFindLyricListener
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.activity.lyric.BrowserLyricActivity
import com.ak41.mp3playerx.ui.activity.lyric.EditLyricsActivity
import com.ak41.mp3playerx.ui.dialog.PopupWindowUltils
import com.ak41.mp3playerx.utils.Extensions.launchIO
import com.ak41.mp3playerx.utils.Extensions.launchMain
import com.ak41.mp3playerx.utils.Extensions.runOnMain
import com.ak41.mp3playerx.utils.GGFindLyrics
import com.ak41.mp3playerx.utils.Logger
import com.ak41.mp3playerx.utils.MusicUtils
import com.ak41.mp3playerx.utils.Ut
import com.ak41.mp3playerx.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import com.sun.easysnackbar.EasySnackBar

import es.dmoral.toasty.Toasty

import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentLyricsNew : BaseFragmentNew<FragmentLyricsNewBinding>(FragmentLyricsNewBindingInflater) {
    private var timmer: CountDownTimer? = null
    private lateinit var lyricHelper: LyricsHelper
    private lateinit var lyricDao: LyricsDao
    /**
     * True only between onServiceConnected and onServiceDisconnected; onDetach and
     * unbindServicePlayMusic check it so they only touch the service or unbind after a connection
     * was made.
     */
    private var mBound: Boolean = false
    private var updateLyricsAsyncTask: AsyncTask<*, *, *>? = null
    /**
     * Assigned only in onServiceConnected; as a lateinit property, reading it before the bind
     * completes throws, so click handlers and lookups rely on the connection having arrived.
     */
    lateinit var musicPlayerService: MusicPlayerService
    private fun bindService() {
        val playerIntent = Intent(requireContext(), MusicPlayerService::class.java)
        // BIND_AUTO_CREATE starts the service if needed; the result arrives later through
        // connection, not during this call.
        requireContext().bindService(playerIntent, connection, Context.BIND_AUTO_CREATE)
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(lassName: ComponentName, service: IBinder) {
            // The cast holds only for the binder type the service returns from its own onBind.
            val binder = service as MusicPlayerService.MusicServiceBinder
            musicPlayerService = binder.getService()
            mBound = true
            // Runs after the field is assigned because serviceConnected reads musicPlayerService
            // straight away.
            serviceConnected()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mBound = false
        }
    }

    /**
     * Opens an in-app browser on a web search for the current title and passes the song along, so
     * the browser screen knows which song the lyrics belong to.
     */
    private fun findLyricFromBrowser() {
        val nameSong = musicPlayerService.getCurentSong().title
        binding!!.loadingView2.visibility = View.GONE
        // Encoding keeps spaces and symbols valid in the query, e.g. "Hello World" becomes
        // "Hello+World".
        val url = "https://www.google.com/search?q=lyric+" + URLEncoder.encode(nameSong, "UTF-8")
        startActivity(
            Intent(requireContext(), BrowserLyricActivity::class.java)
                .putExtra("URL_LYRIC", url)
                .putExtra("SONG", musicPlayerService.getCurentSong())
        )
    }

    /**
     * Looks up lyrics for the current title; success goes through setLyricGGFinderHTML, and
     * failure clears the lyrics and can fall back to the browser search.
     */
    private fun findLyricOnline(isOpenBrowser: Boolean) {
        val querry = musicPlayerService.getCurentSong().title
        // A blank title such as "  " trims to empty, so only a toast is shown and no lookup
        // starts.
        if (querry.trim().isEmpty()) {
            Toasty.info(requireContext(), getString(R.string.input_name)).show()
            return
        }
        Ut.hideKeyboard(requireActivity())
        launchMain {
            binding!!.llNoLyrics.visibility = View.GONE
            binding!!.scvLyrics.visibility = View.GONE
            binding!!.loadingView2.visibility = View.VISIBLE
        }
        GGFindLyrics(requireContext()).findLyrics(querry, object : OnFindLyricListener {
            override fun onFailed() {
                // Clears the service's lyric data so a later initLyric sees none and shows the
                // no-lyrics view.
                musicPlayerService.updateLyricData(null, null)
                launchMain(FragmentLyricsNewShowNoLyrics(this@FragmentLyricsNew))
                val url = "https://www.google.com/search?q=lyric+" + URLEncoder.encode(querry, "UTF-8")
                if (isOpenBrowser) {
                    startActivity(
                        Intent(requireContext(), BrowserLyricActivity::class.java)
                            .putExtra("URL_LYRIC", url)
                            .putExtra("SONG", musicPlayerService.getCurentSong())
                    )
                }
            }

            override fun onSuccess(lyric: String?) {
                setLyricGGFinderHTML(lyric)
            }
        })
    }

    /**
     * Maps the stored size index to a dimension in pixels: 0 is the smallest and 4 the biggest.
     * Any other value, e.g. 7, falls back to the medium size, the same as index 2.
     */
    internal fun getDimenSize(indexSizeLyric: Int): Float {
        when (indexSizeLyric) {
            0 -> return resources.getDimension(R.dimen.size_lyric_smail_than)
            1 -> return resources.getDimension(R.dimen.size_lyric_smail)
            2 -> return resources.getDimension(R.dimen.size_lyric_medium)
            3 -> return resources.getDimension(R.dimen.size_lyric_large)
            4 -> return resources.getDimension(R.dimen.size_lyric_big)
            else -> return resources.getDimension(R.dimen.size_lyric_medium)
        }
    }


    /**
     * Saves the lyric under the current song's title and file path; queryDBLyric later finds it by
     * that path.
     */
    internal fun insertLyric(lyric: String?) {
        if (musicPlayerService.getCurentSong() == null) return

        val tmpLyric = LyricsOnline().apply {
            nameSong = musicPlayerService.getCurentSong().title
            pathSong = musicPlayerService.getCurentSong().getmSongPath()
            lyricData = lyric
            typeLyric = 999
        }
        lyricDao.insertLyric(tmpLyric)
        lyricDao.getAllLyric()
    }

    /**
     * next, playAudio and prive send action intents through startService instead of calling the
     * bound instance, so they work the same whether or not the bind has completed.
     */
    private fun next() {
        val intent = Intent(requireActivity(), MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.NEXT"
        requireActivity().startService(intent)

    }

    private fun playAudio() {
        val intent = Intent(requireActivity(), MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.PLAYPAUSE"
        requireActivity().startService(intent)

    }

    private fun prive() {
        val intent = Intent(requireActivity(), MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.PRIVE"
        requireActivity().startService(intent)
    }

    /**
     * Runs on each connection. bindingNullable is checked because the callback can arrive after
     * the view has been destroyed.
     */
    private fun serviceConnected() {
        bindingNullable?.let { binding ->
            initLyricFragment()
            // The service keeps these views so it can update play state, seek bar and times itself
            // while this fragment is shown.
            musicPlayerService.initFragmentLyrics(
                this, binding.includeControlPlayer.ivPlayPause, binding.tvNameSong,
                binding.tvArtist, binding.ivThumb,
                binding.includeControlPlayer.seekBarDuration,
                binding.includeControlPlayer.tvCurrentTime,
                binding.includeControlPlayer.tvDuration
            )
            // With no current song, title, artist and cover are left as they are.
            val song = musicPlayerService.getCurentSong() ?: return
            binding.tvNameSong.text = song.title
            binding.tvArtist.text = song.artist



            // Memory and disk caching are both off, so each load reads the cover from its path
            // afresh; a missing cover shows the default thumbnail.
            Glide.with(this)
                .load(musicPlayerService.getCurentSong().getPathAvatarReal())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .error(R.drawable.ic_thumb_song)
                .into(binding.ivThumb)
        }

    }

    /**
     * Stores a non-null result in the service, toggles the no-lyrics, loading and scroll views,
     * persists non-empty lyrics and renders the HTML.
     */
    private fun setLyricGGFinderHTML(html: String?) {
        if (html != null) {
            // The first argument is passed as null; only the HTML form is handed to the service
            // here.
            musicPlayerService.updateLyricData(
                null,
                html
            )
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either shows the no-lyrics view.
        if (TextUtils.isEmpty(html)) {
            binding!!.llNoLyrics.visibility = View.VISIBLE
            binding!!.loadingView2.visibility = View.GONE
            binding!!.scvLyrics.visibility = View.GONE
        } else {
            binding!!.loadingView2.visibility = View.GONE
            binding!!.scvLyrics.smoothScrollTo(0, 0)
            binding!!.llNoLyrics.visibility = View.GONE
            binding!!.scvLyrics.visibility = View.VISIBLE
            if (html != null) {
                insertLyric(html)
            }
        }
        // From API 24 the flags put line breaks after paragraphs, headings, blockquotes and list
        // items, so block-level lyric HTML keeps its line layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding!!.tvLyrics.text =
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST)
        } else {
            binding!!.tvLyrics.text = Html.fromHtml(html)
        }
    }

    /**
     * Animates the repeat icon to match the stored loop_music value (2, 3, 0, or anything else),
     * then asks the service to refresh its next-song view.
     */
    internal fun setupRepeatView() {
        if (preferenceUtils.getInt("loop_music") == 2) {
            ViewUtils.ImageViewAnimatedChange(
                requireContext(),
                binding!!.includeControlPlayer.ivRepeat, ViewUtils.getBitmapFromVectorDrawable(
                    requireContext(),
                    R.drawable.ic_repeat_one_finish
                )
            )
        } else if (preferenceUtils.getInt("loop_music") == 3) {
            ViewUtils.ImageViewAnimatedChange(
                requireContext(),
                binding!!.includeControlPlayer.ivRepeat,
                ViewUtils.getBitmapFromVectorDrawable(requireContext(), R.drawable.ic_repeat_one)
            )
        } else if (preferenceUtils.getInt("loop_music") == 0) {
            ViewUtils.ImageViewAnimatedChange(
                requireContext(),
                binding!!.includeControlPlayer.ivRepeat, ViewUtils.getBitmapFromVectorDrawable(
                    requireContext(),
                    R.drawable.ic_repeat_all_finish
                )
            )
        } else {
            ViewUtils.ImageViewAnimatedChange(
                requireContext(),
                binding!!.includeControlPlayer.ivRepeat,
                ViewUtils.getBitmapFromVectorDrawable(requireContext(), R.drawable.ic_repeat_all)
            )
        }
        musicPlayerService.setViewSongNext()
    }

    @SuppressLint("WrongConstant")
    private fun showSnackbarNoti(text: String) {
        val customView =
            EasySnackBar.convertToContentView(binding!!.root, R.layout.custom_snackbar2)
        val tvMesSnack: TextView = customView.findViewById<TextView>(R.id.tvMesSnack)!!
        val ivSnack: ImageView = customView.findViewById<ImageView>(R.id.ivSnack)!!
        tvMesSnack.text = text
        EasySnackBar.make(binding!!.root, customView, 0).show()
    }


    /**
     * Toggles shuffle: flips the preference, swaps the icon, dims it to half alpha when off or
     * full alpha when on, tells the service, and shows a matching snackbar.
     */
    private fun shuffleMusic() {
        if (preferenceUtils.getBoolean("shuffle_music")) {
            preferenceUtils.putBoolean("shuffle_music", false);
            ViewUtils.ImageViewAnimatedChange(
                requireContext(),
                binding!!.includeControlPlayer.ivShuffle, ViewUtils.getBitmapFromVectorDrawable(
                    requireContext(),
                    R.drawable.ic_shuffle
                )
            )
            binding!!.includeControlPlayer.ivShuffle.alpha = 0.5f
            musicPlayerService.shuffleMusicFromActivityPlayer(false)
            val tvOff = getString(R.string.noti_shuffle_off)
            showSnackbarNoti(tvOff)
        } else {
            musicPlayerService.shuffleMusicFromActivityPlayer(true)
            preferenceUtils.putBoolean("shuffle_music", true);
            ViewUtils.ImageViewAnimatedChange(
                requireContext(),
                binding!!.includeControlPlayer.ivShuffle,
                ViewUtils.getBitmapFromVectorDrawable(requireContext(), R.drawable.ic_shuffle_on)
            )
            binding!!.includeControlPlayer.ivShuffle.alpha = 1f
            val tvOn = getString(R.string.noti_shuffle_on)
            showSnackbarNoti(tvOn)
        }
    }

    /**
     * Exceptions from unbinding are swallowed, so a failed unbind does not stop onDetach from
     * finishing.
     */
    private fun unbindServicePlayMusic() {
        if (mBound) {
            try {
                requireActivity().unbindService(connection)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Wires the controls. Shuffle alpha is set here from the preference, and its icon in initView,
     * so both start in step with the stored state.
     */
    override fun initAction() {
        if (preferenceUtils.getBoolean("shuffle_music")) {
            binding!!.includeControlPlayer.ivShuffle.alpha =
                1f
        } else {
            binding!!.includeControlPlayer.ivShuffle.alpha =
                0.5f
        }
        binding!!.tvSearchLyricOnline.setSafeOnClickListener {
            findLyricFromBrowser()
        }
        binding!!.tvAddLocalLyrics.setSafeOnClickListener {
            EditLyricsActivity.startActivity(requireContext(), musicPlayerService.getCurentSong())
        }

        binding!!.ivSettingLyrics.setSafeOnClickListener {
            // The popup reports the chosen size through the callback object, which keeps a
            // reference to this fragment.
            PopupWindowUltils().showPopupChangeSizeLyrics(it, FragmentLyricsNewLyricSizeCallback(this@FragmentLyricsNew))
        }
        binding!!.tvEditLyrics.setSafeOnClickListener {
            EditLyricsActivity.startActivity(requireContext(), musicPlayerService.getCurentSong())
        }
        binding!!.includeControlPlayer.ivShuffle.setSafeOnClickListener {
            shuffleMusic()
        }
        binding!!.includeControlPlayer.ivPrive.setSafeOnClickListener {
            prive()
        }
        binding!!.includeControlPlayer.ivRepeat.setSafeOnClickListener {
            PopupWindowUltils().showPopupLoopSong(it, false, FragmentLyricsNewRepeatModeCallback(this@FragmentLyricsNew))
        }
        binding!!.includeControlPlayer.ivNext.setSafeOnClickListener {
            next()
        }

        binding!!.includeControlPlayer.ivPlayPause.setSafeOnClickListener {
            playAudio()
        }
        binding!!.includeControlPlayer.seekBarDuration.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Only changes made by the user are forwarded; progress the service sets on the
                // seek bar itself does not cause a seek.
                if (b) {
                    musicPlayerService.seekMusic(i)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

    }


    /**
     * Shows the loading state and hides the other two views, then starts the database lookup;
     * null-safe calls make it a no-op once the view is gone.
     */
    fun initLyricFragment() {
        bindingNullable?.loadingView2?.visible()
        bindingNullable?.llNoLyrics?.gone()
        bindingNullable?.scvLyrics?.gone()
        queryDBLyric()
    }

    /**
     * bindService comes first, but the connection callback is delivered on the main thread after
     * this method returns, so lyricDao exists before queryDBLyric uses it.
     */
    override fun initView() {
        bindService()
        //db
        lyricHelper = LyricsHelper(requireContext())
        lyricDao = LyricsDao(lyricHelper)
        binding!!.tvLyrics.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getDimenSize(preferenceUtils.getInt("size_lyrics", 2))
        )
        binding!!.tvNameSong.isSelected = true
        if (preferenceUtils.getBoolean("shuffle_music")) {
            binding!!.includeControlPlayer.ivShuffle.setImageResource(
                R.drawable.ic_shuffle_on
            )
        } else {
            binding!!.includeControlPlayer.ivShuffle.setImageResource(
                R.drawable.ic_shuffle
            )
        }
        // Values other than 0 to 3 match no branch and leave the layout's own repeat icon.
        if (preferenceUtils.getInt("loop_music") == 2) {
            binding!!.includeControlPlayer.ivRepeat.setImageResource(
                R.drawable.ic_repeat_one_finish
            )
        } else if (preferenceUtils.getInt("loop_music") == 3) {
            binding!!.includeControlPlayer.ivRepeat.setImageResource(
                R.drawable.ic_repeat_one
            )
        } else if (preferenceUtils.getInt("loop_music") == 0) {
            binding!!.includeControlPlayer.ivRepeat.setImageResource(
                R.drawable.ic_repeat_all_finish
            )
        } else if (preferenceUtils.getInt("loop_music") == 1) {
            binding!!.includeControlPlayer.ivRepeat.setImageResource(
                R.drawable.ic_repeat_all
            )
        }
    }

    override fun observerViewModel() {}



    /**
     * clearData is called only when bound, since before a connection the lateinit service field is
     * unset.
     */
    override fun onDetach() {
        if (mBound) {
            musicPlayerService.clearData()
        }
        unbindServicePlayMusic()
        super.onDetach()
    }

    /**
     * Sticky with MAIN thread mode, so a refresh posted while the fragment was stopped is
     * delivered on the main thread when it registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LyricEvent) {
        Logger.e("user01----event bus = " + event.isRefresh)
        if (event.isRefresh) {
            initLyricFragment();
            // Replaces the sticky refresh with a false one, so registering again does not replay
            // the same refresh.
            EventBus.getDefault().postSticky(LyricEvent(false))
        }
    }

    /**
     * Receives any sticky String event; only the exact text "RefreshListSong" reloads the cover.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefresh(refreshListSong: String) {
        if (refreshListSong == "RefreshListSong") {
            Glide.with(this)
                .load(musicPlayerService.getCurentSong().getPathAvatarReal())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .error(R.drawable.ic_thumb_song)
                .into(binding!!.ivThumb)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits event handling to the time the
        // fragment is visible.
        EventBus.getDefault().register(this)
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the service's current lyrics on the main thread. If it has none, the no-lyrics view
     * appears and the database is queried again when the song has a title.
     */
    internal fun initLyric() {
        launchMain {
            bindingNullable?.let {
                if (TextUtils.isEmpty(musicPlayerService.lyrics)) {
                    it.llNoLyrics.visible()
                    it.scvLyrics.gone()
                    if (musicPlayerService.getCurentSong().title != null) {
                        queryDBLyric()
                    }
                } else {
                    it.tvLyrics.text = musicPlayerService.lyrics
                    // Scrolls back to the top so new lyrics are not shown at the old scroll
                    // position.
                    it.scvLyrics.smoothScrollTo(0, 0)
                    it.llNoLyrics.gone()
                    it.loadingView2.visibility = View.GONE
                    it.scvLyrics.visible()
                }
            }
        }
    }

    /**
     * Runs on a background thread and looks up saved lyrics by the current song's path; errors are
     * only printed.
     */
    private fun queryDBLyric() {
        launchIO {
            try {
                if (musicPlayerService.getCurentSong() == null) return@launchIO
                val lyricByPath =
                    lyricDao.findLyric(musicPlayerService.getCurentSong().getmSongPath())
                if (lyricByPath != null) {
                    // A saved lyric takes priority, so the pending lyric query in MusicUtils is
                    // cancelled before it is shown.
                    MusicUtils.cancelQueryLyric()
                    setLyricLocalHTML(lyricByPath.lyricData)
                } else {
                    // With no saved lyric, the embedded-lyric loader runs on the main thread.
                    launchMain(FragmentLyricsNewLoadEmbeddedLyric(this@FragmentLyricsNew))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called from the background thread in queryDBLyric, so the view update is posted to the main
     * thread.
     */
    private fun setLyricLocalHTML(html: String) {
        runOnMain(FragmentLyricsNewSetLyricLocalHTMLClosure(html, this))
    }
}
