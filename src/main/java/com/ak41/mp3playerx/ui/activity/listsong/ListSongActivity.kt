/*
 * Shows the songs of one album, one artist or one folder, picked by which intent extras the screen
 * was started with. For artists it also shows a horizontal row of that artist's albums. onCreate
 * reads the extras into fields and binds MusicPlayerService. setDataIntent then runs one loader
 * off the main thread, trying album, then artist, then folder path, then folder object. Each
 * loader's result ends in setDataRecycleView, which fills the adapter from lstAudio. Sorting,
 * play-all, add-songs and playlist actions all read that same list. Playback follows one order:
 * set the list on the bound service first, then send it an intent with an action string. EventBus
 * events received between onStart and onStop re-run setDataIntent so the screen reloads.
 */
package com.ak41.mp3playerx.ui.activity.listsong

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.AlbumInArtistAdapter
import com.ak41.mp3playerx.adapter.SongLightAdapter
import com.ak41.mp3playerx.base.BaseActivity2
import com.ak41.mp3playerx.base.BaseLoaderListSong
import com.ak41.mp3playerx.bus.UpdateIdEvent
import com.ak41.mp3playerx.bus.UpdatePlaylist
import com.ak41.mp3playerx.bus.UpdateTabFragmentMain
import com.ak41.mp3playerx.data.loader.AlbumLoader
import com.ak41.mp3playerx.data.loader.TrackLoader
import com.ak41.mp3playerx.data.model.Album
import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.data.model.TagEditor
import com.ak41.mp3playerx.database.SongListPlayedSatusSqliteHelper
import com.ak41.mp3playerx.database.SongListPlayedStatusDao
import com.ak41.mp3playerx.databinding.ActivityPlaylistBinding
import com.ak41.mp3playerx.enumvalue.RecentlyAddedType
import com.ak41.mp3playerx.extension.getHorizontalLayoutManager
import com.ak41.mp3playerx.extension.getVerticalLayoutManager
import com.ak41.mp3playerx.extension.gone
import com.ak41.mp3playerx.extension.setOnClickListener
import com.ak41.mp3playerx.extension.visible
import com.ak41.mp3playerx.extension.visibleIf
import com.ak41.mp3playerx.listener.FolderTrackListenner
import com.ak41.mp3playerx.listener.OnItemSongClickListener
import com.ak41.mp3playerx.query_folder.GetSongFolder
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.activity.AddSongsActivity
import com.ak41.mp3playerx.ui.activity.EqualizerActivity
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew
import com.ak41.mp3playerx.ui.activity.SelectPlaylistActivity
import com.ak41.mp3playerx.ui.dialog.DialogDeleteListSong
import com.ak41.mp3playerx.ui.dialog.DialogEditTags
import com.ak41.mp3playerx.ui.dialog.DialogFavorite
import com.ak41.mp3playerx.ui.dialog.DialogMoreListener
import com.ak41.mp3playerx.ui.dialog.DialogMoreSongUtil
import com.ak41.mp3playerx.ui.dialog.FolderUtils
import com.ak41.mp3playerx.ui.dialog.PopupWindowUltils
import com.ak41.mp3playerx.ui.fragment.tab_main.album.AlbumListenner
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner
import com.ak41.mp3playerx.utils.AdaptiveBanner
import com.ak41.mp3playerx.utils.Constants
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_BY_ALBUM
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_BY_ARTIST
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_BY_DATE
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_BY_DURATION
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_BY_NAME
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_BY_SIZE
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_BY_TAB_SONGS
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_ORDER_BY_ASCENDING
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_ORDER_BY_DESCENDING
import com.ak41.mp3playerx.utils.Constants.KEY_SORT_ORDER_TAB_SONGS
import com.ak41.mp3playerx.utils.Extensions
import com.ak41.mp3playerx.utils.FileProvider
import com.ak41.mp3playerx.utils.MusicUtils
import com.ak41.mp3playerx.utils.OnSingleClickListener
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.ak41.mp3playerx.utils.SortUtils
import com.ak41.mp3playerx.utils.TagUtils
import com.ak41.mp3playerx.utils.ToastUtils
import com.ak41.mp3playerx.utils.ViewUtils
import com.simplemobiletools.commons.extensions.darkenColor
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import com.simplemobiletools.commons.extensions.toast
import es.dmoral.toasty.Toasty
import java.io.File
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the loader, adapter and dialog listener interfaces so that those collaborators report
 * back into this screen. Several callbacks are therefore entry points even though nothing in this
 * class calls them.
 */
