/*
 * Shows the device's music folders as a vertical list, with a horizontal strip of pinned folders
 * above it, and runs folder actions such as play, queue, favorite, hide, pin, share and delete.
 * The folder list comes from ScanningFolderAsync, which reports back through
 * onScanningMusicFolderSuccess. Scans start from onViewCreated, from EventBus string and deletion
 * events, and after folders are unhidden. The fragment binds to MusicPlayerService in init.
 * Playback actions load a folder's songs with GetSongFolder on a worker thread, then call the
 * bound service on the UI thread. Pin and hide state is kept in PinFolderDao and BlockFolderDao.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.folder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.FolderAdapter
import com.ak41.mp3playerx.adapter.FolderPinnedAdapter
import com.ak41.mp3playerx.base.BaseFragment
import com.ak41.mp3playerx.bus.NotifyDeleteMusic
import com.ak41.mp3playerx.bus.UpdatePlaylist
import com.ak41.mp3playerx.data.loader.FolderLoaderTrack
import com.ak41.mp3playerx.data.loader.ScanningFolderAsync
import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.database.SongListDao
import com.ak41.mp3playerx.database.SongListSqliteHelper
import com.ak41.mp3playerx.databinding.DialogMoreArtistBinding
import com.ak41.mp3playerx.databinding.FragmentFolderSelectedBinding
import com.ak41.mp3playerx.extension.gone
import com.ak41.mp3playerx.extension.visible
import com.ak41.mp3playerx.listener.ScaningFolderListener
import com.ak41.mp3playerx.query_folder.GetSongFolder
import com.ak41.mp3playerx.query_folder.adapter.AdapterUnblockFolder
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper
import com.ak41.mp3playerx.query_folder.db.pin.PinFolderDao
import com.ak41.mp3playerx.query_folder.db.pin.PinFolderHelper
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.activity.AddSongsActivity
import com.ak41.mp3playerx.ui.activity.EqualizerActivity
import com.ak41.mp3playerx.ui.activity.MainActivity
import com.ak41.mp3playerx.ui.activity.ShowHideFolderActivity
import com.ak41.mp3playerx.ui.activity.listsong.ListSongActivity
import com.ak41.mp3playerx.utils.InterstitialAds
import com.ak41.mp3playerx.utils.ViewUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import es.dmoral.toasty.Toasty
import java.io.File
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves both as the scan listener given to ScanningFolderAsync and as the click callback given to
 * FolderAdapter in onViewCreated.
 */
