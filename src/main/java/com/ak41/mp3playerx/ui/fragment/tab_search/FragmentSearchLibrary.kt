/*
 * Loads the device's songs in the background, shows them in a searchable list and passes taps on
 * to the bound music player service. Binding the service in onAttach and loading songs in
 * onViewCreated run independently, so either can finish first. Both paths hand the song adapter to
 * the service, and the shared mBound flag tells bindDataSearch whether the connection is already
 * up. EventBus string and delete events, received only between onStart and onStop, start a new
 * load through loadSongs, and each finished load flows back through onAudioLoadedSuccessful into
 * bindDataSearch.
 */
package com.ak41.mp3playerx.ui.fragment.tab_search

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.SongAdapter
import com.ak41.mp3playerx.base.BaseFragment
import com.ak41.mp3playerx.bus.NotifyDeleteMusic
import com.ak41.mp3playerx.bus.ShowDropSuggest
import com.ak41.mp3playerx.data.loader.TrackLoader
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.data.model.TagEditor
import com.ak41.mp3playerx.databinding.FragmentSearchLibraryBinding
import com.ak41.mp3playerx.listener.OnItemSongClickListener
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.activity.MainActivity
import com.ak41.mp3playerx.ui.dialog.DialogEditTags
import com.ak41.mp3playerx.ui.dialog.DialogMoreListener
import com.ak41.mp3playerx.ui.dialog.DialogMoreSongUtil
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner
import com.ak41.mp3playerx.utils.Constants
import com.ak41.mp3playerx.utils.TagUtils
import com.ak41.mp3playerx.utils.ToastUtils
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentSearchLibrary : BaseFragment(), OnItemSongClickListener, DialogMoreListener,
    SongListenner {
    /**
     * Null until onServiceConnected runs; onAddToPlayNext and startPlayerActivity dereference it
     * with !!, so they rely on the connection already being made.
     */
    private var musicPlayerService: MusicPlayerService? = null
    /**
     * Copy of the most recent load result; onDeleteSongSuccessFull uses it only to check whether a
     * deleted song is listed.
     */
    private val listAudio = arrayListOf<Song>()
    var trackLoader: TrackLoader? = null
    private var songAdapter: SongAdapter? = null
    private var dialogMoreSong: DialogMoreSongUtil? = null
    /**
     * Lazy, so one view tree is inflated once and returned by every onCreateView call.
     */
    private val binding by lazy { FragmentSearchLibraryBinding.inflate(layoutInflater) }
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // Hands over whatever songAdapter is at that moment; it is still null if songs have
            // not loaded yet, which bindDataSearch covers by handing it over again once mBound is
            // true.
            musicPlayerService = (iBinder as MusicPlayerService.MusicServiceBinder).service
            musicPlayerService?.apply {
                setAdapterControlFrgSongSearch(songAdapter)
                initAdapterControlFrgSongSearch()
            }
            mBound = true
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            mBound = false
        }
    }

    private fun bindService() {
        //bindService
        context?.bindService(
            Intent(context, MusicPlayerService::class.java),
            connection, Context.BIND_AUTO_CREATE
        )
    }

    private var mBound = false
    /**
     * The first call builds the adapter and sets up the RecyclerView. Later calls only swap in the
     * new list and reapply the current search text, so a filtered view survives a reload.
     */
    fun bindDataSearch(songList: ArrayList<Song>) {
        if (songAdapter == null) {
            //if success, set adapter
            songAdapter = SongAdapter(context, object : OnItemSongClickListener {
                // Passes the tapped list and position to the service, then sends the SETDATAPLAYER
                // action; if the service is not bound, the tap does nothing.
                override fun onItemSongClick(lstSong: java.util.ArrayList<Song>, position: Int) {
                    musicPlayerService?.let {
                        it.setListMusic(lstSong, position)
                        val intent = Intent(context, MusicPlayerService::class.java)
                        intent.action = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"
                        // startService can throw when the app is in the background on newer
                        // Android; on API 26+ the fallback starts it as a foreground service.
                        try {
                            context?.startService(intent)
                        } catch (e: java.lang.Exception) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                context?.startForegroundService(intent)
                            else context?.startService(intent)
                        }
                    } ?: run {
                        return
                    }

                }

                override fun onMoreClick(song: Song, position: Int, view: View) {
                    // Picks one of three dialog modes: the currently playing song gives (true,
                    // false), any other song while the queue is non-empty gives (false, true), and
                    // an empty queue gives (false, false).
                    if (musicPlayerService?.listAudio?.isNotEmpty()!!) {
                        if (song.getmSongPath() == musicPlayerService?.itemIndex?.getmSongPath())
                            dialogMoreSong!!.showDialogMore(song, true, false)
                        else dialogMoreSong!!.showDialogMore(song, false, true)
                    } else dialogMoreSong!!.showDialogMore(song, false, false)
                }

            })
            activity?.runOnUiThread {
                songAdapter?.listItem = songList
                binding.rcvSearch.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(this@FragmentSearchLibrary.context)
                    adapter = songAdapter
                }
                // Covers the case where the service connected before this adapter existed and so
                // received null.
                if (mBound)
                    musicPlayerService?.let {
                        it.setAdapterControlFrgSongSearch(
                            songAdapter
                        )
                    }

            }
            return
        }
        activity?.runOnUiThread {
            songAdapter?.listItem = songList
            val currentStringSearch = songAdapter?.textSearch

            // A non-empty saved query is run again against the new list.
            if (currentStringSearch?.length ?: 0 > 0) {
                setSearchView(currentStringSearch.toString())

            }
            if (mBound)
                musicPlayerService?.let {
                    it.setAdapterControlFrgSongSearch(
                        songAdapter
                    )
                }

        }

    }

    /**
     * A single space or empty text restores the full list, and any other text filters on its
     * trimmed form. Example: "abc" with no match leaves a count of 0, shows the empty label and
     * posts a sticky ShowDropSuggest(true). The single-space case posts no event at all.
     */
    fun setSearchView(newText: String) {
        if (newText == " ") {
            songAdapter?.setFullList()
            binding.tvEmptySearch?.visibility = View.GONE
            return
        }

        if (newText.length > 0) {
            songAdapter?.filter(newText.trim())
            binding.tvEmptySearch?.visibility = View.GONE
            // The !! fails if the adapter is still null, that is, before the first bindDataSearch.
            val cntemty = songAdapter?.getListSong()?.size!!
            if (cntemty <= 0) {
                binding.tvEmptySearch?.visibility = View.VISIBLE
                EventBus.getDefault().postSticky(ShowDropSuggest(true))
            } else {
                EventBus.getDefault().postSticky(ShowDropSuggest(false))

            }
        } else {
            songAdapter?.setFullList()
            binding.tvEmptySearch?.visibility = View.GONE
            EventBus.getDefault().postSticky(ShowDropSuggest(false))
        }

    }

    /**
     * Stops any running load and releases the binding made in onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        trackLoader?.cancelLoading()
        unbindServicePlayMusic()
    }

    private fun unbindServicePlayMusic() {
        //unbindService player
        try {
            if (mBound)
                context?.unbindService(connection)
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * Keeps the song in removeItemSong and passes it on as a one-item list.
     */
    override fun onRequestDeleteFile(song: Song?) {
        removeItemSong = song
        onDeleteFileAndroid11(arrayListOf(song))
    }

    override fun onNeedPermisionWriteSetting(song: Song?) {
        // Opens the system screen that lets this package change system settings, and keeps the
        // song in ringtone.
        val i = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        i.data = Uri.parse("package:${context?.packageName}")
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(i)
        ringtone = song
    }

    override fun init(view: View?) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        //bind music player service
        bindService()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogMoreSong = DialogMoreSongUtil(
            context, this, false
        )

        //load data
        loadSongs()

        //prevent conflict scrollView and RecyclerView
        binding.rcvSearch.apply {
            // Asks the parent not to intercept touches, and returns false so the RecyclerView
            // still handles them itself.
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            isNestedScrollingEnabled = false
        }

    }

    /**
     * Runs only when the host is MainActivity, and is skipped while a loader is running. The work
     * is posted to MainActivity's loadDataHandler, so it rechecks context and detachment before it
     * runs, because the fragment may be gone by then.
     */
    private fun loadSongs() {

        (baseActivity as? MainActivity)?.let {
            if (trackLoader?.isRunning == true) {
                return
            }
            it.loadDataHandler.post {
                if (context == null) return@post
                if (isDetached) return@post
                trackLoader = TrackLoader(this, requireContext())
                trackLoader?.loadInBackground()

            }
        }


    }

    /**
     * These listener callbacks are no-ops; the adapter uses its own anonymous listener instead.
     */
    override fun onItemSongClick(list: ArrayList<Song>?, position: Int) = Unit
    override fun onMoreClick(song: Song?, position: Int, view: View?) = Unit

    override fun onAudioLoadedSuccessful(songList: ArrayList<Song>) {
        // The loader may call back off the main thread, so the list and adapter are updated on the
        // UI thread.
        activity?.runOnUiThread { //run on UI Thread
            (baseActivity as? MainActivity)?.let {
                it.loadDataSongDone = true
                listAudio.clear()
                listAudio.addAll(songList)
                bindDataSearch(songList)
            }
        }
    }

    /**
     * Both String subscribers receive every String event and ignore values other than their own.
     * Because they are sticky, an earlier event is delivered again on each onStart registration
     * and triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefresh(refreshListSong: String) {
        if (refreshListSong == "RefreshListSong") {
            listAudio.clear()
            loadSongs()
        }
    }

    // hàm này dùng để lắng nghe sự kiện tải xong nhạc lên thì mới load danh sách bài hát lên
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoadDataAfterLoadSongDone(eventString: String) {
        if (eventString == "EVENT_LOAD_DATA_DONE") {
            listAudio.clear()
            loadSongs()
        }
    }

    //hàm này để xử lý sự kiện xóa bài hát
    private var mSongDelete: Song = Song()

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeleteSong(deleteMusic: NotifyDeleteMusic) {
        if (deleteMusic.song != mSongDelete) {
            mSongDelete = deleteMusic.song
            loadSongs()
        }
    }

    /**
     * Removes the row by its adapter position, and the !! fails if the song is not found.
     * listAudio itself is left unchanged.
     */
    override fun onDeleteSongSuccessFull(song: Song?) {
        //delete song in list audio
        if (listAudio.contains(song)) {
            songAdapter?.let {
                val positionItem = it.getPositionFromSong(song)
                it.removeAt(positionItem!!)
            }
        }
    }

    override fun onResume() {
        // Refreshes the adapter before the superclass resume runs.
        songAdapter?.update()
        super.onResume()
    }

    override fun onAddToPlayNext(song: Song?, actionplayer: String?) {
        // Play-next first restarts the service if it is not running and then adds the song.
        // Add-to-queue only shows a toast while the service is not running.
        if (actionplayer == Constants.ACTION_PLAY_NEXT) {
            if (!MusicPlayerService.isServiceRunning) {
                startPlayerActivity()
            }
            musicPlayerService!!.addSongToNext(song)
        } else if (actionplayer == Constants.ACTION_ADD_TO_QUEUE) {
            if (!MusicPlayerService.isServiceRunning) {
                context?.let {
                    Toasty.info(it, getString(R.string.play_song)).show()
                }

            } else {
                musicPlayerService!!.addToQueue(song)
            }
        }
    }

    /**
     * Stops the current song and sends the SETDATAPLAYER action to the service; no activity is
     * started.
     */
    fun startPlayerActivity() {
        musicPlayerService!!.stopSong()
        val intent = Intent(context, MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"
        try {
            context?.startService(intent)
        } catch (e: java.lang.Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context?.startForegroundService(intent)
            else context?.startService(intent)
        }
    }

    override fun onDeleteSongFromPlaylist(song: Song?) = Unit

    override fun onEditTagsSong(song: Song?) {
        //show dialog edit tags
        val dialogEditTags = DialogEditTags(requireContext(), song!!) { titleSong, albumName, artistName ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                songNewName = titleSong
                albumNewName = albumName
                artistNewName = artistName
                onRequestRenameAndroid11(arrayListOf(song))
            } else {
                val editor = TagEditor()

                if (titleSong.isNotEmpty())
                    editor.songTitle = titleSong

                if (albumName.isNotEmpty())
                    editor.albumName = albumName

                if (artistName.isNotEmpty())
                    editor.artistName = artistName
                try {
                    TagUtils.setTags(song, editor)
                } catch (e: Exception) {
                    ToastUtils.error(
                        requireContext(), getString(R.string.noti_cannot_edit_tag)
                    )
                    e.printStackTrace()
                }
            }

        }
        dialogEditTags.show()


    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits event handling to the visible
        // period; sticky events are replayed on each registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
