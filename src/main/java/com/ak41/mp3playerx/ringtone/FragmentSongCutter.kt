/*
 * Lists ringtone audio files, lets the user preview them and offers per-item actions to delete,
 * edit, set as ringtone or share. loadSongs runs TrackLoaderRingtone on a new thread, and the
 * loader reports back through onAudioLoadedSuccessful, which sorts the items and hands them to
 * AdapterRingtoneCutter on the main thread. Item taps drive a private MediaPlayer whose current
 * path is kept in songPlay. Audio focus and the bound MusicPlayerService are both set up in
 * onViewCreated, which must run before onResume, reqAudioFocus or abandonAudioFocus. The search
 * flag and text are stored so that every reload reapplies the filter.
 */
package com.ak41.mp3playerx.ringtone

import android.app.AlertDialog
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.AdapterRingtoneCutter
import com.ak41.mp3playerx.base.BaseFragment
import com.ak41.mp3playerx.data.loader.TrackLoaderRingtone
import com.ak41.mp3playerx.data.model.RingToneKt
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.FragmentSongBinding
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.utils.FileProvider
import com.ak41.mp3playerx.utils.Logger
import com.ak41.mp3playerx.utils.MusicUtils
import com.ak41.mp3playerx.utils.ToastUtils
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller
import es.dmoral.toasty.Toasty
import java.io.File
import java.io.IOException

