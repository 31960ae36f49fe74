/*
 * Shows the songs of one playlist, chosen by the playlist_id and playlist_name intent extras, and
 * lets the user play, sort, reorder, multi-select, delete and share them. setDataIntent picks the
 * source by id. Recently added comes from TrackLoader, last played and most played come from the
 * played-status database, and any other id is read from that playlist's song table. Each load runs
 * on a background thread and reaches the UI thread through setDataRecycleView. Deletes remove the
 * same position from lstAudio and the adapter, so the two must stay in the same order. Playback
 * goes through a bound MusicPlayerService, which receives this screen's adapter and bottom-player
 * views on connection and on each later resume, plus action intents; EventBus events and dialog
 * callbacks end in setDataIntent reloading the list.
 */
package com.ak41.mp3playerx.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.SongLightAdapter
import com.ak41.mp3playerx.base.BaseActivity2
import com.ak41.mp3playerx.bus.UpdatePlaylist
import com.ak41.mp3playerx.data.loader.TrackLoader
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.data.model.TagEditor
import com.ak41.mp3playerx.database.SongListDao
import com.ak41.mp3playerx.database.SongListPlayedSatusSqliteHelper
import com.ak41.mp3playerx.database.SongListPlayedStatusDao
import com.ak41.mp3playerx.database.SongListSqliteHelper
import com.ak41.mp3playerx.databinding.ActivityPlaylistBinding
import com.ak41.mp3playerx.enumvalue.RecentlyAddedType
import com.ak41.mp3playerx.extension.gone
import com.ak41.mp3playerx.extension.visible
import com.ak41.mp3playerx.listener.OnItemSongClickListener
import com.ak41.mp3playerx.listener.TouchHelperCallback
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.dialog.DialogEditTags
import com.ak41.mp3playerx.ui.dialog.DialogFavorite
import com.ak41.mp3playerx.ui.dialog.DialogMoreListener
import com.ak41.mp3playerx.ui.dialog.DialogMoreSongUtil
import com.ak41.mp3playerx.ui.dialog.PopupWindowUltils
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner
import com.ak41.mp3playerx.utils.AdaptiveBanner
import com.ak41.mp3playerx.utils.Constants
import com.ak41.mp3playerx.utils.FileProvider
import com.ak41.mp3playerx.utils.MusicUtils
import com.ak41.mp3playerx.utils.OnSingleClickListener
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.ak41.mp3playerx.utils.SortUtils
import com.ak41.mp3playerx.utils.TagUtils
import com.ak41.mp3playerx.utils.ToastUtils
import com.ak41.mp3playerx.utils.ViewUtils
import com.simplemobiletools.commons.extensions.darkenColor
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

import es.dmoral.toasty.Toasty

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is the listener for the track loader, the song adapter and the per-song menu
 * dialog, so callbacks such as onAudioLoadedSuccessful, onItemSongClick and onMoreClick arrive
 * here.
 */