class FolderSelectedFrg : BaseFragment(),
    ScaningFolderListener,
    CallbackFolderOnClickListener {

    /**
     * Inflated once, on first access. Later onCreateView calls return the same root view.
     */
    private val binding: FragmentFolderSelectedBinding by lazy {
        FragmentFolderSelectedBinding.inflate(layoutInflater)
    }
    private lateinit var folderAdapter: FolderAdapter
    private lateinit var folderPinnedAdapter: FolderPinnedAdapter
    private lateinit var mPinFolderHelper: PinFolderHelper
    private var mPinFolderDao: PinFolderDao? = null
    private var scanningFolderAsync: ScanningFolderAsync? = null
    private var popupSort: PopupMenu? = null
    private var mFolderLoaderTrack: FolderLoaderTrack? = null
    private var needLoaded = false
    private var needUpdate = false
    private var dialogMore: Dialog? = null
    /**
     * Set only by the connection callbacks below. unbindServicePlayMusic unbinds only while this
     * is true.
     */
    private var mBound = false
    /**
     * Assigned only in onServiceConnected. The playback helpers dereference it with a non-null
     * assertion, so they expect the bind started in init to have connected already.
     */
    var musicPlayerService: MusicPlayerService? = null
    private var isNativeAdLoaded = false
    private var mBlockFolderDao: BlockFolderDao? = null
    private lateinit var mBlockFolderHelper: BlockFolderHelper
    /**
     * Path value that marks the synthetic hidden-folders row appended to listFolder. folderExists
     * looks for this path, not for a name.
     */
    private val HIDE_FOLDER = "hide_folder"
    /**
     * Holds the latest scan result, sorted, followed by the hidden-folders row. The same list
     * instance is handed to folderAdapter.
     */
    private val listFolder = arrayListOf<Folder>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {

            // The IBinder is cast to the service's own binder type to reach the service instance
            // directly.
            val binder = service as MusicPlayerService.MusicServiceBinder
            musicPlayerService = binder.service
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is cleared. The musicPlayerService reference keeps pointing at the old
            // instance.
            mBound = false
        }
    }

    /**
     * Opens the favorites table through SongListSqliteHelper under the name DEFAULT_FAVORITE. It
     * loads the folder's songs by parentId off the main thread, then inserts them one by one on
     * the UI thread. The UpdatePlaylist event is posted sticky, so a subscriber that registers
     * later still receives it.
     */
    private fun addFavoriteListSong(item: Folder) {
        val sqliteHelper = SongListSqliteHelper(
            context,
            "DEFAULT_FAVORITE"
        )
        val songListDao = SongListDao(sqliteHelper)
        object : Thread() {
            override fun run() {
                // If the fragment has lost its context, no GetSongFolder is created and list stays
                // null.
                val getSongFolder = context?.let { GetSongFolder(it) }
                val list: ArrayList<Song>? = getSongFolder?.getSongsByParentId(item.parentId)
                // After a detach, activity is null and none of the UI-thread work runs.
                activity?.runOnUiThread {
                    if (list?.isEmpty() == true) {
                        Toasty.info(requireContext(), getString(R.string.empty)).show()
                    } else {
                        for (song in list!!) {
                            songListDao.insertFavoriteSong(song)
                        }
                        EventBus.getDefault().postSticky(UpdatePlaylist("UPDATE"))
                        Toasty.info(requireContext(), getString(R.string.done)).show()
                    }
                }
            }
        }.start()
    }

    private fun addToQueue(item: Folder) {
        object : Thread() {
            override fun run() {
                val getSongFolder = context?.let { GetSongFolder(it) }
                val list: ArrayList<Song>? = getSongFolder?.getSongsByParentId(item.parentId)
                activity?.runOnUiThread {
                    // The running check comes before the list is inspected, so nothing is queued
                    // while no playback is running; the user is told to play a song first.
                    if (!MusicPlayerService.isServiceRunning) {
                        Toasty.info(requireContext(), getString(R.string.play_song)).show()
                        return@runOnUiThread
                    }
                    if (list?.isEmpty() == true) {
                        Toasty.info(requireContext(), getString(R.string.empty)).show()
                    } else musicPlayerService!!.addToQueue(list)
                }
            }
        }.start()
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The result arrives later through connection,
     * not from this call.
     */
    private fun bindService() {
        val playIntent = Intent(context, MusicPlayerService::class.java)
        requireContext().bindService(
            playIntent, connection, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory. Results from the
     * children are ignored, so the return value reflects only the top file. For example, with
     * dir/a.mp3, a.mp3 is deleted first, then dir.
     */
    private fun deleteRecursive(file: File): Boolean {
        if (file.isDirectory) {
            val files = file.listFiles()
            // listFiles returns null on an I/O error or an unreadable directory. The method then
            // only tries to delete the directory itself.
            if (files != null) {
                for (child in files) {
                    deleteRecursive(child)
                }
            }
        }
        return file.delete()
    }

    /**
     * Passes this fragment and the folder to DeleteSongThread. The delete button uses this path on
     * API 30 and above.
     */
    private fun deleteSong(folder: Folder) {
        DeleteSongThread(this, folder).start()
    }

    private fun folderExists(): Boolean {
        return listFolder.any { it.path == HIDE_FOLDER }
    }

    private fun initAction() {
        binding.ivEditPinned.setSafeOnClickListener {
            // While the edit bar is showing, the edit icon acts as a toggle and reuses the cancel
            // handler to leave edit mode.
            if (binding.llEditFolderPinned.isShown) {
                binding.tvCancel.performClick()
            } else {
                folderPinnedAdapter.updateViewCheckBox(true)
                binding.llEditFolderPinned.visible()
            }
        }
        // Each selected folder is removed from the pin table and from the strip. The strip is
        // hidden once empty, and the main list is redrawn after the pin table changes.
        binding.tvRemovePinned.setSafeOnClickListener {
            val listSelected = folderPinnedAdapter.listFolderSelected
            if (listSelected.isNullOrEmpty()) return@setSafeOnClickListener
            listSelected.forEach {
                mPinFolderDao?.deletePinFolder(it)
                folderPinnedAdapter.removeItem(it)
            }
            if (folderPinnedAdapter.itemList.isEmpty()) {
                binding.rvFolderPinned.gone()
            }
            folderAdapter.notifyDataSetChanged()
        }
        binding.tvCancel.setSafeOnClickListener {
            folderPinnedAdapter.updateViewCheckBox(false)
            binding.llEditFolderPinned.gone()
            folderPinnedAdapter.clearCheckBox()
        }
    }

    /**
     * Relies on mPinFolderDao, which init sets. onCreateView runs init before onViewCreated calls
     * this method.
     */
    private fun initViewRvFolderPinned() {
        folderPinnedAdapter = FolderPinnedAdapter { folder ->
            ListSongActivity.startFolder(requireContext(), null, folder)
        }
        binding.rvFolderPinned.setHasFixedSize(true)
        binding.rvFolderPinned.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFolderPinned.adapter = folderPinnedAdapter
        val pinFolders = mPinFolderDao?.pinFolder
        // Covers both a null and an empty pin list: the strip stays hidden until onPinFolderClick
        // shows it.
        if (pinFolders.isNullOrEmpty()) {
            binding.rvFolderPinned.gone()
        } else folderPinnedAdapter.setItemList(pinFolders)
    }

    /**
     * With playback running, the folder's songs are inserted after the current song. Otherwise
     * they replace the service's list, starting at index 0, and playback is restarted through
     * startService.
     */
    private fun playNextListSong(folder: Folder) {
        object : Thread() {
            override fun run() {
                val getSongFolder = context?.let { GetSongFolder(it) }
                val list: ArrayList<Song>? = getSongFolder?.getSongsByParentId(folder.parentId)
                activity?.runOnUiThread {
                    if (list?.isEmpty() == true) {
                        Toasty.info(requireContext(), getString(R.string.empty)).show()
                    } else if (MusicPlayerService.isServiceRunning) {
                        musicPlayerService!!.addSongToNext(list)
                    } else {
                        musicPlayerService!!.setListMusic(list, 0)
                        musicPlayerService!!.setSongPos(0)
                        startService()
                    }
                }
            }
        }.start()
    }

    /**
     * Passes this fragment and the folder to PlaySongInFolderThread.
     */
    private fun playSongInFolder(folder: Folder) {
        PlaySongInFolderThread(this, folder).start()
    }

    /**
     * Scans only when the host is MainActivity and its song load has finished. Earlier calls are
     * simply dropped, and onLoadDataAfterLoadSongDone retries later. The scan result comes back
     * through onScanningMusicFolderSuccess, since this fragment is passed as the listener.
     */
    private fun scanningFile() {
        val currentActivity = baseActivity
        if (currentActivity is MainActivity) {
            if (currentActivity.loadDataSongDone) {
                // Stops overlapping scans when several triggers arrive together, such as the
                // unhide OK button followed by its own RefreshListSong event.
                if (scanningFolderAsync?.isRunning() == true) return
                if (context != null && !isDetached && isAdded) {
                    currentActivity.loadDataHandler.post {
                        // Checked again inside the posted task, because the fragment may have been
                        // removed between posting and running.
                        if (isAdded) {
                            scanningFolderAsync = ScanningFolderAsync(requireContext(), this)
                            scanningFolderAsync!!.execute()
                        }
                    }
                }
            }
        }
    }

    private fun shareSong(folder: Folder) {
        ShareSongThread(this, folder).start()
    }

    /**
     * Reuses the hide-artist dialog layout to list blocked folders. The OK button stays disabled
     * until the adapter reports its first toggle.
     */
    private fun showDialogUnblockFolder() {
        val dialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_hide_artist)
            window!!.setGravity(Gravity.CENTER)
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val tvWarning = dialog.findViewById<TextView>(R.id.tvWarning)
        val tvEmpty = dialog.findViewById<TextView>(R.id.tvEmpty)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)
        val tvHide = dialog.findViewById<TextView>(R.id.tv_content_hide_artist)
        val rv = dialog.findViewById<RecyclerView>(R.id.rv_hide_artist)
        tvHide.visibility = View.GONE
        rv.visibility = View.VISIBLE
        btnOK.isEnabled = false
        // The callback only ever enables OK. It never disables it again, even if every selection
        // is undone.
        val adapter = AdapterUnblockFolder(context) { _: Folder, _: Boolean -> btnOK.isEnabled = true }
        val listFolderHide = mBlockFolderDao!!.allFolderBlock
        // With no blocked folders, only the empty text is shown and the adapter receives no data.
        if (listFolderHide.isEmpty()) {
            tvEmpty.visibility = View.VISIBLE
        } else {
            adapter.setData(listFolderHide)
        }
        // More than four entries fix the list height to the view_height dimension, so the list
        // scrolls. For example, five folders get the fixed height, while three wrap their content.
        if (listFolderHide.size > 4) {
            val height = resources.getDimension(R.dimen.view_height)
            val params = rv.layoutParams
            params.height = height.toInt()
            rv.layoutParams = params
        } else {
            val params = rv.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rv.requestLayout()
        }
        tvWarning.text = getString(R.string.list_folder_hide)
        btnOK.text = requireContext().getString(R.string.unhide_folder)
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnOK.setOnClickListener {
            // Only a non-empty selection is removed from the block table. The rescan happens here,
            // and again through onRefresh on the posted event; the second call returns early if
            // the first scan is still running.
            if (adapter.listDelete.size != 0) {
                mBlockFolderDao!!.deleteBlockFolder(adapter.listDelete)
                needLoaded = true
                scanningFile()
                EventBus.getDefault().post("RefreshListSong")
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * A second call while the sheet is open closes it and returns, so the more button toggles the
     * sheet. Each new opening builds a new dialog and replaces dialogMore.
     */
    private fun showPopupFolder(folder: Folder, position: Int) {
        if (dialogMore != null && dialogMore!!.isShowing) {
            Log.e("FolderPopup", "showPopupFolder: ")
            dialogMore!!.dismiss()
            return
        }
        dialogMore = Dialog(requireContext(), R.style.Theme_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val bindingDialogSheetMenu = DialogMoreArtistBinding.inflate(dialogMore!!.layoutInflater)
        dialogMore!!.setContentView(bindingDialogSheetMenu.root)
        val wlp = dialogMore!!.window?.attributes
        wlp?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // Clears the blur bit by AND-ing the flags with its inverse, leaving every other flag
        // unchanged.
        if (wlp != null) wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
        dialogMore!!.window!!.attributes = wlp
        if (dialogMore!!.window != null) dialogMore!!.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
        dialogMore!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogMore!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // The artist layout is relabelled for folders, and its avatar and rename rows are hidden.
        bindingDialogSheetMenu.btnPinArtist.text = getString(R.string.pin_folder)
        bindingDialogSheetMenu.btnHideArtist.text = getString(R.string.hide_folder)
        bindingDialogSheetMenu.tvName.text = folder.name
        bindingDialogSheetMenu.tvArtist.text = folder.path
        bindingDialogSheetMenu.btnChangeAvatar.gone()
        bindingDialogSheetMenu.viewChangeAvatar.gone()
        bindingDialogSheetMenu.btnRename.gone()
        bindingDialogSheetMenu.viewRename.gone()
        bindingDialogSheetMenu.btnHideArtist.visible()
        bindingDialogSheetMenu.viewHide.visible()

        bindingDialogSheetMenu.btnPlay.setOnClickListener {
            playSongInFolder(folder)
            dialogMore?.dismiss()
        }
        bindingDialogSheetMenu.btnPlayNext.setOnClickListener {
            playNextListSong(folder)
            dialogMore?.dismiss()
        }
        bindingDialogSheetMenu.btnShuffle.setOnClickListener {
            shuffleListSong(folder)
            dialogMore?.dismiss()
        }
        bindingDialogSheetMenu.btnAddToQueue.setOnClickListener {
            addToQueue(folder)
            dialogMore?.dismiss()
        }
        bindingDialogSheetMenu.btnAddPlaylist.setOnClickListener {
            val intent = Intent(dialogMore!!.context, AddSongsActivity::class.java)
            intent.putExtra("folder_data", folder)
            startActivity(intent)
            dialogMore?.dismiss()
        }
        // Records the folder as blocked and removes its row by position. The broadcast event then
        // causes onRefresh to rescan.
        bindingDialogSheetMenu.btnHideArtist.setOnClickListener {
            mBlockFolderDao?.insertBlockFolder(folder)
            folderAdapter.removeItem(position)
            dialogMore?.dismiss()
            EventBus.getDefault().post("RefreshListSong")
        }
        bindingDialogSheetMenu.btnAddFavorite.setSafeOnClickListener {
            addFavoriteListSong(folder)
            dialogMore?.dismiss()
        }
        bindingDialogSheetMenu.btnShare.setSafeOnClickListener {
            shareSong(folder)
            dialogMore?.dismiss()
        }
        // On API 30 and above, deletion goes through DeleteSongThread. Below that, the MediaStore
        // rows and the files are deleted directly, and the folder is removed from both adapters
        // whatever deleteFolder returns.
        bindingDialogSheetMenu.btnDelete.setSafeOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                deleteSong(folder)
            } else {
                deleteFolder(folder.path)
                folderAdapter.removeItem(position)
                folderPinnedAdapter.removeItem(folder)
            }
            dialogMore?.dismiss()
        }
        dialogMore!!.show()
    }

    /**
     * Hands the folder's songs to the service's shuffle call, then restarts playback through
     * startService.
     */
    private fun shuffleListSong(folder: Folder) {
        object : Thread() {
            override fun run() {
                val getSongFolder = context?.let { GetSongFolder(it) }
                val list: ArrayList<Song>? = getSongFolder?.getSongsByParentId(folder.parentId)
                activity?.runOnUiThread {
                    if (list?.isEmpty() == true) {
                        Toasty.info(requireContext(), getString(R.string.empty)).show()
                    } else {
                        musicPlayerService!!.shuffleMusic(list)
                        startService()
                    }
                }
            }
        }.start()
    }

    /**
     * Sorts listFolder in place by name, ignoring case. Any exception thrown by the comparator is
     * printed, not rethrown, so the caller continues with whatever order results.
     */
    fun sortDefaultFolder() {
        try {
            synchronized(listFolder) {
                listFolder.sortWith { m1, m2 ->
                    m2.name?.let { m1.name?.lowercase(Locale.ROOT)?.compareTo(it.toLowerCase()) }!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startEqualizerActivity() {
        startActivity(Intent(context, EqualizerActivity::class.java))
    }

    /**
     * Stops the current song, then sends the service an intent carrying a set-data action. If the
     * plain start throws, it retries as a foreground-service start on API 26 and above, and with
     * startService again below that.
     */
    internal fun startService() {
        musicPlayerService!!.stopSong()
        val musicPlayerService = Intent(context, MusicPlayerService::class.java)
        musicPlayerService.action = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"
        try {
            requireContext().startService(musicPlayerService)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireContext().startForegroundService(musicPlayerService)
            } else {
                requireContext().startService(musicPlayerService)
            }
        }
    }

    /**
     * Exceptions from unbindService, such as one for an unregistered connection, are ignored.
     */
    private fun unbindServicePlayMusic() {
        if (mBound) {
            try {
                requireActivity().unbindService(connection)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Returns false for a missing path or a plain file. Otherwise it removes the folder's audio
     * rows from MediaStore, then deletes the files recursively.
     */
    fun deleteFolder(folderPath: String?): Boolean {
        val folder = File(folderPath)
        if (!folder.exists() || !folder.isDirectory) {
            return false
        }
        // Remove the folder's audio entries from MediaStore before deleting the files
        val contentResolver = requireContext().contentResolver
        val projection = arrayOf(
            MediaStore.Audio.Media._ID
        )
        // The ESCAPE clause makes a backslash the LIKE escape character, so that the escaped path
        // below matches literally.
        val selection = MediaStore.Audio.Media.DATA + " LIKE ? ESCAPE '\\'"
        // Backslash, percent and underscore are escaped, and then the separator and a wildcard are
        // appended. For example, /sdcard/My_Music becomes /sdcard/My\_Music/%, which matches files
        // under that directory but not under /sdcard/My_Music2.
        val selectionArgs = arrayOf("${folder.path.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")}${File.separator}%")
        contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null
        )?.use { cursor ->
            try {
                // Rows are deleted one at a time by content URI. An exception ends the loop, but
                // file deletion still follows.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    val contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                    contentResolver.delete(contentUri, null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The result is only that of deleting the top directory.
        return deleteRecursive(folder)
    }

    /**
     * Called from onCreateView. It binds the service and opens the pin and block DAOs that the
     * view setup in onViewCreated uses.
     */
    override fun init(view: View) {
        bindService()
        mPinFolderHelper = PinFolderHelper(context)
        mPinFolderDao = PinFolderDao(mPinFolderHelper)
        mBlockFolderHelper = BlockFolderHelper(context)
        mBlockFolderDao = BlockFolderDao(mBlockFolderHelper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_tab, menu)
        // In this tab, the shortcut and sort actions are hidden and the show-folder action is
        // shown.
        menu.findItem(R.id.action_shortcut).isVisible = false
        menu.findItem(R.id.action_sort).isVisible = false
        menu.findItem(R.id.action_show_folder).isVisible = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = binding.root
        init(view)
        return view
    }

    /**
     * The subscription is sticky, so a deletion notice posted before registration still triggers a
     * rescan once the fragment starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeleteSong(deleteMusic: NotifyDeleteMusic) {
        scanningFile()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindServicePlayMusic()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onFolderClick(folder: Folder, position: Int) {
        // The synthetic hidden-folders row is recognised by its display name, and it opens
        // ShowHideFolderActivity instead of a song list.
        if (folder.name == getString(R.string.hide_folder))
            startActivity(Intent(requireContext(), ShowHideFolderActivity::class.java))
        else ListSongActivity.startFolder(requireContext(), null, folder)
    }

    override fun onFolderMoreClick(folder: Folder, position: Int) {
        // Rapid repeated taps are ignored, so the sheet's open/close toggle is not triggered
        // twice.
        if (ViewUtils.isDoubleClick()) return
        showPopupFolder(folder, position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoadDataAfterLoadSongDone(eventString: String) {
        // Like onRefresh, this receives every String event and acts only on its own value. It is
        // the point where a scan skipped earlier, because loading had not finished, finally runs.
        if (eventString == "EVENT_LOAD_DATA_DONE") scanningFile()
    }

    /**
     * Both handled actions still return the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_show_folder) {
            showDialogUnblockFolder()
        } else if (item.itemId != R.id.action_shortcut && item.itemId == R.id.action_equalizer) {
            InterstitialAds.getInstance().showInterstitial(requireActivity()) { startEqualizerActivity() }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reads the folder's current pin state back from the DAO, adds it to or removes it from the
     * strip, and shows the strip only while the pin table is non-empty.
     */
    override fun onPinFolderClick(folder: Folder) {
        val isPin = mPinFolderDao?.isPinFolder(folder) == true
        if (isPin) folderPinnedAdapter.addItem(folder) else folderPinnedAdapter.removeItem(folder)
        val listFolderPinned = mPinFolderDao?.pinFolder
        if (listFolderPinned.isNullOrEmpty()) binding.rvFolderPinned.gone() else binding.rvFolderPinned.visible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefresh(refreshListSong: String) {
        if (refreshListSong == "RefreshListSong") scanningFile()
    }

    @SuppressLint("SetTextI18n")
    override fun onScanningMusicFolderSuccess(folderData: ArrayList<Folder>) {
        // Scan results can arrive after the fragment is removed, and are then dropped.
        if (!isAdded) return
        try {
            listFolder.clear()
            listFolder.addAll(folderData)
            binding.tvCountFolder.text = "${getString(R.string.tit_folder)} (${listFolder.size})"
            sortDefaultFolder()
            if (!folderExists())
                listFolder.add(
                    Folder(
                        getString(R.string.hide_folder),
                        0,
                        HIDE_FOLDER,
                        0,
                        false
                    )
                )
            folderAdapter.setData(listFolder, null)
            binding.rvFolder.scrollToPosition(0)
            if (listFolder.isEmpty()) binding.tvNoSongs.visibility = View.VISIBLE
            else binding.tvNoSongs.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSongClick(song: Song, position: Int) {
    }

    /**
     * The order matters here: folderPinnedAdapter must exist before initAction wires the edit
     * buttons, and folderAdapter must exist before any scan result reaches
     * onScanningMusicFolderSuccess.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderAdapter = FolderAdapter(requireContext(), this)
        binding.rvFolder.setHasFixedSize(true)
        binding.rvFolder.layoutManager = LinearLayoutManager(context)
        binding.rvFolder.adapter = folderAdapter
        initViewRvFolderPinned()
        scanningFile()
        initAction()
    }

    override fun onStart() {
        super.onStart()
        // Registering delivers any matching sticky events at once. Unregistering in onStop means
        // non-sticky events posted while the fragment is stopped are missed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