class FragmentSongCutter : BaseFragment(), LoadRingToneListenner,
    OnItemRingtoneClickListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Created once per fragment instance by lazy, so every onCreateView call returns the same root
     * view.
     */
    private val binding: FragmentSongBinding by lazy {
        FragmentSongBinding.inflate(layoutInflater)
    }
    private var adapter: AdapterRingtoneCutter? = null
    /**
     * Set only by the connection callbacks; unbindServicePlayMusic reads it so that unbinding is
     * attempted only after a connection was reported.
     */
    private var mBound = false
    /**
     * Preview player, null when nothing is loaded; each new preview releases the old instance
     * before creating a new one.
     */
    var mediaPlayer: MediaPlayer? = null
    private var musicPlayerService: MusicPlayerService? = null
    /**
     * Holds the loader thread started by loadSongs; it is cleared again when the loader reports
     * its result.
     */
    var t: Thread? = null
    private var trackLoader: TrackLoaderRingtone? = null
    /**
     * Backing list for the adapter, cleared and refilled in name order on every load.
     */
    private val lstMusic: ArrayList<RingToneKt> = ArrayList()
    /**
     * Path of the item being previewed, or empty when none is. onItemSongClick compares it to
     * decide between stopping and starting, and popupMore compares it to hide delete.
     */
    var songPlay: String = ""
    private var audioManager: AudioManager? = null
    /**
     * Built only on Android O and above in onViewCreated; it stays null on older versions.
     */
    private var mFocusRequest: AudioFocusRequest? = null
    /**
     * Focus change callbacks from mFocusRequest are delivered through this handler.
     */
    private val mHandler = Handler()
    /**
     * Together with mIsSearch, stored by setSearchView so that onAudioLoadedSuccessful can reapply
     * the filter after a reload.
     */
    private var testSearch: String = ""
    private var mIsSearch = false
    private var ringtone: Song? = null

    override fun init(view: View) {
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * On connect, casts the binder to MusicServiceBinder and keeps the service so onItemSongClick
     * can reach it; mBound tracks the state.
     */
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as MusicPlayerService.MusicServiceBinder
            musicPlayerService = binder.service
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    /**
     * Needs audioManager from onViewCreated. On O and above it abandons through the request
     * object, but only if one was built; on older versions it uses the listener form with this
     * fragment.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mFocusRequest != null) {
                audioManager!!.abandonAudioFocusRequest(mFocusRequest!!)
            }
        } else {
            audioManager!!.abandonAudioFocus(this)
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later through
     * connection, so musicPlayerService can be null until then, which is why callers use safe
     * calls.
     */
    private fun bindService() {
        val intent = Intent(context, MusicPlayerService::class.java)
        context?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private fun createShareIntent(song: RingToneKt) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val uri: Uri? = FileProvider.getUriForFile(requireActivity(), song.path)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "audio/*"
        requireActivity().startActivity(
            Intent.createChooser(
                shareIntent,
                requireActivity().getString(R.string.share)
            )
        )
    }

    /**
     * Builds the per-item menu and routes each choice. position is passed through to delete so
     * that the adapter row can be removed.
     */
    private fun popupMore(ringtone: RingToneKt, position: Int, view: View) {
        // delete ringtone, set ringtone, share ringtone, rename ringtone
        val popupMenu = PopupMenu(requireContext(), view, Gravity.RIGHT)
        popupMenu.inflate(R.menu.menu_more_ringtone)
        val mMenu = popupMenu.menu

        // Delete is not offered for the item whose path matches songPlay, which is the one
        // currently previewing.
        if (songPlay == ringtone.path) {
            mMenu.removeItem(R.id.action_delete_ringtone)
        }

        // rename ringtone is never offered
        mMenu.removeItem(R.id.action_rename_ringtone)

        popupMenu.setOnMenuItemClickListener { menu ->
            when (menu.itemId) {
                R.id.action_delete_ringtone -> {
                    showDialogDeleteSong(ringtone, position)
                    return@setOnMenuItemClickListener true
                }
                R.id.action_edit_ringtone -> {
                    // On Android M and above both edit and set need the write-settings permission.
                    // Without it, the user is sent to that settings page for this package and only
                    // a Song copy is stored in this.ringtone, so the action must be chosen again
                    // after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // check permission
                        if (Settings.System.canWrite(context)) { // have permission
                            // The editor receives title, path and duration (as a string) packed
                            // into a Song under the "song_share" extra.
                            val song = Song()
                            song.title = ringtone.name
                            song.setmSongPath(ringtone.path)
                            song.duration = ringtone.duration.toString()
                            val intent = Intent(context, RingdroidEditActivity::class.java)
                            intent.putExtra("song_share", song)
                            requireContext().startActivity(intent)
                        } else { //don't have
                            val intent =
                                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context?.packageName)) // Open permission page
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context?.startActivity(intent)
                            val song = Song()
                            song.title = ringtone.name
                            song.setmSongPath(ringtone.path)
                            song.duration = ringtone.duration.toString()
                            this.ringtone = song
                        }
                    } else { // SDK < 23
                        val song = Song()
                        song.title = ringtone.name
                        song.setmSongPath(ringtone.path)
                        song.duration = ringtone.duration.toString()
                        val intent = Intent(context, RingdroidEditActivity::class.java)
                        intent.putExtra("song_share", song)
                        requireContext().startActivity(intent)
                    }

                    return@setOnMenuItemClickListener true
                }
                // Follows the same permission gate as edit, but calls setRingtone directly when
                // allowed.
                R.id.action_set_ringtone -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // check permission
                        if (Settings.System.canWrite(context)) { // have permission
                            setRingtone(ringtone)
                        } else { //don't have
                            val intent =
                                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context?.packageName)) // Open permission page
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context?.startActivity(intent)
                            val song = Song()
                            song.title = ringtone.name
                            song.setmSongPath(ringtone.path)
                            song.duration = ringtone.duration.toString()
                            this.ringtone = song
                        }
                    } else { // SDK < 23
                        setRingtone(ringtone)
                    }

                    return@setOnMenuItemClickListener true
                }
                R.id.action_share_ringtone -> {
                    createShareIntent(ringtone)
                    return@setOnMenuItemClickListener true
                }
                R.id.action_rename_ringtone -> {
                    return@setOnMenuItemClickListener true
                }
            }
            // Items not handled above return false so the menu framework can handle them.
            return@setOnMenuItemClickListener false
        }
        popupMenu.show()
    }

    /**
     * Returns true only for AUDIOFOCUS_REQUEST_GRANTED. Because the O+ request accepts delayed
     * gain, a delayed grant also yields false here. On O and above it relies on mFocusRequest from
     * onViewCreated.
     */
    private fun reqAudioFocus(): Boolean {
        val res = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager!!.requestAudioFocus(mFocusRequest!!)
        } else {
            audioManager!!.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        val ogg = res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        Log.e("hnv3434", "reqAudioFocus: $ogg")
        return ogg
    }

    /**
     * Loads the list animation and schedules it for the next layout pass. That is why
     * onAudioLoadedSuccessful calls it before setListItem triggers the layout.
     */
    private fun runLayoutAnimation(recyclerView: RecyclerView) {
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context,
                R.anim.layout_animation_album
            )

        recyclerView.layoutAnimation = controller
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * unbindService throws when the connection is not registered, so the call is wrapped and any
     * exception is ignored.
     */
    private fun unbindServicePlayMusic() {
        if (mBound) {
            try {
                context?.unbindService(connection)
            } catch (ignore: java.lang.Exception) {
            }
        }
    }

    /**
     * Deletes the file and removes its row from both the MediaStore and the adapter. If a plain
     * delete fails it retries through the canonical file, and the cleanup runs only if the file is
     * gone afterwards. A missing file only raises an error toast.
     */
    fun deleteFile(song: RingToneKt, position: Int) {
        val file = File(song.path)
        if (file.exists()) {
            val isSuccess = file.delete()
            if (isSuccess) {

                // getContentUriForPath picks the external or the internal audio table depending on
                // whether the path lies under external storage.
                val uri = MediaStore.Audio.Media.getContentUriForPath(song.path)
                val cr = requireContext().contentResolver
                cr.delete(uri!!, MediaStore.MediaColumns.DATA + "=?", arrayOf<String>(song.path))
                // Context.deleteFile removes a file with the same name from the app's private
                // files directory, if one exists there.
                requireContext().deleteFile(file.name)

                ToastUtils.success(context, requireContext().getString(R.string.delete_file_successfull))
                adapter?.removeAt(position)
            } else {
                try {
                    // canonicalFile resolves the path and can throw IOException, which the catch
                    // below reports as a failed delete.
                    file.canonicalFile.delete()
                    if (!file.exists()) {
                        val uri = MediaStore.Audio.Media.getContentUriForPath(song.path)
                        val cr = requireContext().contentResolver
                        cr.delete(
                            uri!!,
                            MediaStore.MediaColumns.DATA + "=?",
                            arrayOf<String>(song.path)
                        )
                        requireContext().deleteFile(file.name)
                        adapter?.removeAt(position)
                        ToastUtils.success(context, requireContext().getString(R.string.delete_file_successfull))
                    }
                } catch (e: IOException) {
                    Log.e("Exeption", e.message!!)
                    ToastUtils.error(context, requireContext().getString(R.string.cant_delete_file))
                    e.printStackTrace()
                }
            }
        } else {
            ToastUtils.error(context, requireContext().getString(R.string.txt_file_not_found))
        }
        // Runs on every path, so the MediaStore row for the path is deleted whether or not the
        // file was found or removed.
        val uri = MediaStore.Audio.Media.getContentUriForPath(song.path)
        val cr = requireContext().contentResolver
        cr.delete(uri!!, MediaStore.MediaColumns.DATA + "=?", arrayOf<String>(song.path))
    }


    /**
     * Shows the spinner, then starts a fresh loader with this fragment as its listener on a new
     * thread. The result comes back through onAudioLoadedSuccessful, which posts its UI work to
     * the main thread.
     */
    fun loadSongs() {
        binding.progressLoading.visibility = View.VISIBLE
        trackLoader = TrackLoaderRingtone(this, context)
        t = Thread(Runnable {
            trackLoader?.loadInBackground()
        })
        t!!.start()

    }

    /**
     * Only permanent loss pauses playback; transient losses are ignored. songPlay is cleared so
     * the next tap on the same item starts a fresh player instead of taking the stop branch.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        Logger.e("HN12345nge: $focusChange")
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (mediaPlayer?.isPlaying == true) {
                songPlay = ""
                mediaPlayer?.pause()
                adapter?.setPlaying(false, songPlay)
            }
        }
    }

    /**
     * Called from the loader. The list, adapter and views are touched only inside runOnUiThread,
     * and t is cleared first.
     */
    override fun onAudioLoadedSuccessful(lstItem: ArrayList<RingToneKt>) {
        Logger.e("2323233232: $lstItem")
        t = null
        activity?.runOnUiThread {
            lstMusic.clear()
            lstMusic.addAll(lstItem)
            // Sorts case-insensitively by name, so "alarm", "Beep" and "chime" stay in that order
            // regardless of capitals.
            lstMusic.sortWith(
                Comparator { obj: RingToneKt, song: RingToneKt ->
                    obj.name.compareTo(song.name, ignoreCase = true)
                }
            )
            runLayoutAnimation(binding.rvSong)
            binding.progressLoading.visibility = View.GONE
            // Requires the adapter created in onViewCreated.
            adapter!!.setListItem(lstMusic)
            // Marks the item whose path matches the current system ringtone.
            adapter?.updateRingtone(MusicUtils.getPathRingtone(requireContext()))
            // If a search was active when the reload began, the stored text is reapplied and the
            // list returns to the top.
            if (mIsSearch) {
                adapter?.filter(testSearch.trim { it <= ' ' }) //do search
                binding.rvSong.scrollToPosition(0)
            }
        }
        Log.e("Call", "Reload")
    }

    /**
     * Unbinds the service, stops and releases the preview player, then gives back audio focus.
     */
    override fun onDestroy() {
        unbindServicePlayMusic()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        abandonAudioFocus()
        super.onDestroy()
    }

    /**
     * Works as a toggle. Tapping A with nothing playing creates a player and sets songPlay to A.
     * Tapping A again while it plays releases the player and clears songPlay. Tapping B while A
     * plays releases A's player and starts B.
     */
    override fun onItemSongClick(ringToneKt: RingToneKt, position: Int) {
        // When the bound service reports that it is playing, playSong is called on it before the
        // preview is handled.
        if (musicPlayerService?.isPlay() == true) {
            musicPlayerService?.playSong()
        }

        if (songPlay == ringToneKt.path) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                songPlay = ""
                adapter?.setPlaying(true, "")
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer?.pause()
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            }
            // MediaPlayer.create prepares synchronously and returns null on failure, which is why
            // the following calls use safe calls.
            mediaPlayer = MediaPlayer.create(context, Uri.parse("file://" + ringToneKt.path))
            mediaPlayer?.start()
            // When the clip ends, the same teardown as a manual stop runs, so the next tap on that
            // item starts it again.
            mediaPlayer?.setOnCompletionListener {
                if (mediaPlayer != null) {
                    mediaPlayer?.pause()
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                    songPlay = ""
                    adapter?.setPlaying(true, "")
                }
            }
            songPlay = ringToneKt.path
            adapter?.setPlaying(true, ringToneKt.path)
            // Focus is requested after playback has already started, and the result is only
            // logged.
            Logger.e("aaaaa " + reqAudioFocus())
        }
    }


    override fun onMoreClick(ringToneKt: RingToneKt, position: Int, v: View) {
        popupMore(ringToneKt, position, v)
    }
    /**
     * Playback is paused but the player is not released. Because songPlay is cleared, the next tap
     * on any item takes the branch that releases this player and creates a new one.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
        songPlay = ""
        adapter?.setPlaying(false, "")
    }

    /**
     * Outside search, the list and adapter are emptied before the reload so stale rows are not
     * shown. During search, the current filtered rows stay until the reload reapplies the filter.
     */
    override fun onResume() {
        super.onResume()
        if (!mIsSearch) {
            lstMusic.clear()
            adapter!!.setListItem(lstMusic)
            loadSongs()
        }else{
            loadSongs()
        }

    }

    /**
     * Creates the adapter, list, fast scroller, service binding, first load and focus request.
     * Everything else in the fragment depends on this running first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AdapterRingtoneCutter(context, this)
        // This plain manager is replaced below by a subclass that also controls the fast scroller.
        binding.rvSong.setLayoutManager(LinearLayoutManager(context))
        binding.rvSong.setHasFixedSize(true)
        binding.rvSong.setAdapter(adapter)
        val recyclerViewFastScroller: RecyclerViewFastScroller = requireView().findViewById(R.id.fastscroller)
        binding.rvSong.setLayoutManager(
            object : LinearLayoutManager(activity) {
                // After each layout, the fast scroller is shown only when the list overflows. For
                // example, with 20 items and rows 0 to 7 visible, 8 rows are shown out of 20, so
                // it is visible. With 5 items all shown it is hidden. If no row is visible (-1) it
                // is hidden, and once the list is scrolled past row 0 it is left unchanged.
                override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                    super.onLayoutChildren(recycler, state)
                    // show the fast scroller only when the list does not fit on screen
                    val firstVisible = findFirstVisibleItemPosition()
                    if (firstVisible != 0) {
                        if (firstVisible == -1) {
                            recyclerViewFastScroller.visibility = View.GONE
                        }
                        return
                    }
                    val itemsShown = findLastVisibleItemPosition() - firstVisible + 1
                    val totalItems = this@FragmentSongCutter.adapter?.itemCount ?: 0
                    recyclerViewFastScroller.visibility =
                        if (totalItems > itemsShown) View.VISIBLE else View.GONE
                }
            }
        )
        recyclerViewFastScroller.setRecyclerView(binding.rvSong)

        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle)
        val swipeRefreshLayout: SwipeRefreshLayout = view.findViewById(R.id.swipe_container)
        // Pull-to-refresh is disabled, so reloads come only from onViewCreated and onResume.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.isRefreshing = false

        bindService()
        loadSongs()

        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val playbackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            // Requests full gain for media music, allows delayed gain, and routes changes to
            // onAudioFocusChange through mHandler.
            mFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this, mHandler)
                    .build()
        }
    }

    /**
     * Writes a MediaStore row that flags the file as a ringtone only, then makes the inserted URI
     * the system default ringtone. Any throwable along the way, including a null URI hitting
     * uri!!, falls back to setAsRingtone with the same path and name.
     */
    fun setRingtone(ringToneNew: RingToneKt) {
        val s = File(ringToneNew.path)

        val values = ContentValues()

        values.put(MediaStore.Audio.Media.DATA, s.absolutePath)
        values.put(MediaStore.Audio.Media.TITLE, ringToneNew.name)
        values.put(MediaStore.Audio.Media.ARTIST, "None")
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, ringToneNew.name)
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
        // File.length returns 0 when the file does not exist.
        values.put(MediaStore.Audio.Media.SIZE, s.length())
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)


        try {
            val uri = MediaStore.Audio.Media.getContentUriForPath(ringToneNew.path)
            context?.contentResolver?.delete(
                uri!!.buildUpon().appendQueryParameter("deletedata", "false").build(), // the row only, not the file
                MediaStore.MediaColumns.DATA + "=?",
                arrayOf(s.absolutePath)
            )
            // Any existing row for the path is deleted first, so the insert creates a single fresh
            // row with these values.
            val newUri = context?.contentResolver?.insert(uri!!, values)
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri)
            Toasty.success(requireContext(),getString(R.string.txt_set_ringtone_success)+"\n"+getString(R.string.songs)+" : " + ringToneNew.name).show()

            adapter?.updateRingtone(ringToneNew.path)
        } catch (t: Throwable) {
            t.printStackTrace()
            setAsRingtone(ringToneNew.path, ringToneNew.name)
        }

    }

    /**
     * Asks the media scanner to index the file, then sets the scanned URI as the default ringtone.
     * The success toast and the adapter update are posted with runOnUiThread.
     */
    fun setAsRingtone(filePath: String, name: String) {
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null) { path, uri ->
            if (path != null && !path.isEmpty()) {
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context,
                        RingtoneManager.TYPE_RINGTONE,
                        uri
                    )
                    activity?.runOnUiThread {
                        Toasty.success(requireContext(),getString(R.string.txt_set_ringtone_success)+"\n"+getString(R.string.songs)+" : " + name).show()
                        adapter?.updateRingtone(filePath)
                    }
                } catch (e: Exception) {
                    Logger.e("vao day aaaa: $e")
                    ToastUtils.error(context, getString(R.string.txt_set_ringtone_error))
                }
            } else {
                // When the scan reports no path, the ringtone is set to a MediaStore table URI
                // derived from the default ringtone's path, and no success toast is shown.
                val path_temp = Settings.System.DEFAULT_RINGTONE_URI.path
                val u: Uri? = File(path_temp).absolutePath?.let {
                    MediaStore.Audio.Media.getContentUriForPath(
                        it
                    )
                }
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context,
                        RingtoneManager.TYPE_RINGTONE,
                        u
                    )
                } catch (e: Exception) {
                    Logger.e("vao day bbbb")
                    ToastUtils.error(context, getString(R.string.txt_set_ringtone_error))
                }
            }
        }
    }

    /**
     * Stores the search state for later reloads. While searching it filters on the text with
     * leading and trailing spaces and control characters trimmed, then scrolls to the top.
     * Otherwise it clears the filter, refreshes, and hides the list when the adapter is empty.
     */
    fun setSearchView(isSearch: Boolean, newText: String) {
        mIsSearch = isSearch
        testSearch = newText

        if (isSearch) {
            if (adapter != null) {
                adapter?.filter(newText.trim { it <= ' ' })
            }
            binding.rvSong.scrollToPosition(0)
        } else {
            adapter?.filter(null)
            adapter?.refresh()
            binding.rvSong.visibility = if (adapter != null && adapter!!.isEmpty) View.GONE else View.VISIBLE

        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so only OK, which deletes, or No,
     * which dismisses, closes it.
     */
    fun showDialogDeleteSong(song: RingToneKt, position: Int) {
        val myAlertDialog = AlertDialog.Builder(context)
        myAlertDialog.setTitle(requireContext().getString(R.string.delete))
        myAlertDialog.setMessage(requireContext().getString(R.string.noti_delete_file))
        myAlertDialog.setCancelable(false)

        myAlertDialog.setPositiveButton(requireContext().getString(R.string.ok)) { arg0, arg1 ->
            deleteFile(song, position)
        }

        myAlertDialog.setNegativeButton(requireContext().getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }

        myAlertDialog.create().show()
    }
}