class ListSongActivity : BaseActivity2(), SongListenner, OnItemSongClickListener, DialogMoreListener,
    FolderTrackListenner, BaseLoaderListSong, AlbumListenner, AlbumInArtistAdapter.OnItemAlbumClickListener {

    /**
     * Built lazily on first access, which is the setContentView call in onCreate. Every view
     * reference below goes through this one inflated instance.
     */
    private val binding by lazy { ActivityPlaylistBinding.inflate(layoutInflater) }
    private var dialogSort: Dialog? = null
    private var dialogMore: DialogMoreSongUtil? = null
    /**
     * Never reassigned in this class. The lazily built adapter reads it once, at the adapter's
     * first access.
     */
    private var isArrangement : Boolean = false
    /**
     * isHideAlbum, isHideArtist and isHideFolder are passed to dialogMore.showGoto in onMoreClick.
     * setDataIntent sets the flag that matches the kind of screen being shown.
     */
    private var isHideAlbum : Boolean = false
    private var isHideArtist : Boolean = false
    var isHideFolder : Boolean = false
    private var isLoveSong : Boolean = false
    private var mSortBy = ""
    private var mSortOrderBy = Constants.KEY_SORT_ORDER_BY_ASCENDING
    /**
     * Shared song list for this screen. Some paths replace the reference outright
     * (onLoadFolderTrackSuccessful and the folder-path branch). Others clear and refill it in
     * place (onAudioLoadedSuccessful). Code holding an older reference can therefore see a stale
     * list.
     */
    var lstAudio = ArrayList<Song>()
    /**
     * Rebuilt in onAlbumLoadedSuccessful with only the albums whose artistName equals
     * artistShare_name.
     */
    private var lstAlbum = ArrayList<Album>()

    /**
     * Created on first use, which is normally the service connection or setDataRecycleView. The
     * selection state lives in listSongsAddToPlaylist, which the multi-select buttons read.
     */
    internal val adapter : SongLightAdapter by lazy { SongLightAdapter(this, this, false, isArrangement) }
    private val albumInArtistAdapter: AlbumInArtistAdapter by lazy { AlbumInArtistAdapter(this,this)}

    /**
     * Set to lstAudio.size in setDataRecycleView and lowered by one for each successful deletion.
     * Example: 12 loaded songs and one deletion gives 11.
     */
    private var countSong  = 0
    var dataFolder: Folder? = null
    private var mPopupWindow: PopupWindow? = null

    private var albumShare_name: String? = null
    private var albumShare_id:Long = 0
    private var albumShare_thumb: String? = null

    private var artistShare_name: String? = null
    /**
     * Nullable in type, but initView fills it with getLongExtra using a default of 0. It is
     * therefore 0 rather than null when the extra is absent, and setDataIntent's !! relies on
     * that.
     */
    private var artistShare_id:Long? = null
    private var folderPath: String? = null
    /**
     * Song waiting for the write-settings permission. onNeedPermisionWriteSetting stores it, and
     * onResume retries setRingtone while it is non-null.
     */
    private var ringtone: Song? = null
    /**
     * Set true only in onServiceConnected. unbindServicePlayMusic checks it, so unbinding is
     * skipped when no connection was ever made.
     */
    private var mBound = false
    private val sqliteStatusHelper: SongListPlayedSatusSqliteHelper by lazy { SongListPlayedSatusSqliteHelper(this) }
    private val songStatusListDao: SongListPlayedStatusDao by lazy { SongListPlayedStatusDao(sqliteStatusHelper) }
    lateinit var mGetSongFolder: GetSongFolder
    private var mTypeSortBy = ""
    private var mTypeSortOrder = ""
    private var albumsLoader: AlbumLoader? = null
    lateinit var trackLoader: TrackLoader
    private var musicPlayerService: MusicPlayerService? = null
    /**
     * Elapsed-realtime stamp of the last click that started a new play list. It backs the
     * one-second guard in onItemSongClick.
     */
    private var mLastClickTime: Long = 0

    /**
     * On connect, gives the service this screen's adapter, song list and bottom-player views, then
     * asks it to initialise its playlist controls. onResume repeats the same hand-off for resumes
     * after the first connect.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Assumes the service's onBind returns a MusicServiceBinder. Any other binder type
            // would make this cast throw ClassCastException.
            val binder = service as MusicPlayerService.MusicServiceBinder
            musicPlayerService = binder.service

            musicPlayerService?.let {
                it.setAdapterControlPlaylist(
                    adapter,
                    binding.rvListSong,
                    binding.bottomPlayer.progressMain,
                    binding.bottomPlayer.bottomPlayer,
                    binding.bottomPlayer.tvName,
                    binding.bottomPlayer.tvNextSong,
                    binding.bottomPlayer.tvTimeArtist,
                    binding.bottomPlayer.btnPlayPauseSmall,
                    binding.bottomPlayer.imgThumb,
                    binding.bottomPlayer.tvPositionPlay
                )
            }

            musicPlayerService?.initAdapterControlPlaylist()
            mBound = true
        }

        // Clears only the flag. musicPlayerService keeps its last reference after a disconnect.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    /**
     * The order matters: initView must run before setDataIntent, because it copies the intent
     * extras into the fields that setDataIntent branches on. initView also starts the asynchronous
     * bind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initAction()
        setDataIntent()
        loadAllAlbum()
        AdaptiveBanner.initBannerAds(this, binding.adView)
        // On album and artist screens the overflow button is hidden. The folder menu, with its
        // hide-folder action, is therefore only reachable from folder screens.
        if (albumShare_name != null || artistShare_name != null) {
            binding.ivAddPlaylist.gone()
        }
        binding.ivAddPlaylist.setImageResource(R.drawable.baseline_more_vert_24)
        binding.ivDelete.setImageResource(R.drawable.ic_delete)
    }

    /**
     * Copies the launch extras into fields, prepares the more-options dialog, binds the service,
     * sets up the toolbar, and restores the recently-added label and the show-album switch from
     * preferences.
     */
    private fun initView(){
        val intent = intent
        albumShare_name = intent.getStringExtra("album_name")
        albumShare_id = intent.getLongExtra("album_id",0)
        albumShare_thumb = intent.getStringExtra("album_thumb")

        artistShare_id = intent.getLongExtra("artist_id",0)
        artistShare_name = intent.getStringExtra("artist_name")
        folderPath = intent.getStringExtra("folder_path")
        dataFolder = intent.getParcelableExtra("data_folder")

        dialogMore = DialogMoreSongUtil(this, this, false)
        // Binding completes later in onServiceConnected. Until then musicPlayerService stays null,
        // which is why the play handlers check it.
        bindService()
        val toolbar  = findViewById<Toolbar>(R.id.toolbar3)
        setSupportActionBar(toolbar)
        if (supportActionBar != null){
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // When no value is stored, the LAST30DAYS time is used, so the label reads as last 30
        // days.
        updateTimeShowRecentlyAdded(PreferenceUtils.getInstance(this).getInt("key_time_recently_added", RecentlyAddedType.LAST30DAYS.time))

        val showAlbum = PreferenceUtils.getInstance(this).getBoolean("key_show_album")
        binding.switchShowAlbum.isChecked = showAlbum
        binding.rvListAlbum.visibleIf(showAlbum)

        // Each checkbox change in the adapter re-syncs the select-all checkbox through
        // updateSelectAllCheck.
        adapter.setCheckBoxListener {
            updateSelectAllCheck()
        }
    }

    /**
     * Wires every click handler on the screen. None of them fires before onCreate finishes,
     * because they only react to user input.
     */
    private fun initAction(){
        binding.icPlush.setOnClickListener {
            // ViewUtils.isDoubleClick filters rapid repeat taps so the add-songs screen is not
            // opened twice.
            if (ViewUtils.isDoubleClick()) return@setOnClickListener
            onClickAddSongs()
        }

        //Playlist layout
        binding.ivAddPlaylist.setSafeOnClickListener {
            showPopupMoreFolder(it)
        }

        binding.ivPlayFrag.setSafeOnClickListener {
            showPopupPlay(it)
        }

        binding.ivSort.setSafeOnClickListener{
            showSortPopup()
        }

        //Bottom Play layout
        binding.bottomPlayer.setOnClickListener {
            startPlayerActivity()
        }

        binding.bottomPlayer.btnPlayPauseSmall.setOnClickListener {
            playPauseAudio(this)
        }

        binding.bottomPlayer.btnNextSmall.setOnClickListener {
            next()
        }

        binding.bottomPlayer.btnPriveSmall.setOnClickListener {
            prive()
        }

        //Multi-select layout
        binding.ivMutilSelected.setOnClickListener {
            toggleMultiButtons()
        }

        binding.cbSelectAll.setOnClickListener {
            selectAllToggle()
        }

        binding.ivMore.setSafeOnClickListener{
            // The more, delete and play buttons for multi-select all refuse to act on an empty
            // selection and show a toast instead.
            if (adapter.listSongsAddToPlaylist.isEmpty()){
                toast(getString(R.string.noti_select_at_least_1_file), Toast.LENGTH_SHORT)
                return@setSafeOnClickListener
            }

            showPopupMoreMultiSelectSong()
        }

        binding.ivDelete.setSafeOnClickListener{
            if (adapter.listSongsAddToPlaylist.isEmpty()){
                toast(getString(R.string.noti_select_at_least_1_file), Toast.LENGTH_SHORT)
                return@setSafeOnClickListener
            }

            DialogDeleteListSong(this, adapter.listSongsAddToPlaylist, ListSongActivityDeleteSongsCallback(this)).show()
        }

        binding.ivPlush.setOnClickListener {
            showPlushMultiPopup()
        }

        binding.ivPlay.setSafeOnClickListener {
            if (adapter.listSongsAddToPlaylist.isEmpty()){
                toast(getString(R.string.noti_select_at_least_1_file), Toast.LENGTH_SHORT)
                return@setSafeOnClickListener
            } else {
                // The selection is handed to the bound service at position 0 before startService
                // sends SETDATAPLAYER. startService also stops the current song first.
                musicPlayerService!!.setListMusic(adapter.listSongsAddToPlaylist,0)
                musicPlayerService!!.setSongPos(0)
                startService()
            }
        }

        binding.ivCancel.setSafeOnClickListener(ListSongActivityCancelSelectionClick(binding, this))

        binding.tvShowTimeRecentlyAdded.setSafeOnClickListener {
            // The chosen time updates the label, is saved under key_time_recently_added, and is
            // broadcast as UpdateTabFragmentMain so other screens can refresh.
            PopupWindowUltils().showPopupTimeRecentlyAdded(it) { time ->
                    updateTimeShowRecentlyAdded(time)
                    PreferenceUtils.getInstance(this@ListSongActivity).putInt("key_time_recently_added", time)
                    EventBus.getDefault().post(UpdateTabFragmentMain(time))
            }
        }

        binding.ivSaveAsPlaylist.setSafeOnClickListener {
            // Uses the current toolbar title as the default playlist name and adapter.lstAudio as
            // its songs.
            DialogFavorite(this, ListSongActivityNoOpFavoriteListener()).showDialogCreateCopyPlaylist( supportActionBar?.title.toString(), adapter.lstAudio)
        }

        binding.bottomPlayer.ctlNowPlaying.setSafeOnClickListener {
            PlayerActivityNew.start(this, 0)
        }

        binding.llShowAlbum.setOnClickListener {
            toggleShowAlbum()
        }
    }

    /**
     * isShown is true only if the view and all its ancestors are visible. The toggle therefore
     * follows on-screen visibility rather than just the group's own flag. The checkbox column is
     * switched together with the button group.
     */
    private fun toggleMultiButtons() {
        if (binding.groupMultiBtn.isShown){
            binding.groupMultiBtn.gone()
            adapter.showCheckBox(false)
        } else {
            binding.groupMultiBtn.visible()
            adapter.showCheckBox(true)
        }
    }

    /**
     * If every song is already selected this clears the selection; otherwise it selects all.
     */
    private fun selectAllToggle() {
        if (adapter.checkSelectedAll()){
            adapter.setListSelectedAll(false)
        } else {
            adapter.setListSelectedAll(true)
        }
    }

    /**
     * Shows the add-to-playlist popup for the selected songs, anchored to the cancel button. An
     * empty selection shows a toast instead.
     */
    private fun showPlushMultiPopup() {
        if (adapter.listSongsAddToPlaylist.isEmpty()){
            toast(getString(R.string.noti_select_at_least_1_file),Toast.LENGTH_SHORT)
            return
        }

        PopupWindowUltils().showPopupPlushMultiSelectSong(
            adapter.listSongsAddToPlaylist,
            binding.ivCancel,
            ListSongActivityNewPlaylistCallback(this))
    }

    /**
     * The stored preference is the source of truth, not the switch state. Example: if
     * key_show_album is true, it is written false, the switch is unchecked and the album row is
     * hidden.
     */
    private fun toggleShowAlbum() {
        val m = PreferenceUtils.getInstance(this).getBoolean("key_show_album")

        if (m){
            PreferenceUtils.getInstance(this).putBoolean("key_show_album",false)
            binding.switchShowAlbum.isChecked = false
            binding.rvListAlbum.gone()
        } else {
            PreferenceUtils.getInstance(this).putBoolean("key_show_album",true)
            binding.switchShowAlbum.isChecked = true
            binding.rvListAlbum.visible()
        }
    }

    /**
     * Binds lstAlbum to a horizontal list and sets the heading to the album title plus the count.
     * Example: three matching albums give a heading ending in "(3)".
     */
    private fun initRecyclerViewAlbum(){
        albumInArtistAdapter.setListItem(lstAlbum)
        binding.rvListAlbum.layoutManager = getHorizontalLayoutManager()
        binding.rvListAlbum.setHasFixedSize(true)
        binding.rvListAlbum.adapter = albumInArtistAdapter

        binding.tvCountAlbum.text = getString(R.string.tit_album) + " (" + lstAlbum.size+")"

    }

    /**
     * The item is dereferenced with !!, so the adapter must pass a non-null album. Opening it
     * starts another instance of this activity in album mode.
     */
    override fun onItemClick(position: Int, item: Album?) {
        startAlbum(this, item!!.albumName, item.id)
    }

    override fun onMoreClick(item: Album?) {

    }

    /**
     * Pushes lstAudio into the adapter and re-attaches the layout manager and adapter on every
     * call. It shows the count (12 songs gives the songs title plus "(12)") and swaps the progress
     * view for the list or the empty text. It also records countSong. When the list is empty, it
     * decides whether the bottom player stays visible.
     */
    @SuppressLint("SetTextI18n")
    fun setDataRecycleView() {
        adapter.updateList(lstAudio)
        binding.rvListSong.layoutManager = getVerticalLayoutManager()
        binding.rvListSong.setHasFixedSize(true)
        binding.rvListSong.adapter = adapter
        binding.tvCountSong.text = getString(R.string.songs) + " (" + lstAudio.size+")"
        binding.tvNoSongs.visibility = if (lstAudio.size > 0) View.GONE else View.VISIBLE
        binding.progressPlaylistSong.visibility = View.GONE
        countSong = lstAudio.size

        // With no songs, the bottom player stays visible only if the service is running and has a
        // current song. If that song's file no longer exists on disk, the service is stopped and
        // the bar is hidden.
        if (lstAudio.isEmpty()){
            if (!MusicPlayerService.isServiceRunning){
                binding.bottomPlayer.gone()
            } else {
                if (musicPlayerService?.curentSong != null){
                    val path = musicPlayerService?.curentSong?.getmSongPath().toString()
                    val fileCheck = File(path)
                    if (!fileCheck.exists()) {
                        musicPlayerService?.stopServiceAndCloseNotification()
                        binding.bottomPlayer.gone()
                    }
                } else {
                    binding.bottomPlayer.gone()
                }
            }
        }
    }

    /**
     * The current list goes to AddSongsActivity through its static updateList before the activity
     * starts, so that screen sees these songs.
     */
    private fun onClickAddSongs() {
        AddSongsActivity.updateList(lstAudio)
        val intent = Intent(this, AddSongsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Checks lstAudio for songs but hands adapter.lstAudio to the service. It sets position 0,
     * stops the current song and sizes the check list before sending SETDATAPLAYER and opening the
     * player screen.
     */
    private fun onClickPlayAll() {
        if (lstAudio.size > 0) {
            if (musicPlayerService == null) return

                musicPlayerService!!.setListMusic(adapter.lstAudio, 0)
                musicPlayerService!!.setSongPos(0)
                musicPlayerService!!.stopSong()
                musicPlayerService!!.createCheckList(adapter.lstAudio.size)

                //Start Play Music
                val intent = Intent(this, MusicPlayerService::class.java)
                intent.action = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"
                // From Android 8, startService throws IllegalStateException when the app is not
                // allowed to start background services. In that case the intent is retried with
                // startForegroundService, or with startService again on older versions.
                try {
                    startService(intent)
                } catch (e: Exception) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent)
                    } else {
                        startService(intent)
                    }
                }
                val intentP = Intent(this, PlayerActivityNew::class.java)
                intentP.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intentP)

        } else {
            ToastUtils.error(this, getString(R.string.txt_no_song_to_play))
        }
    }

    /**
     * The select-all checkbox mirrors whether the adapter reports every row as selected.
     */
    private fun updateSelectAllCheck() {
        binding.cbSelectAll.isChecked = adapter.checkSelectedAll()
    }

    /**
     * Maps the stored day count to its label. Any value that matches none of the RecentlyAddedType
     * times falls back to the 30-day label.
     */
    fun updateTimeShowRecentlyAdded(int: Int){
        binding.tvShowTimeRecentlyAdded.text = when(int){
            RecentlyAddedType.TODAY.time -> getString(R.string.tv_today)
            RecentlyAddedType.LAST7DAYS.time -> getString(R.string.tv_last_7_days)
            RecentlyAddedType.LAST30DAYS.time -> getString(R.string.tv_last_30_days)
            RecentlyAddedType.LAST90DAYS.time -> getString(R.string.tv_last_90_days)
            RecentlyAddedType.LAST180DAYS.time -> getString(R.string.tv_last_180_days)
            else -> getString(R.string.tv_last_30_days)
        }
    }

    /**
     * Picks the two flags passed to showDialogMore. If the service holds a non-empty list and this
     * song's path equals itemIndex's path, it passes (true, false); for any other song, (false,
     * true). With no service or an empty list, it passes (false, false).
     */
    override fun onMoreClick(song: Song, position: Int, view: View?) {
        dialogMore!!.showGoto(isHideAlbum, isHideArtist, isHideFolder)

        var showPausePlay = false

        if (musicPlayerService != null && musicPlayerService!!.listAudio != null && musicPlayerService!!.listAudio.isNotEmpty()) {
            showPausePlay = true
        }
        if (showPausePlay) {
            val checkSongPlay = song.getmSongPath() == musicPlayerService?.itemIndex?.getmSongPath()
            if (checkSongPlay) {
                dialogMore?.showDialogMore(song, true, false)
            } else {
                dialogMore?.showDialogMore(song, false, true)
            }
        } else {
            dialogMore?.showDialogMore(song, false, false)
        }
    }

    /**
     * Does nothing until the service is bound. Clicks within 1000 ms of the last list start are
     * ignored. Example: a click at elapsed 5000 after a start at 4500 gives 500 < 1000, so it is
     * dropped.
     */
    override fun onItemSongClick(lstSong: ArrayList<Song>, position: Int) {
        if (musicPlayerService == null) {
            return
        }

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }

        val checkSong = adapter.checkHasSongPlay()

        // Tapping the song that is already playing, matched by file path, only opens the player
        // screen. Any other song replaces the service list starting at that position.
        if (checkSong && adapter.lstAudio[position].getmSongPath() == adapter.songPlayed.getmSongPath()){
            startPlayerActivity()
        } else {
            musicPlayerService!!.setListMusic(lstSong, position)

            //Start Play Music
            val intent = Intent(this, MusicPlayerService::class.java)
            intent.action = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"
            try {
                startService(intent)
            } catch (e: Exception) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent)
                } else {
                    startService(intent)
                }
            }

            // The stamp is updated only when a new list is started. Taps that just open the player
            // therefore do not reset the one-second window.
            mLastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Ignores a null song and one that lstAudio does not contain (compared with equals). Otherwise
     * it lowers the count, rewrites the count text and removes the row at the position the adapter
     * reports for that song. lstAudio itself is left unchanged here.
     */
    override fun onDeleteSongSuccessFull(song: Song?) {
        if (song == null || !lstAudio.contains(song)) return
        countSong --
        binding.tvCountSong.text = "${countSong} ${getString(R.string.songs)}"
        adapter.removeAt(adapter.getPositionFromSong(song))
    }

    /**
     * Builds a drop-down with queue, play-next and share actions for the current selection,
     * anchored to the select-all area.
     */
    private fun showPopupMoreMultiSelectSong() {
        val inflater2 = layoutInflater
        val popupMoreMultiSong = inflater2.inflate(R.layout.dialog_more_multi_select_song, null)

        // Creating the PopupWindow
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)

        mPopupWindow = PopupWindow(popupMoreMultiSong, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)

        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.isOutsideTouchable = true
        // A background drawable built from a null bitmap draws nothing. It gives the popup a
        // background, which older platform versions need before outside touches dismiss a
        // PopupWindow.
        mPopupWindow!!.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))

        // The popup's width at this point is still the WRAP_CONTENT constant (-2), not a measured
        // width. Example: an anchor 120 px wide gives an x offset of -(120 - 2) = -118.
        val xOffset: Int = -(binding.flSelectAll.width+mPopupWindow!!.width)
        mPopupWindow!!.showAsDropDown(binding.flSelectAll, xOffset, 0,  Gravity.NO_GRAVITY)

        val tvAddPlayQueue = popupMoreMultiSong.findViewById<TextView>(R.id.tvAddToQueen)

        val tvPlayNext = popupMoreMultiSong.findViewById<TextView>(R.id.tvPlayNext)

        val tvShare = popupMoreMultiSong.findViewById<TextView>(R.id.tvShare)

        tvAddPlayQueue.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                // Adding to the queue needs a running service. Otherwise the user is only told to
                // play a song first and the popup closes.
                if (!MusicPlayerService.isServiceRunning) {
                    Toasty.info(this@ListSongActivity, getString(R.string.play_song)).show()
                } else {
                    musicPlayerService?.addToQueue(adapter.listSongsAddToPlaylist)
                }
                mPopupWindow!!.dismiss()
            }
        })

        tvPlayNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                // Play-next does not check isServiceRunning. With no bound service the safe call
                // does nothing and the popup still closes.
                musicPlayerService?.addSongToNext(adapter.listSongsAddToPlaylist)
                mPopupWindow!!.dismiss()
            }
        })

        tvShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Sharing collects the file path of every selected song and passes the paths to
                // FileProvider.share.
                val listShare = ArrayList<String>()

                adapter.listSongsAddToPlaylist.forEach {
                    listShare.add(it.getmSongPath())
                }

                FileProvider.share(this@ListSongActivity,listShare)
                mPopupWindow!!.dismiss()
            }
        })
    }

    /**
     * Play-all popup sized to three quarters of the screen width. Example: a 1080 px wide screen
     * gives 810 px.
     */
    private fun showPopupPlay(v: View) {
        val inflater = LayoutInflater.from(this@ListSongActivity)
        val popupMoreFolderView = inflater.inflate(R.layout.popup_play_all_song, null)
        val popupWidth = 3 * resources.displayMetrics.widthPixels / 4

        // Creating the PopupWindow
        mPopupWindow = PopupWindow(popupMoreFolderView, popupWidth, WindowManager.LayoutParams.WRAP_CONTENT, true)

        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.showAsDropDown(v)

        val tvPlayAllInOrder = popupMoreFolderView.findViewById<TextView>(R.id.tvPlayAllInOrder)
        val tvPlayAllInShuffled = popupMoreFolderView.findViewById<TextView>(R.id.tvPlayAllInShuffled)

        tvPlayAllInOrder.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (lstAudio.isEmpty()){
                    ToastUtils.error(this@ListSongActivity, getString(R.string.txt_no_song_to_play))
                    return
                }

                if (musicPlayerService != null) {
                    // Playing in order first clears the shuffle_music preference, then loads
                    // lstAudio from position 0.
                    PreferenceUtils.getInstance(this@ListSongActivity).putBoolean("shuffle_music", false)
                    musicPlayerService!!.setListMusic(lstAudio, 0)
                    musicPlayerService!!.setSongPos(0)
                }
                // startService runs even when the service is not bound yet. In that case the
                // SETDATAPLAYER intent goes out without a new list having been set.
                startService()
                mPopupWindow?.dismiss()
            }
        })

        tvPlayAllInShuffled.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (lstAudio.isEmpty()){
                    ToastUtils.error(this@ListSongActivity, getString(R.string.txt_no_song_to_play))
                    return
                }

                if (musicPlayerService != null) {
                    // The shuffled variant sizes the check list before handing lstAudio to
                    // shuffleMusic. It does not touch the shuffle_music preference.
                    musicPlayerService?.createCheckList(lstAudio.size)
                    musicPlayerService?.shuffleMusic(lstAudio)
                }
                startService()
                mPopupWindow?.dismiss()
            }
        })
    }

    /**
     * Opens the folder overflow menu. Its two actions are hiding the folder and adding every song
     * to a playlist.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showPopupMoreFolder(v: View) {
        // A separate list is filled at open time. The playlist action then sends the songs present
        // when the menu opened, even if lstAudio is later replaced.
        val listShare = ArrayList<Song>()

        lstAudio.forEach {
            listShare.add(it)
        }
        val popup = PopupMenu(this, v, Gravity.NO_GRAVITY)
        popup.inflate(R.menu.popup_more_folder)

        // Force the popup menu to show item icons
        try {
            // Uses reflection to find PopupMenu's private mPopup helper and call
            // setForceShowIcon(true) on it so the menu icons are drawn. Any failure is only
            // logged, and the menu then shows without icons.
            val fields = PopupMenu::class.java.declaredFields
            for (popField in fields) {
                if ("mPopup" == popField.name) {
                    popField.isAccessible = true
                    val menuPopupHelper = popField[popup]
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.java)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val rootView: View = v.rootView
        // Any touch-down on the root view closes the menu. Returning false lets the touch continue
        // to the views below. The listener stays on the root view and is replaced the next time
        // the menu opens.
        rootView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                popup.dismiss()
            }
            false
        }

        popup.setOnMenuItemClickListener {
            when (it.itemId) {

                // Hiding needs at least one song. The dialog it opens blocks dataFolder.
                R.id.action_hide_folder -> {
                    if (lstAudio.isEmpty()){
                        ToastUtils.error(this, getString(R.string.txt_no_song_to_play))
                        return@setOnMenuItemClickListener true
                    }
                    showDialogHideArtist()
                    true
                }

                R.id.action_add_playlist -> {
                    if (lstAudio.isEmpty()){
                        ToastUtils.error(this, getString(R.string.txt_no_song_to_play))
                        return@setOnMenuItemClickListener true

                    } else {
                        // The songs travel through SelectPlaylistActivity's static listSong field.
                        // The empty Song and empty string passed to start are what this multi-song
                        // path supplies.
                        SelectPlaylistActivity.listSong = listShare
                        SelectPlaylistActivity.start(this, Song(), "")
                    }
                    true
                }

                else -> false
            }
        }
        popup.show()
    }

    /**
     * Replaces the list reference with the loader's result rather than copying into the old list,
     * then redraws.
     */
    override fun onLoadFolderTrackSuccessful(folderList: ArrayList<Song>) {
        this.lstAudio = folderList
        setDataRecycleView()
    }

    /**
     * Both actions need a running service and otherwise show the same hint toast. Action values
     * other than these two are ignored.
     */
    override fun onAddToPlayNext(song: Song, action: String) {
        if (action == Constants.ACTION_ADD_TO_QUEUE){
            if (!MusicPlayerService.isServiceRunning) {
                Toasty.info(this, getString(R.string.play_song)).show()
            } else {
                musicPlayerService!!.addToQueue(song)
            }
        } else if (action == Constants.ACTION_PLAY_NEXT){
            if (!MusicPlayerService.isServiceRunning) {
                Toasty.info(this, getString(R.string.play_song)).show()
            } else {
                musicPlayerService!!.addSongToNext(song)
            }
        }
    }

    /**
     * Shows the sort popup with the radio buttons pre-checked from the stored sort key and order.
     * The change listeners are attached only after that pre-checking, so restoring the saved state
     * does not itself trigger a sort.
     */
    private fun showSortPopup() {
        val inflater = layoutInflater
        val popupSort = inflater.inflate(R.layout.popup_sort_songs, null)

        // Creating the PopupWindow
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels

        mPopupWindow = PopupWindow(popupSort, 3*width/4, WindowManager.LayoutParams.WRAP_CONTENT, true)

        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))

        mPopupWindow!!.showAsDropDown(findViewById(R.id.ivSort))

        //sort by
        val rgSortBy = popupSort.findViewById<RadioGroup>(R.id.rgSortBy)
        val rbSortByName = popupSort.findViewById<RadioButton>(R.id.sort_by_name)
        val rbSortByAlbum = popupSort.findViewById<RadioButton>(R.id.sort_by_album)
        val rbSortByArtist = popupSort.findViewById<RadioButton>(R.id.sort_by_artist)
        val rbSortByDuration = popupSort.findViewById<RadioButton>(R.id.sort_by_duration)
        val rbSortBySize = popupSort.findViewById<RadioButton>(R.id.sort_by_size)
        val rbSortByDate = popupSort.findViewById<RadioButton>(R.id.sort_by_date)

        //sort order
        val rgOrderBy = popupSort.findViewById<RadioGroup>(R.id.rgOrderBy)
        val rbSortOrderAsc = popupSort.findViewById<RadioButton>(R.id.sort_order_asc)
        val rbSortOrderDesc = popupSort.findViewById<RadioButton>(R.id.sort_order_desc)

        val ctlPopupSort = popupSort.findViewById<ConstraintLayout>(R.id.ctlPopupSort)
        // The divider and the hide-short-songs group belong to the shared popup layout and are
        // hidden on this screen.
        val groupHideShortSong = popupSort.findViewById<ConstraintLayout>(R.id.groupHideShortsSong)
        val view = popupSort.findViewById<View>(R.id.view)
        view.gone()
        groupHideShortSong.gone()

        ctlPopupSort.setBackgroundColor((-1).darkenColor())

        // A stored key that matches none of the six branches leaves every sort-by button
        // unchecked.
        var checkSort = PreferenceUtils.getInstance(this).getString(KEY_SORT_BY_TAB_SONGS)

        when (checkSort) {
            KEY_SORT_BY_NAME -> {
                rbSortByName.isChecked = true
            }
            KEY_SORT_BY_ALBUM -> {
                rbSortByAlbum.isChecked = true
            }
            KEY_SORT_BY_ARTIST -> {
                rbSortByArtist.isChecked = true
            }
            KEY_SORT_BY_DURATION -> {
                rbSortByDuration.isChecked = true
            }
            KEY_SORT_BY_SIZE -> {
                rbSortBySize.isChecked = true
            }
            KEY_SORT_BY_DATE -> {
                rbSortByDate.isChecked = true
            }
        }

        checkSort = PreferenceUtils.getInstance(this).getString(KEY_SORT_ORDER_TAB_SONGS)
        // Tested with the constant's contains, so a stored value matches when it appears inside
        // the constant text. Ascending is tested first and wins when both would match.
        when {
            KEY_SORT_ORDER_BY_ASCENDING.contains(checkSort) -> {
                rbSortOrderAsc.isChecked = true
            }
            KEY_SORT_ORDER_BY_DESCENDING.contains(checkSort) -> {
                rbSortOrderDesc.isChecked = true
            }
        }

        // Any sort-by change sorts the list and closes the popup at once. A second choice needs
        // the popup to be reopened.
        rgSortBy.setOnCheckedChangeListener { _, _ ->
            doOnchangeSortBy(rgSortBy, rgOrderBy, rbSortOrderAsc, rbSortOrderDesc)
            mPopupWindow!!.dismiss()
        }

        rgOrderBy.setOnCheckedChangeListener { _, _ ->
            doOnchangeOderSortBy(rgOrderBy)
            mPopupWindow!!.dismiss()
        }
    }

    /**
     * The order is passed as the index of the checked order button among rgOrderBy's children. If
     * no button is checked, findViewById(NO_ID) yields null and indexOfChild(null) gives -1.
     */
    private fun doOnchangeSortBy(rgSortBy: RadioGroup, rgOrderBy: RadioGroup, rbSortOrderAsc: RadioButton, rbSortOrderDesc: RadioButton) {

        val idCheckedSortBy = rgSortBy.checkedRadioButtonId
        val idCheckedSortOder = rgOrderBy.findViewById<View>(rgOrderBy.checkedRadioButtonId)
        val idxCheckedSortOder = rgOrderBy.indexOfChild(idCheckedSortOder)

        // Each branch saves its key, sorts lstAudio in place through SortUtils with the order
        // index, and relabels the order buttons to suit the key. Example: duration shows
        // short-to-long and long-to-short.
        when (idCheckedSortBy) {
            R.id.sort_by_name -> {
                mTypeSortBy = KEY_SORT_BY_NAME
                PreferenceUtils.getInstance(this).putString(KEY_SORT_BY_TAB_SONGS, KEY_SORT_BY_NAME)
                SortUtils.sortTabSong(lstAudio,KEY_SORT_BY_NAME,idxCheckedSortOder)

                rbSortOrderAsc.text = this.getString(R.string.tv_from_a_to_z)
                rbSortOrderDesc.text = this.getString(R.string.tv_from_z_to_a)
            }

            R.id.sort_by_album -> {
                mTypeSortBy = KEY_SORT_BY_ALBUM
                PreferenceUtils.getInstance(this).putString(KEY_SORT_BY_TAB_SONGS, KEY_SORT_BY_ALBUM)
                SortUtils.sortTabSong(lstAudio,KEY_SORT_BY_ALBUM,idxCheckedSortOder)
                rbSortOrderAsc.text = this.getString(R.string.tv_from_a_to_z)
                rbSortOrderDesc.text = this.getString(R.string.tv_from_z_to_a)
            }

            R.id.sort_by_artist -> {
                mTypeSortBy = KEY_SORT_BY_ARTIST
                PreferenceUtils.getInstance(this).putString(KEY_SORT_BY_TAB_SONGS, KEY_SORT_BY_ARTIST)
                SortUtils.sortTabSong(lstAudio,KEY_SORT_BY_ARTIST,idxCheckedSortOder)
                rbSortOrderAsc.text = this.getString(R.string.tv_from_a_to_z)
                rbSortOrderDesc.text = this.getString(R.string.tv_from_z_to_a)
            }

            R.id.sort_by_duration -> {
                mTypeSortBy = KEY_SORT_BY_DURATION
                PreferenceUtils.getInstance(this).putString(KEY_SORT_BY_TAB_SONGS, KEY_SORT_BY_DURATION)
                SortUtils.sortTabSong(lstAudio,KEY_SORT_BY_DURATION,idxCheckedSortOder)
                rbSortOrderAsc.text = this.getString(R.string.tv_from_short_to_long)
                rbSortOrderDesc.text = this.getString(R.string.tv_from_long_to_short)
            }

            R.id.sort_by_size -> {
                mTypeSortBy = KEY_SORT_BY_SIZE
                PreferenceUtils.getInstance(this).putString(KEY_SORT_BY_TAB_SONGS, KEY_SORT_BY_SIZE)
                SortUtils.sortTabSong(lstAudio, KEY_SORT_BY_SIZE,idxCheckedSortOder)
                rbSortOrderAsc.text = this.getString(R.string.tv_from_small_to_large)
                rbSortOrderDesc.text = this.getString(R.string.tv_from_large_to_small)
            }

            R.id.sort_by_date -> {
                mTypeSortBy = KEY_SORT_BY_DATE
                PreferenceUtils.getInstance(this).putString(KEY_SORT_BY_TAB_SONGS, KEY_SORT_BY_DATE)
                SortUtils.sortTabSong(lstAudio, KEY_SORT_BY_DATE,idxCheckedSortOder)
                rbSortOrderAsc.text = this.getString(R.string.tv_from_new_to_old)
                rbSortOrderDesc.text = this.getString(R.string.tv_from_old_to_new)
            }
        }

        // The adapter is refreshed from lstAudio only after the in-place sort.
        adapter.updateList(lstAudio)

    }

    /**
     * Either choice saves the matching order key and reverses lstAudio in place. It does not
     * re-sort by the stored key, so the resulting order depends on the list's order when this
     * runs.
     */
    private fun doOnchangeOderSortBy(rgOrderBy: RadioGroup) {
        when (rgOrderBy.checkedRadioButtonId) {
            R.id.sort_order_asc -> {
                mTypeSortOrder = KEY_SORT_ORDER_BY_ASCENDING
                PreferenceUtils.getInstance(this).putString(KEY_SORT_ORDER_TAB_SONGS, KEY_SORT_ORDER_BY_ASCENDING)
                lstAudio.reverse()
            }
            R.id.sort_order_desc -> {
                mTypeSortOrder = KEY_SORT_ORDER_BY_DESCENDING
                PreferenceUtils.getInstance(this).putString(KEY_SORT_ORDER_TAB_SONGS, KEY_SORT_ORDER_BY_DESCENDING)
                lstAudio.reverse()
            }
        }

        adapter.updateList(lstAudio)
    }

    /**
     * Stops the current song before sending SETDATAPLAYER. Callers set the list on the service
     * first, and the service is then expected to play from it.
     */
    private fun startService() {
        musicPlayerService?.stopSong()
        val intent = Intent(this, MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"
        try {
            startService(intent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    private fun startPlayerActivity(){
        val intentP = Intent(this, PlayerActivityNew::class.java)
        intentP.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intentP)
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running, so binding alone is
     * enough to reach it.
     */
    private fun bindService() {
        val mIntent = Intent(this, MusicPlayerService::class.java)
        bindService(mIntent, connection, BIND_AUTO_CREATE)
    }

    /**
     * Exceptions from unbindService are swallowed. An unbind after the connection is already gone
     * does not crash onDestroy.
     */
    private fun unbindServicePlayMusic() {
        if (mBound) {
            try {
                unbindService(connection)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Paused and Play Audio function that handles playing audio file in the background.
     */

    fun playPauseAudio(context: Context) {
        // Builds the intent with the passed context but sends it through this activity's
        // startService, using the same fallback as the other commands.
        val intent = Intent(context, MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.PLAYPAUSE"
        try {
            startService(intent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    /**
     * Sends the NEXT action, with the same start-service fallback as play/pause.
     */
    private fun next() {
        val intent = Intent(this, MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.NEXT"
        try {
            startService(intent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    /**
     * Sends the PRIVE action, with the same start-service fallback as play/pause.
     */
    private fun prive() {
        val intent = Intent(this, MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.PRIVE"
        try {
            startService(intent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    /**
     * Skips the load while an earlier loader reports itself running. The new loader is created and
     * run on the IO dispatcher, and its result arrives through onAlbumLoadedSuccessful.
     */
    private fun loadAllAlbum() {
        if (albumsLoader != null && albumsLoader!!.isRunning) {
            return
        }

        Extensions.runOnIO {
            albumsLoader = AlbumLoader(this, this)
            albumsLoader?.loadInBackground()
        }
    }

    /**
     * Opens the system page for this package's modify-system-settings permission. It remembers the
     * song so that onResume can retry setRingtone on return.
     */
    override fun onNeedPermisionWriteSetting(ringtone: Song?) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        this.ringtone = ringtone
    }

    override fun onQueryArtist(album: Album, action: String) {
    }

    override fun onUpdateAlbum(album: Album, action: String, newName: String) {
    }

    override fun refreshHide() {
        //Todo not implement
    }

    /**
     * From Android 11 the new values go into the base-class fields and a rename request is raised
     * through onRequestRenameAndroid11. Below that, tags are written directly, and only non-empty
     * fields are set. Example: a title "X" with empty album and artist sets only songName. Write
     * errors are only logged.
     */
    override fun onEditTagsSong(song: Song?) {
        val dialog = DialogEditTags(this, song!!) { title, albumName, artistName ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                songNewName = title
                albumNewName = albumName
                artistNewName = artistName
                //Call request Ander11
                onRequestRenameAndroid11(ArrayList(listOf(song)))
            } else {
                val tagEditor = TagEditor(null, null, null, null, null, null)
                if (title.isNotEmpty()) {
                    tagEditor.songName = title
                }
                if (albumName.isNotEmpty()) {
                    tagEditor.albumName = albumName
                }
                if (artistName.isNotEmpty()) {
                    tagEditor.artistName = artistName
                }
                try {
                    TagUtils.setTags(song, tagEditor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        dialog.show()
    }

    /**
     * Copies the path, title, artist and duration into a fresh Song before handing it to
     * MusicUtils. Below API 23 the whole body is skipped, including the reset of ringtone.
     */
    private fun setRingtone(song: Song) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                val ringtoneSong = Song()
                ringtoneSong.setmSongPath(song.getmSongPath())
                ringtoneSong.title = song.title
                ringtoneSong.artist = song.artist
                ringtoneSong.duration = song.duration
                MusicUtils.setRingtone(ringtoneSong, this, 3)
            } else {
                ToastUtils.error(
                    applicationContext,
                    R.string.txt_need_permission
                )
            }
            // Clearing the pending song stops onResume from retrying after the user has left the
            // permission screen, whether or not permission was granted.
            ringtone = null
        }
    }

    fun startEqualizerActivity(){
        startActivity(Intent(this, EqualizerActivity::class.java))
    }

    /**
     * The list is refilled in place. runOnUiThread ensures the adapter update happens on the main
     * thread, whichever thread the loader calls back from.
     */
    override fun onAudioLoadedSuccessful(songList: ArrayList<Song>) {
        lstAudio.clear()
        lstAudio.addAll(songList)

        runOnUiThread { setDataRecycleView() }
    }

    /**
     * Keeps the albums from both lists whose artistName equals artistShare_name. An entry present
     * in both lists is added twice. On album and folder screens artistShare_name is null, so no
     * album with a non-null artist matches and the row ends up empty.
     */
    override fun onAlbumLoadedSuccessful(albumList: java.util.ArrayList<Album>?, artistList: java.util.ArrayList<Album>?) {
        Extensions.runOnMain {
            lstAlbum.clear()
            albumList?.map {
                if (it.artistName != null){
                    if (it.artistName == artistShare_name)
                        lstAlbum.add(it)
                }
            }
            artistList?.map {
                if (it.artistName != null){
                    if (it.artistName == artistShare_name)
                        lstAlbum.add(it)
                }
            }

            if (!isDestroyed || !isFinishing) {
                initRecyclerViewAlbum()
            }
        }
    }

    /**
     * Chooses the data source in a fixed order: album name, then artist name, then folder path,
     * then folder object. Only the first present one is used. Each call starts a new background
     * thread, and event handlers call this again to reload.
     */
    @SuppressLint("SetTextI18n")
    fun setDataIntent() {
        if (albumShare_name != null) {
            supportActionBar?.title = albumShare_name
            val intent = Thread {
                trackLoader = TrackLoader(this, this)
                trackLoader.setSortOrder(sortOder())
                // TrackLoader is given a selection fragment and its argument. Example: album id 42
                // gives " AND album_id = ?" with the argument "42", and results are sorted by the
                // TRACK column.
                trackLoader.filteralbumsong(filterAlbum(), argument(albumShare_id))
                trackLoader.loadInBackground()
            }
            intent.start()
            this.isHideAlbum = true
        } else if (artistShare_name != null) {


            // Only artist screens show the album group. It is filled by the album loader started
            // in onCreate.
            binding.groupAlbum.visible()

            supportActionBar?.title = artistShare_name
            val intent = Thread {
                trackLoader = TrackLoader(this, this)
                trackLoader.setSortOrder(sortOder())
                trackLoader.filteralbumsong(filterArtist(), argument(artistShare_id!!))
                trackLoader.loadInBackground()
            }
            intent.start()
            this.isHideArtist = true

        } else if (folderPath != null) {
            // folder_path is treated as a file inside the folder. Example: "/storage/Music/a.mp3"
            // gives the folder "/storage/Music" and the title "Music".
            val folder = File(folderPath!!)
            val folderName = folder.parentFile
            supportActionBar?.title = folderName.name
            var folderId = 0
            try{
                // Looks up the folder id by the parent directory first and then by the full path.
                // If both lookups throw, the id stays 0.
                folderId = FolderUtils.getParentID(this, folderName.path)!!
            } catch (e : Exception){
                try {
                    folderId = FolderUtils.getParentID(this, folderPath!!)!!
                } catch (e1 : Exception) {
                    e.printStackTrace()
                }
                e.printStackTrace()
            }
            val finalFolderId = folderId
            Thread {
                mGetSongFolder = GetSongFolder(this)
                val songList = mGetSongFolder.getSongsByParentId(finalFolderId)
                // The result is copied into a new list on the UI thread, and isHideFolder is set
                // only after the redraw.
                runOnUiThread {
                    lstAudio = ArrayList()
                    lstAudio.addAll(songList)
                    setDataRecycleView()
                    this@ListSongActivity.isHideFolder = true
                }
            }.start()

            // A Folder is built from the path so that the hide-folder dialog has a folder to
            // block. This happens right after the load thread starts, without waiting for it.
            dataFolder = Folder(folderName.name, 0, folderName.path, finalFolderId, false)
        } else if (dataFolder != null) {
            if (supportActionBar != null){
                supportActionBar?.title = dataFolder?.name
            }

            // In this branch the thread only asks GetSongFolder to load. Nothing here updates
            // lstAudio.
            Thread {
                mGetSongFolder = dataFolder!!.let { GetSongFolder(this, it) }
                mGetSongFolder.loadFolderTrack()
            }.start()
        }
    }

    /**
     * Despite its name, this confirms hiding the current folder. OK inserts dataFolder into the
     * block-folder table, closes the dialog and posts both a RefreshListSong string and an
     * UpdatePlaylist event.
     */
    fun showDialogHideArtist() {
        val sqLiteHelper = BlockFolderHelper(this)
        val blockFolderDao = BlockFolderDao(sqLiteHelper)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_hide_artist)

        val window = dialog.window
        val wlp = window!!.attributes

        wlp.gravity = Gravity.CENTER
        // Clears only the FLAG_BLUR_BEHIND bit and keeps every other window flag as it was.
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
        window.attributes = wlp

        val width = WindowManager.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.setLayout(width, height)

        val tvContentHideArtist = dialog.findViewById<TextView>(R.id.tv_content_hide_artist)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val btnDeleteFolder = dialog.findViewById<Button>(R.id.btnOK)
        val rvHideArtist = dialog.findViewById<RecyclerView>(R.id.rv_hide_artist)
        rvHideArtist.visibility = View.GONE

        btnDeleteFolder.text = getString(R.string.hide_folder)
        val contentHide = getString(R.string.content_dialog_hide_folder)
        // The resource text is parsed as HTML so its markup is rendered in the dialog.
        tvContentHideArtist.text = Html.fromHtml(contentHide)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnDeleteFolder.setOnClickListener {
            blockFolderDao.insertBlockFolder(dataFolder)
            dialog.dismiss()
            // This screen's own onRefresh also receives this string while it is registered, so it
            // reloads as well.
            EventBus.getDefault().post("RefreshListSong")
            EventBus.getDefault().post(UpdatePlaylist("UPDATE"))
        }

        dialog.show()
    }

    /**
     * The filters and argument build the MediaStore selection that TrackLoader appends. Each
     * filter has one placeholder, which argument fills with the id as a string.
     */
    override fun filterArtist(): String {
        return " AND " + MediaStore.Audio.Media.ARTIST_ID + " = ?"
    }

    /**
     * Sorting by the TRACK column orders album and artist lists by their track number.
     */
    override fun sortOder(): String {
        return MediaStore.Audio.Media.TRACK
    }

    override fun filterAlbum(): String {
        return " AND " + MediaStore.Audio.Media.ALBUM_ID + " = ?"
    }

    override fun argument(mId: Long): Array<String?> {
        return arrayOf(java.lang.String.valueOf(mId))
    }

    /**
     * Returns true without inflating any menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Home closes the screen. The sort entry repeats the double-tap guard used on the sort button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.menu_add_songs -> {
                onClickAddSongs()
            }
            R.id.menu_sort -> {
                if (ViewUtils.isDoubleClick()) return false

                showSortPopup()
            }
            R.id.menu_equalizer -> {
                startEqualizerActivity()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Retries a pending ringtone first. It then repeats the connect-time hand-off so the service
     * again drives this screen's list and player bar. On the very first resume the bind has
     * usually not completed, so onServiceConnected does this step instead.
     */
    override fun onResume() {
        super.onResume()
        if (ringtone != null) {
            setRingtone(ringtone!!)
        }

        if (musicPlayerService != null){
            musicPlayerService?.setAdapterControlPlaylist(
                adapter,
                binding.rvListSong,
                binding.bottomPlayer.progressMain,
                binding.bottomPlayer.bottomPlayer,
                binding.bottomPlayer.tvName,
                binding.bottomPlayer.tvNextSong,
                binding.bottomPlayer.tvTimeArtist,
                binding.bottomPlayer.btnPlayPauseSmall,
                binding.bottomPlayer.imgThumb,
                binding.bottomPlayer.tvPositionPlay
            )

            musicPlayerService?.initAdapterControlPlaylist()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so events only reach this screen while it is
        // started. Sticky events posted elsewhere are replayed when it registers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        unbindServicePlayMusic()
        albumsLoader?.cancelLoading()
        super.onDestroy()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefresh(eventBus: String) {
        Log.e("ListSongActivity", "eventBus:= $eventBus")
        if (eventBus == "RefreshListSong"){
            setDataIntent()
        }
    }

    /**
     * Stores the changed id for whichever kind of screen this is and reloads. The RefreshListSong
     * post that follows reaches onRefresh too, so this screen reloads a second time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefreshNewId(update : UpdateIdEvent) {
        if (this.albumShare_name != null){
            this.albumShare_id = update.albumIdChange
            Log.e("SongAvatarHelper", "onRefreshNewId: albumShare_id")
            setDataIntent()
        } else if (this.artistShare_name != null){
            this.artistShare_id = update.artistIdChange
            Log.e("SongAvatarHelper", "onRefreshNewId: artistShare_id")
            setDataIntent()
        }
        EventBus.getDefault().post("RefreshListSong")
    }

    /**
     * The song is stored in BaseActivity2's shared removeItemSong before the Android 11 delete
     * request is raised. A null song makes the !! throw.
     */
    override fun onRequestDeleteFile(song: Song?) {
        BaseActivity2.removeItemSong = song
        onDeleteFileAndroid11(ArrayList(listOf(removeItemSong!!)))
    }

    /**
     * Removing a song from a playlist reloads the whole list from its source rather than removing
     * one row.
     */
    override fun onDeleteSongFromPlaylist(song: Song?) {
        setDataIntent()
    }


    /**
     * These launch helpers write the same extra keys that initView reads. Changing a key here
     * without changing initView breaks that screen mode.
     */
    companion object {

        /**
         * album_thumb is not set here, so albumShare_thumb is null for screens opened this way.
         */
        fun startAlbum(context: Context, albumName: String, id:Long) {
            val intent = Intent(context, ListSongActivity::class.java)
            intent.putExtra("album_name", albumName)
            intent.putExtra("album_id", id)
            context.startActivity(intent)
        }

        fun startArtist(context: Context, artistName: String, id: Long) {
            val intent = Intent(context, ListSongActivity::class.java)
            intent.putExtra("artist_name", artistName)
            intent.putExtra("artist_id", id)
            context.startActivity(intent)
        }

        /**
         * When path is non-null, setDataIntent uses the folder-path branch, and the passed Folder
         * is replaced by one built from that path.
         */
        fun startFolder(context: Context, path: String? = null, folderData: Folder) {
            val intent = Intent(context, ListSongActivity::class.java)
            intent.putExtra("data_folder", folderData)
            intent.putExtra("folder_path", path)
            context.startActivity(intent)
        }
    }


}