@Suppress("DEPRECATION")
class PlaylistActivity : BaseActivity2(), SongListenner, OnItemSongClickListener,
    DialogMoreListener {

    /**
     * True from onServiceConnected until onServiceDisconnected; unbindServicePlayMusic checks it
     * so unbindService is only called after a connection was made.
     */
    private var mBound = false

    /**
     * Selects the data source in setDataIntent and is read from the intent in initView; while it
     * is null, setDataIntent only clears the list.
     */
    internal var playlist_id: String? = null
    internal var playlist_name: String = ""

    internal var mSortBy: String = ""
    private var mTypeSortBy = ""
    internal var isArrangement = false
    private var isLoveSong = false
    private var mSortOrderBy = Constants.KEY_SORT_ORDER_BY_ASCENDING
    /**
     * The list shown on screen. Sorts rewrite it in place and then push it to the adapter, while
     * the database loads replace the reference on a worker thread before setDataRecycleView runs
     * on the UI thread.
     */
    internal var lstAudio = arrayListOf<Song>()
    /**
     * Song count after the last load or multi-delete; onDeleteSongSuccessFull decrements it to
     * refresh the count label.
     */
    private var countSong = 0
    private var mTypeSortOrder = ""
    /**
     * Holds whichever popup was shown last (sort, play or multi-select menu); handlers dismiss
     * through it, so it must still point at the popup they belong to.
     */
    private var mPopupWindow: PopupWindow? = null

    private var dialogMore: DialogMoreSongUtil? = null
    /**
     * Song waiting for its ringtone to be set after the write-settings screen; onResume retries
     * setRingtone while it is non-null.
     */
    private var ringtone: Song? = null

    private var sqliteHelper: SongListSqliteHelper? = null
    internal var songListDao: SongListDao? = null
    private var songStatusListDao: SongListPlayedStatusDao? = null
    private var dialogSort: Dialog? = null
    internal var musicPlayerService: MusicPlayerService? = null
    private var llManager: LinearLayoutManager? = null

    /**
     * Time of the last tap that started playback in onItemSongClick, on the elapsedRealtime clock,
     * used for its 1000 ms debounce.
     */
    private var mLastClickTime: Long = 0

    /**
     * Being lazy, the adapter captures isArrangement when first read, which is in initAction
     * before setDataIntent can set it, so it starts with false and arrangement mode is switched on
     * later through showArrangement.
     */
    val adapter by lazy { SongLightAdapter(this, this, false, isArrangement) }
    /**
     * Built on first use in the recently-added branch of setDataIntent; that branch never calls
     * setDataRecycleView itself and relies on the loader reporting back through
     * onAudioLoadedSuccessful.
     */
    val trackLoader by lazy { TrackLoader(this, this) }
    /**
     * Shared by initDatabase and the last/most played branches, which switch its query before
     * rebuilding the status DAO.
     */
    private val sqliteStatusHelper: SongListPlayedSatusSqliteHelper by lazy {
        SongListPlayedSatusSqliteHelper(this)
    }

    /**
     * Enables drag reordering in user playlists: moves are reported through the callback to
     * PlaylistActivityReorderListener, and the helper is also registered with the adapter.
     */
    private fun addItemTouchCallback(rvListSong: RecyclerView) {
        val callback = TouchHelperCallback(PlaylistActivityReorderListener(this))
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(rvListSong)
        adapter.registerItemTouch(itemTouchHelper)
    }

    // Create service connection
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the in-process MusicServiceBinder and throws for any other binder.
            val binder = service as MusicPlayerService.MusicServiceBinder
            musicPlayerService = binder.service
            binding.apply {
                // Hands the service this screen's adapter, list and bottom-player views;
                // initAdapterControlPlaylist is called right after it here and in onResume.
                musicPlayerService?.setAdapterControlPlaylist(
                    adapter,
                    rvListSong,
                    bottomPlayer.progressMain,
                    bottomPlayer.bottomPlayer,
                    bottomPlayer.tvName,
                    bottomPlayer.tvNextSong,
                    bottomPlayer.tvTimeArtist,
                    bottomPlayer.btnPlayPauseSmall,
                    bottomPlayer.imgThumb,
                    bottomPlayer.tvPositionPlay,
                )
            }
            musicPlayerService?.initAdapterControlPlaylist()
            mBound = true
        }

        // Only clears the flag; musicPlayerService keeps its last reference.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    /**
     * The service reference arrives later in onServiceConnected, so code that runs before that
     * sees musicPlayerService as null.
     */
    private fun bindService() {
        val intent = Intent(this, MusicPlayerService::class.java)
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Does not re-sort: both choices reverse lstAudio as it stands, which flips the list because
     * the group only fires when the other button becomes checked, e.g. [A, B, C] becomes [C, B,
     * A]. The choice is saved under the same preference key that showSortPopup reads back.
     */
    private fun doOnchangeOderSortBy(rgOderBy: RadioGroup) {
        when (rgOderBy.checkedRadioButtonId) {
            R.id.sort_order_asc -> {
                mTypeSortOrder = Constants.KEY_SORT_ORDER_BY_ASCENDING
                PreferenceUtils.getInstance(this@PlaylistActivity)
                    .putString(
                        Constants.KEY_SORT_ORDER_TAB_SONGS,
                        Constants.KEY_SORT_ORDER_BY_ASCENDING
                    )
                lstAudio.reverse()
            }
            R.id.sort_order_desc -> {
                mTypeSortOrder = Constants.KEY_SORT_ORDER_BY_DESCENDING
                PreferenceUtils.getInstance(this@PlaylistActivity)
                    .putString(
                        Constants.KEY_SORT_ORDER_TAB_SONGS,
                        Constants.KEY_SORT_ORDER_BY_DESCENDING
                    )
                lstAudio.reverse()
            }
        }
        adapter.updateList(lstAudio)
    }

    /**
     * Sorts lstAudio in place by the chosen key, saves that key, and relabels the two order
     * buttons to suit it, e.g. duration shows short-to-long and long-to-short; the adapter gets
     * the sorted list at the end.
     */
    private fun doOnchangeSortBy(
        rgSortBy: RadioGroup,
        rgOderBy: RadioGroup,
        rbAtoZ: RadioButton,
        rbZtoA: RadioButton
    ) {
        val i = rgSortBy.checkedRadioButtonId
        val radioButton = rgOderBy.findViewById<View>(rgOderBy.checkedRadioButtonId)
        // idx is the checked order button's position among rgOrderBy's children, so the layout's
        // child order decides which direction SortUtils receives.
        val idx = rgOderBy.indexOfChild(radioButton)
        when (i) {

            R.id.sort_by_name -> {
                mTypeSortBy = Constants.KEY_SORT_BY_NAME
                PreferenceUtils.getInstance(this@PlaylistActivity)
                    .putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_NAME)
                SortUtils.sortTabSong(
                    lstAudio,
                    Constants.KEY_SORT_BY_NAME,
                    idx
                )

                rbAtoZ.text = getString(R.string.tv_from_a_to_z)
                rbZtoA.text = getString(R.string.tv_from_z_to_a)
            }

            R.id.sort_by_album -> {
                mTypeSortBy = Constants.KEY_SORT_BY_ALBUM
                PreferenceUtils.getInstance(this@PlaylistActivity)
                    .putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_ALBUM)
                SortUtils.sortTabSong(
                    lstAudio,
                    Constants.KEY_SORT_BY_ALBUM,
                    idx
                )
                rbAtoZ.text = getString(R.string.tv_from_a_to_z)
                rbZtoA.text = getString(R.string.tv_from_z_to_a)
            }
            R.id.sort_by_artist -> {
                mTypeSortBy = Constants.KEY_SORT_BY_ARTIST
                PreferenceUtils.getInstance(this@PlaylistActivity)
                    .putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_ARTIST)
                SortUtils.sortTabSong(
                    lstAudio,
                    Constants.KEY_SORT_BY_ARTIST,
                    idx
                )
                rbAtoZ.text = getString(R.string.tv_from_a_to_z)
                rbZtoA.text = getString(R.string.tv_from_z_to_a)
            }
            R.id.sort_by_duration -> {
                mTypeSortBy = Constants.KEY_SORT_BY_DURATION
                PreferenceUtils.getInstance(this@PlaylistActivity)
                    .putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_DURATION)
                SortUtils.sortTabSong(
                    lstAudio,
                    Constants.KEY_SORT_BY_DURATION,
                    idx
                )
                // Only the labels change with the key; the order buttons keep their ids, so
                // doOnchangeOderSortBy treats them the same for every key.
                rbAtoZ.text = getString(R.string.tv_from_short_to_long)
                rbZtoA.text = getString(R.string.tv_from_long_to_short)
            }
            R.id.sort_by_size -> {
                mTypeSortBy = Constants.KEY_SORT_BY_SIZE
                PreferenceUtils.getInstance(this@PlaylistActivity)
                    .putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_SIZE)
                SortUtils.sortTabSong(
                    lstAudio,
                    Constants.KEY_SORT_BY_SIZE,
                    idx
                )
                rbAtoZ.text = getString(R.string.tv_from_small_to_large)
                rbZtoA.text = getString(R.string.tv_from_large_to_small)
            }
            R.id.sort_by_date -> {
                mTypeSortBy = Constants.KEY_SORT_BY_DATE
                PreferenceUtils.getInstance(this@PlaylistActivity)
                    .putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_DATE)
                SortUtils.sortTabSong(
                    lstAudio,
                    Constants.KEY_SORT_BY_DATE,
                    idx
                )
                rbAtoZ.text = getString(R.string.tv_from_new_to_old)
                rbZtoA.text = getString(R.string.tv_from_old_to_new)
            }
        }
        adapter.updateList(lstAudio)
    }

    /**
     * Wires every click handler once, from onCreate; handlers read lstAudio, the adapter and
     * musicPlayerService at click time, so they see the latest load and the service once bound.
     */
    private fun initAction() {
        binding.apply {
            // Keeps the select-all box in step when single rows are checked or unchecked.
            adapter.setCheckBoxListener {
                cbSelectAll.isChecked = adapter.checkSelectedAll()
            }
            val activity = this@PlaylistActivity

            icPlush.setOnClickListener {
                // Same double-tap guard as the sort menu item in onOptionsItemSelected.
                if(ViewUtils.isDoubleClick()) return@setOnClickListener
                onClickAddSongs()
            }
            ivAddPlaylist.setSafeOnClickListener(PlaylistActivityBrowseSongsClick(binding, activity))
            ivPlayFrag.setSafeOnClickListener {
                showPopupPlay(ivPlayFrag)
            }
            ivSort.setSafeOnClickListener {
                showSortPopup()
            }
            bottomPlayer.bottomPlayer.setOnClickListener {
                startPlayerActivity()
            }
            bottomPlayer.btnPlayPauseSmall.setOnClickListener {
                playPauseAudio(activity)
            }
            bottomPlayer.btnNextSmall.setOnClickListener {
                activity.next()
            }
            bottomPlayer.btnPriveSmall.setOnClickListener {
                activity.prive()
            }
            // Toggles multi-select mode. In arrangement playlists the drag handles and the
            // checkboxes swap, so only one of the two shows at a time.
            ivMutilSelected.setOnClickListener {
                if (lstAudio.isEmpty()) {
                    ToastUtils.error(activity, activity.getString(R.string.txt_no_song_to_play))
                    return@setOnClickListener
                }
                if (groupMultiBtn.isShown) {
                    groupMultiBtn.gone()
                    adapter.showCheckBox(false)
                    if (isArrangement) {
                        adapter.showArrangement(true)
                    }
                } else {
                    groupMultiBtn.visible()
                    adapter.showCheckBox(true)
                    if (isArrangement) {
                        adapter.showArrangement(false)
                    }
                }
            }
            // If every row is already selected this clears them all, otherwise it selects all.
            cbSelectAll.setOnClickListener {
                if (adapter.checkSelectedAll()) {
                    adapter.setListSelectedAll(false)
                } else {
                    adapter.setListSelectedAll(true)
                }
            }
            ivMore.setSafeOnClickListener {
                if (adapter.listSongsAddToPlaylist.isEmpty()) {
                    this@PlaylistActivity.toast(
                        getString(R.string.noti_select_at_least_1_file),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    showPopupMoreMultiSelectSong()
                }
            }
            ivDelete.setSafeOnClickListener {
                if (adapter.listSongsAddToPlaylist.isEmpty()) {
                    this@PlaylistActivity.toast(
                        getString(R.string.noti_select_at_least_1_file),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    // A separate DAO opened for the same playlist id that initDatabase uses.
                    val database = SongListDao(
                        SongListSqliteHelper(
                            this@PlaylistActivity,
                            this@PlaylistActivity.playlist_id
                        )
                    )
                    // For each selected song whose delete does not return -1, the adapter position
                    // found by name is removed from both the adapter and lstAudio, which relies on
                    // the two lists sharing one order.
                    for (song in adapter.listSongsAddToPlaylist) {
                        if (database.deleteFavoriteSong(song) != -1L) {
                            val position = adapter.getPositionFromName(song)
                            adapter.removeAt(position)
                            lstAudio.removeAt(position)
                        }
                    }
                    // This activity subscribes to UpdatePlaylist itself, so the post also reaches
                    // onUpdatePlaylist here, which calls setDataIntent.
                    EventBus.getDefault().post(UpdatePlaylist("UPDATE"))
                    tvCountSong.text =
                        getString(R.string.songs) + " (" + lstAudio.size.toString() + ")"
                    tvNoSongs.setVisibility(if (lstAudio.size > 0) View.GONE else View.VISIBLE)
                    if (lstAudio.size == 0) {
                        cbSelectAll.setChecked(false)
                    }
                    countSong = lstAudio.size
                    this@PlaylistActivity.toast(getString(R.string.done), Toast.LENGTH_SHORT)
                }
            }
            ivPlush.setOnClickListener {
                if (adapter.listSongsAddToPlaylist.isEmpty()) {
                    this@PlaylistActivity.toast(
                        getString(R.string.noti_select_at_least_1_file),
                        Toast.LENGTH_SHORT
                    )
                    return@setOnClickListener
                }
                // Opens the add-to-playlist popup for the selected songs, anchored on the cancel
                // button; the lambda passed in clicks ivCancel to leave selection mode.
                PopupWindowUltils().showPopupPlushMultiSelectSong(
                    adapter.listSongsAddToPlaylist,
                    ivCancel
                ) {
                    binding.ivCancel.performClick()
                }
            }
            ivPlay.setSafeOnClickListener {
                if (adapter.listSongsAddToPlaylist.isEmpty()) {
                    this@PlaylistActivity.toast(
                        getString(R.string.noti_select_at_least_1_file),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    // Replaces the play list with only the selected songs, starting at the first;
                    // the non-null assertions need the service to be bound already.
                    musicPlayerService!!.setListMusic(adapter.listSongsAddToPlaylist, 0)
                    musicPlayerService!!.setSongPos(0)
                    startService()
                }
            }
            ivCancel.setSafeOnClickListener(PlaylistActivityCancelSelectionClick(binding, activity))
            // The chosen period updates the label and reloads the list through setDataIntent.
            tvShowTimeRecentlyAdded.setSafeOnClickListener {
                PopupWindowUltils().showPopupTimeRecentlyAdded(it) { time: Int ->
                    updateTimeShowRecentlyAdded(time)
                    setDataIntent()
                }
            }
            // Copies the adapter's current list into a new playlist, offering the toolbar title as
            // its name.
            ivSaveAsPlaylist.setSafeOnClickListener {
                DialogFavorite(
                    this@PlaylistActivity, PlaylistActivityNoOpFavoriteListener()
                ).showDialogCreateCopyPlaylist(
                    supportActionBar?.title.toString(),
                    adapter.lstAudio
                )
            }
            bottomPlayer.ctlNowPlaying.setSafeOnClickListener {
                PlayerActivityNew.start(this@PlaylistActivity, 0)
            }
        }
    }

    /**
     * Rebuilds the playlist DAO for the current playlist_id and the status DAO over the shared
     * helper; it is called again after the status helper's query is switched and before each
     * user-playlist load.
     */
    private fun initDatabase() {
        sqliteHelper = SongListSqliteHelper(this@PlaylistActivity, playlist_id)
        songListDao = SongListDao(sqliteHelper)
        songStatusListDao = SongListPlayedStatusDao(sqliteStatusHelper)
    }

    /**
     * Must run before setDataIntent: it reads the id and name, starts the service bind, builds the
     * DAOs and toolbar, and shows the saved recently-added period, which defaults to last 30 days.
     */
    private fun initView() {
        intent.getStringExtra("playlist_id").also { playlist_id = it }
        // toString on a missing extra gives the text "null", so playlist_name is never Kotlin
        // null.
        playlist_name = intent.getStringExtra("playlist_name").toString()
        dialogMore = DialogMoreSongUtil(this, this, false)
        bindService()

        initDatabase()

        val toolbar = findViewById<View>(R.id.toolbar3) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)

        updateTimeShowRecentlyAdded(
            PreferenceUtils.getInstance(this).getInt(
                "key_time_recently_added",
                RecentlyAddedType.LAST30DAYS.time
            )
        )
    }

    /**
     * Sends the NEXT action to the service. If the plain start throws, API 26 and above retry it
     * as a foreground-service start; below that startService is simply called again, outside the
     * try.
     */
    private fun next() {
        val playerIntent = Intent(this, MusicPlayerService::class.java)
        playerIntent.action = "com.xturn.mp3equalizer.ACTION.NEXT"
        try {
            startService(playerIntent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(playerIntent)
            } else {
                startService(playerIntent)
            }
        }
    }

    /**
     * Hands the current list to AddSongsActivity through its static updateList before launching it
     * with the playlist id and name as extras.
     */
    private fun onClickAddSongs() {
        AddSongsActivity.updateList(lstAudio)
        val intent = Intent(this, AddSongsActivity::class.java)
        intent.putExtra("playlist_name", playlist_name)
        intent.putExtra("playlist_id", playlist_id)
        startActivity(intent)
    }

    private fun onClickPlayAll() {
        if (lstAudio.size > 0) {
            val musicPlayerService = musicPlayerService ?: return
            musicPlayerService.setListMusic(adapter.lstAudio, 0)
            this.musicPlayerService!!.setSongPos(0)
            this.musicPlayerService!!.stopSong()
            this.musicPlayerService!!.createCheckList(adapter.lstAudio.size)
            val playerIntent = Intent(this, MusicPlayerService::class.java)
            playerIntent.action = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"
            try {
                startService(playerIntent)
            } catch (e: Exception) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(playerIntent)
                } else {
                    startService(playerIntent)
                }
            }
            val mainPlayerIntent = Intent(this, PlayerActivityNew::class.java)
            mainPlayerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(mainPlayerIntent)
        } else {
            ToastUtils.error(this, getString(R.string.txt_no_song_to_play))
        }
    }

    /**
     * Same start-and-retry pattern as next, with the PRIVE action.
     */
    private fun prive() {
        val playerIntent = Intent(this, MusicPlayerService::class.java)
        playerIntent.action = "com.xturn.mp3equalizer.ACTION.PRIVE"
        try {
            startService(playerIntent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(playerIntent)
            } else {
                startService(playerIntent)
            }
        }
    }

    /**
     * Runs on the UI thread after every load: it clears select-all, pushes lstAudio to the
     * adapter, attaches a new layout manager and the adapter, then refreshes the count label,
     * empty text and progress bar, and resets countSong to the loaded size.
     */
    @SuppressLint("SetTextI18n")
    private fun setDataRecycleView() {
        binding.cbSelectAll.isChecked = false
        adapter.updateList(lstAudio)

        llManager = LinearLayoutManager(this)
        binding.rvListSong.apply {
            layoutManager = llManager
            setHasFixedSize(true)
            adapter = this@PlaylistActivity.adapter
        }
        binding.apply {
            tvCountSong.text = getString(R.string.songs) + " (" + lstAudio.size + ")"
            tvNoSongs.setVisibility(if (lstAudio.size > 0) View.GONE else View.VISIBLE)
            countSong = lstAudio.size
            progressPlaylistSong.visibility = View.GONE
        }
    }

    /**
     * Only acts on API 23 and above. With the write-settings grant it copies path, title, artist
     * and duration into a fresh Song for MusicUtils.setRingtone; without it, it shows an error.
     * Either way the pending song is cleared, so onResume tries once per return.
     */
    private fun setRingtone(ringtone: Song) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                val song = Song()
                song.setmSongPath(ringtone.getmSongPath())
                song.title = ringtone.title
                song.artist = ringtone.artist
                song.duration = ringtone.duration
                MusicUtils.setRingtone(song, this, 3)
            } else {
                ToastUtils.error(applicationContext, R.string.txt_need_permission)
            }
            this.ringtone = null
        }
    }

    /**
     * Menu for the selected songs with add to queue, play next and share, shown as a popup beside
     * the select-all area.
     */
    private fun showPopupMoreMultiSelectSong() {
        val view: View =
            layoutInflater.inflate(
                R.layout.dialog_more_multi_select_song,
                null
            )
        val displaymetrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        mPopupWindow =
            PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow?.isTouchable = true
        mPopupWindow?.isOutsideTouchable = true
        // Gives the popup an empty bitmap background, which older platform versions need before
        // outside touches can dismiss a PopupWindow.
        mPopupWindow?.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
        // mPopupWindow.width is the layout value passed to the constructor, WRAP_CONTENT (-2), not
        // a measured width, so the x offset works out to 2 minus the anchor's width.
        mPopupWindow?.showAsDropDown(
            binding.flSelectAll,
            -(mPopupWindow!!.width + binding.flSelectAll.width),
            0,
            0
        )
        val tvAddToQueen: TextView = view.findViewById(R.id.tvAddToQueen)
        val tvPlayNext: TextView = view.findViewById(R.id.tvPlayNext)
        val tvShare: TextView = view.findViewById(R.id.tvShare)

        tvAddToQueen.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Add to queue requires the service's running flag; play next has no such check
                // and only needs musicPlayerService to be non-null.
                if (!MusicPlayerService.isServiceRunning) {
                    Toasty.info(this@PlaylistActivity, this@PlaylistActivity.getString(R.string.play_song)).show()
                } else {
                    musicPlayerService?.addToQueue(adapter.listSongsAddToPlaylist)
                }
                mPopupWindow!!.dismiss()
            }
        })
        tvPlayNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                musicPlayerService?.addSongToNext(adapter.listSongsAddToPlaylist)
                mPopupWindow!!.dismiss()
            }
        })
        tvShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Shares the files by path, one entry per selected song, in selection order.
                val songPaths: ArrayList<String> = ArrayList()
                for (song in adapter.listSongsAddToPlaylist) {
                    songPaths.add(song.getmSongPath())
                }
                FileProvider.share(this@PlaylistActivity, songPaths)
                mPopupWindow!!.dismiss()
            }
        })
    }

    /**
     * Play-all popup, three quarters of the screen wide, e.g. 810 px on a 1080 px screen.
     */
    private fun showPopupPlay(view: View) {
        val inflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_play_all_song, null)
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow = PopupWindow(
            popupView,
            resources.displayMetrics.widthPixels * 3 / 4,
            height,
            focusable
        )
        popupWindow.isTouchable = true
        mPopupWindow = popupWindow
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(view)
        val tvAllOder = popupView.findViewById<TextView>(R.id.tvPlayAllInOrder)
        val tvAllShuffle = popupView.findViewById<TextView>(R.id.tvPlayAllInShuffled)
        tvAllOder.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (lstAudio.isEmpty()) {
                    ToastUtils.error(this@PlaylistActivity, getString(R.string.txt_no_song_to_play))
                } else {
                    // When the service is not bound yet, no list is handed over, but startService
                    // still sends SETDATAPLAYER.
                    if (musicPlayerService != null) {
                        // Playing in order also switches the stored shuffle preference off.
                        PreferenceUtils.getInstance(this@PlaylistActivity).putBoolean("shuffle_music", false)
                        this@PlaylistActivity.musicPlayerService!!.setListMusic(lstAudio, 0)
                        this@PlaylistActivity.musicPlayerService!!.setSongPos(0)
                    }
                    startService()
                }
            }
        })
        tvAllShuffle.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (lstAudio.isEmpty()) {
                    ToastUtils.error(this@PlaylistActivity, getString(R.string.txt_no_song_to_play))
                } else {
                    if (musicPlayerService != null) {
                        // Shuffle builds the service's check list for this many songs before
                        // shuffling lstAudio into it.
                        this@PlaylistActivity.musicPlayerService!!.createCheckList(lstAudio.size)
                        this@PlaylistActivity.musicPlayerService!!.shuffleMusic(lstAudio)
                    }
                    startService()
                }
            }
        })
    }

    /**
     * Sort popup, three quarters of the screen wide; it restores the saved key and order, then
     * applies any new choice to lstAudio.
     */
    private fun showSortPopup() {
        val view = layoutInflater.inflate(R.layout.popup_sort_songs, null)
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels * 3 / 4
        val height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        mPopupWindow = PopupWindow(view, width, height, true)
        mPopupWindow?.isTouchable = true
        mPopupWindow?.isOutsideTouchable = true
        mPopupWindow?.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
        mPopupWindow?.showAsDropDown(findViewById(R.id.ivSort))
        val rgSortBy: RadioGroup = view.findViewById(R.id.rgSortBy)
        val rbName: RadioButton = view.findViewById(R.id.sort_by_name)
        val rbAlbum: RadioButton = view.findViewById(R.id.sort_by_album)
        val rbArtist: RadioButton = view.findViewById(R.id.sort_by_artist)
        val rbDuration: RadioButton = view.findViewById(R.id.sort_by_duration)
        val rbSize: RadioButton = view.findViewById(R.id.sort_by_size)
        val rbTimeAdd: RadioButton = view.findViewById(R.id.sort_by_date)
        val rgOderBy: RadioGroup = view.findViewById(R.id.rgOrderBy)
        val radiobtnAtoZ: RadioButton = view.findViewById(R.id.sort_order_asc)
        val radiobtnZtoA: RadioButton = view.findViewById(R.id.sort_order_desc)
        val llMain: ConstraintLayout = view.findViewById(R.id.ctlPopupSort)
        val groupHideShortSong = view.findViewById<ConstraintLayout>(R.id.groupHideShortsSong)
        val sp: View = view.findViewById(R.id.view)
        // The short-song filter, its separator and the size option are hidden here, so size can be
        // pre-checked from preferences but not picked.
        sp.gone()
        groupHideShortSong.gone()
        rbSize.gone()
        llMain.setBackgroundColor(Color.WHITE.darkenColor())

        // The saved choices are restored before the listeners are attached, so pre-checking a
        // button does not trigger a sort.
        val checkSortBy =
            PreferenceUtils.getInstance(this).getString(Constants.KEY_SORT_BY_TAB_SONGS)
        if (Constants.KEY_SORT_BY_NAME == checkSortBy) {
            rbName.isChecked = true
        } else if (Constants.KEY_SORT_BY_ALBUM == checkSortBy) {
            rbAlbum.isChecked = true
        } else if (Constants.KEY_SORT_BY_ARTIST == checkSortBy) {
            rbArtist.isChecked = true
        } else if (Constants.KEY_SORT_BY_DURATION == checkSortBy) {
            rbDuration.isChecked = true
        } else if (Constants.KEY_SORT_BY_SIZE == checkSortBy) {
            rbSize.isChecked = true
        } else if (Constants.KEY_SORT_BY_DATE == checkSortBy) {
            rbTimeAdd.isChecked = true
        }

        val checkSortOder = PreferenceUtils.getInstance(this).getString(
            Constants.KEY_SORT_ORDER_TAB_SONGS
        )
        // contains tests whether the stored text is part of the constant, so an exact stored match
        // checks the matching button.
        if (Constants.KEY_SORT_ORDER_BY_ASCENDING.contains(checkSortOder!!)) {
            radiobtnAtoZ.isChecked = true
        } else if (Constants.KEY_SORT_ORDER_BY_DESCENDING.contains(checkSortOder)) {
            radiobtnZtoA.isChecked = true
        }

        // Each pick is applied and the popup closed through mPopupWindow.
        rgSortBy.setOnCheckedChangeListener { rgSortBy, _ ->
            doOnchangeSortBy(
                rgSortBy,
                rgOderBy,
                radiobtnAtoZ,
                radiobtnZtoA
            )
            mPopupWindow!!.dismiss()
        }
        rgOderBy.setOnCheckedChangeListener { rgOderBy, _ ->
            doOnchangeOderSortBy(
                rgOderBy
            )
            mPopupWindow!!.dismiss()
        }
    }

    private fun startPlayerActivity() {
        val mainPlayerIntent = Intent(this, PlayerActivityNew::class.java)
        mainPlayerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainPlayerIntent)
    }

    /**
     * Private overload, told apart from Context.startService(Intent) by its empty parameter list.
     * It stops the current song, then sends SETDATAPLAYER with the same retry as next.
     */
    private fun startService() {
        musicPlayerService?.stopSong()
        val playerIntent = Intent(this, MusicPlayerService::class.java)
        playerIntent.action = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"

        try {
            startService(playerIntent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(playerIntent)
            } else {
                startService(playerIntent)
            }
        }
    }

    /**
     * Any exception from unbindService is swallowed.
     */
    private fun unbindServicePlayMusic() {
        if (mBound) {
            try {
                unbindService(connection)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Maps a stored period to its label; values outside the five known types show the last-30-days
     * label, matching initView's default.
     */
    internal fun updateTimeShowRecentlyAdded(time: Int) {
        binding.tvShowTimeRecentlyAdded.text = when (time) {
            RecentlyAddedType.TODAY.time -> getString(R.string.tv_today)
            RecentlyAddedType.LAST7DAYS.time -> getString(R.string.tv_last_7_days)
            RecentlyAddedType.LAST30DAYS.time -> getString(R.string.tv_last_30_days)
            RecentlyAddedType.LAST90DAYS.time -> getString(R.string.tv_last_90_days)
            RecentlyAddedType.LAST180DAYS.time -> getString(R.string.tv_last_180_days)
            else -> getString(R.string.tv_last_30_days)
        }
    }

    /**
     * Both actions require the service's running flag and show a hint to play a song first
     * otherwise; other action values are ignored.
     */
    override fun onAddToPlayNext(song: Song, action: String) {
        if (action == Constants.ACTION_ADD_TO_QUEUE) {
            if (!MusicPlayerService.isServiceRunning) {
                Toasty.info(this, this.getString(R.string.play_song)).show()
            } else {
                musicPlayerService!!.addToQueue(song)
            }
        } else if (action == Constants.ACTION_PLAY_NEXT) {
            if (!MusicPlayerService.isServiceRunning) {
                Toasty.info(this, this.getString(R.string.play_song)).show()
            } else {
                musicPlayerService!!.addSongToNext(song)
            }
        }
    }

    /**
     * May be reached off the UI thread, so the songs are copied into lstAudio and the views are
     * updated inside runOnUiThread.
     */
    override fun onAudioLoadedSuccessful(songList: ArrayList<Song>) {
        lstAudio.clear()
        lstAudio.addAll(songList)
        this@PlaylistActivity.runOnUiThread { setDataRecycleView() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sticky events are delivered during registration, before initView sets playlist_id, so a
        // sticky reload at this point only clears the list; the explicit setDataIntent below does
        // the real load.
        EventBus.getDefault().register(this)
        initView()
        initAction()
        setDataIntent()
        AdaptiveBanner.initBannerAds(this,binding.adView)
        // The three generated lists cannot be edited or re-sorted here, so the add and sort
        // buttons are hidden.
        if (playlist_id == Constants.PLAYLIST_RECENTLY_ADDED || playlist_id == Constants.PLAYLIST_LAST_PLAYED || playlist_id == Constants.PLAYLIST_MOST_PLAYED) {
            binding.ivAddPlaylist.gone()
            binding.ivSort.gone()
        }
    }

    /**
     * Updates only the counter and the adapter row found for the song. The label here is the count
     * followed by the songs string, e.g. 9 after one of 10 is deleted.
     */
    override fun onDeleteSongSuccessFull(song: Song?) {
        if (lstAudio.contains(song)) {
            countSong--
            binding.tvCountSong.text = countSong.toString() + " " + getString(R.string.songs)
            adapter.removeAt(adapter.getPositionFromSong(song))
        }
    }

    /**
     * Unregisters from EventBus and unbinds before the base class tears down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        unbindServicePlayMusic()
        super.onDestroy()
    }

    /**
     * Edits title, album and artist for one song; how the change is written depends on the Android
     * version.
     */
    override fun onEditTagsSong(song: Song?) {
        DialogEditTags(
            this@PlaylistActivity,
            song!!
        ) { title: String, album: String, artist: String ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and above, the new names are stored in songNewName, albumNewName
                // and artistNewName before onRequestRenameAndroid11 is called with this one song.
                songNewName = title
                albumNewName = album
                artistNewName = artist
                onRequestRenameAndroid11(arrayListOf(song))
            } else {
                // Below Android 11 the tags are written directly; blank inputs are skipped so the
                // editor only carries fields the user filled in, and a failure is only printed.
                val editor = TagEditor(null, null, null, null, null, null)
                if (!title.isEmpty()) {
                    editor.setSongName(title)
                }
                if (!album.isEmpty()) {
                    editor.setAlbumName(album)
                }
                if (!artist.isEmpty()) {
                    editor.setArtistName(artist)
                }
                try {
                    TagUtils.setTags(song, editor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.show()
    }

    override fun onItemSongClick(lstSong: ArrayList<Song>, position: Int) {
        binding.cbSelectAll.isChecked = false
        if (musicPlayerService == null) return
        // Debounce example: a tap 400 ms after a tap that started playback is ignored. The clock
        // is reset only when playback starts, not when the player screen opens.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // Tapping the song already playing opens the player instead of restarting it; the row is
        // looked up in the adapter's list, while the new play list comes from lstSong.
        if (adapter.checkHasSongPlay() && (adapter.lstAudio[position] as Song).getmSongPath() ==
                adapter.songPlayed.getmSongPath()
        ) {
            startPlayerActivity()
            return
        }
        // Hands the tapped list and position to the service, then sends SETDATAPLAYER with the
        // usual retry; the current song is not stopped first here.
        musicPlayerService!!.setListMusic(lstSong, position)
        val playerIntent = Intent(this, MusicPlayerService::class.java)
        playerIntent.action = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"
        try {
            startService(playerIntent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(playerIntent)
            } else {
                startService(playerIntent)
            }
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Tells the dialog which playlist the song is in, then passes true and false only when the
     * service is playing and the song's path matches the current item, otherwise false and true.
     */
    override fun onMoreClick(song: Song, position: Int, v: View?) {
        dialogMore!!.isRemoveSongFromPlaylist(playlist_id)
        if (musicPlayerService != null && musicPlayerService!!.isPlay()) {
            if (song.getmSongPath() == musicPlayerService!!.itemIndex.getmSongPath()) {
                dialogMore!!.showDialogMore(song, true, false)
            } else {
                dialogMore!!.showDialogMore(song, false, true)
            }
        } else {
            dialogMore!!.showDialogMore(song, false, true)
        }
    }

    /**
     * Opens the system write-settings screen for this package and keeps the song so onResume can
     * set it as ringtone when the user returns.
     */
    override fun onNeedPermisionWriteSetting(ringtone: Song?) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:" + packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        this.ringtone = ringtone
    }

    /**
     * Each handled item acts, then the result of the base method is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_songs -> {
                onClickAddSongs()
            }
            R.id.menu_sort -> {
                if(ViewUtils.isDoubleClick()) return false
                showSortPopup()
            }
            R.id.menu_add_to_home_screen -> {
                ViewUtils.createShortcutPlaylist(this, playlist_id, playlist_name)
            }
            android.R.id.home -> { // this like for back button
                super.onBackPressed()
            }
            R.id.menu_equalizer -> {
                startEqualizerActivity()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sticky subscriber for every String event; only the text RefreshListSong triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefresh(eventBus: String) {
        Log.e("HNV123", "onRefresh121: $eventBus")
        if (eventBus == "RefreshListSong") {
            setDataIntent()
        }
    }

    /**
     * Keeps the song in removeItemSong and asks onDeleteFileAndroid11 to delete that one file.
     */
    override fun onRequestDeleteFile(song: Song?) {
        removeItemSong = song
        onDeleteFileAndroid11(arrayListOf(removeItemSong!!))
    }

    /**
     * Retries a pending ringtone and, once bound, hands this screen's adapter and views to the
     * service again; before the first connection this is left to onServiceConnected.
     */
    override fun onResume() {
        super.onResume()
        if (ringtone != null) {
            setRingtone(ringtone!!)
        }
        if (musicPlayerService != null) {
            binding.apply {
                musicPlayerService?.setAdapterControlPlaylist(
                    adapter,
                    rvListSong,
                    bottomPlayer.progressMain,
                    bottomPlayer.bottomPlayer,
                    bottomPlayer.tvName,
                    bottomPlayer.tvNextSong,
                    bottomPlayer.tvTimeArtist,
                    bottomPlayer.btnPlayPauseSmall,
                    bottomPlayer.imgThumb,
                    bottomPlayer.tvPositionPlay,
                )
            }
            musicPlayerService?.initAdapterControlPlaylist()
        }
    }

    /**
     * Sticky subscriber; any UpdatePlaylist event, including the one this screen posts after a
     * multi-delete, reloads the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdatePlaylist(playlist: UpdatePlaylist?) {
        Log.e("HNV123", "onUpdatePlaylist: $playlist")
        setDataIntent()
    }

    /**
     * Builds the intent with the given context but starts it through this activity, with the same
     * retry as next.
     */
    fun playPauseAudio(context: Context) {
        val playerIntent = Intent(context, MusicPlayerService::class.java)
        playerIntent.action = "com.xturn.mp3equalizer.ACTION.PLAYPAUSE"
        try {
            startService(playerIntent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(playerIntent)
            } else {
                startService(playerIntent)
            }
        }
    }

    /**
     * Reloads the list for playlist_id and adjusts the toolbar title and buttons to the kind of
     * playlist.
     */
    @SuppressLint("SetTextI18n")
    fun setDataIntent() {
        // Cleared first; a null playlist_id leaves the list empty and changes nothing else.
        lstAudio.clear()
        playlist_id?.let {
            when (it) {
                Constants.PLAYLIST_RECENTLY_ADDED -> {
                    binding.apply {
                        tvShowTimeRecentlyAdded.visible()
                        ivSaveAsPlaylist.visible()
                        ivDelete.gone()
                        supportActionBar?.title = getString(R.string.recently_added)
                    }
                    // Loads audio from MediaStore newest first, filtered by date added, on a
                    // worker thread; results arrive in onAudioLoadedSuccessful.
                    Thread {
                        trackLoader.setSortOrder(MediaStore.Audio.Media.DATE_ADDED + " DESC")
                        trackLoader.filterDateAdded()
                        trackLoader.loadInBackground()
                    }.start()
                }

                Constants.PLAYLIST_LAST_PLAYED -> {
                    binding.apply {
                        ivSaveAsPlaylist.visible()
                        ivDelete.gone()
                    }
                    // Switches the shared status helper to its last-played query, then rebuilds
                    // the DAOs so the status DAO reads with it.
                    sqliteStatusHelper.setQueryLastPlaying()
                    initDatabase()
                    supportActionBar?.title = getString(R.string.last_played)
                    Thread {
                        // lstAudio is replaced with a new list on the worker thread rather than
                        // filled, and is shown only afterwards through setDataRecycleView on the
                        // UI thread.
                        lstAudio = songStatusListDao?.allFavoriteSong ?: arrayListOf()
                        runOnUiThread {
                            setDataRecycleView()
                        }
                    }.start()
                }

                Constants.PLAYLIST_MOST_PLAYED -> {
                    binding.apply {
                        ivSaveAsPlaylist.visible()
                        ivDelete.gone()
                    }
                    // Same as the last-played branch, but with the most-played query.
                    sqliteStatusHelper.setQueryMostPlaying()
                    initDatabase()
                    supportActionBar?.title = getString(R.string.most_played)
                    Thread {
                        lstAudio = songStatusListDao?.allFavoriteSong ?: arrayListOf()
                        runOnUiThread {
                            setDataRecycleView()
                        }
                    }.start()
                }

                else -> {
                    // Any other id is a user playlist: drag reordering is switched on and a touch
                    // helper is attached each time this branch runs.
                    isArrangement = true
                    adapter.showArrangement(true)
                    addItemTouchCallback(binding.rvListSong)
                    initDatabase()
                    // DEFAULT_FAVORITE gets the favourites title and sets isLoveSong; every other
                    // id shows the name from the intent.
                    if (playlist_id == "DEFAULT_FAVORITE") {
                        supportActionBar?.title = getString(R.string.favorite_song)
                        isLoveSong = true
                    } else {
                        supportActionBar?.title = playlist_name
                    }
                    // The progress bar stays visible until setDataRecycleView hides it after the
                    // load.
                    binding.progressPlaylistSong.visibility = View.VISIBLE
                    Thread {
                        lstAudio = songListDao?.allFavoriteSong ?: arrayListOf()
                        runOnUiThread {
                            setDataRecycleView()
                        }
                    }.start()
                }
            }
        }
    }

    fun startEqualizerActivity() {
        startActivity(Intent(this, EqualizerActivity::class.java))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Reports the menu as shown without adding any items to it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * After a song is removed through the dialog, the whole list is reloaded from its source.
     */
    override fun onDeleteSongFromPlaylist(song: Song?) {
        setDataIntent()
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; lazy lets it be declared last
     * yet be used by every method above.
     */
    private val binding: ActivityPlaylistBinding by lazy {
        ActivityPlaylistBinding.inflate(layoutInflater)
    }
}
