/*
 * Shows the music service's play queue as a reorderable list and lets the user play, remove, share
 * or inspect songs and open the timer and shuffle popups. initView builds the adapter over an
 * empty list and then binds the service. When the connection arrives, the fragment stores the
 * service and hands it the count label, list, adapter and timer views. From then on, both the
 * service and the fragment update that UI. Every click and drag handler reads musicPlayerService,
 * so none may run before onServiceConnected has stored it.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.ArrangementPlaylistAdapter
import com.ak41.mp3playerx.adapter.NowPlayingAdapter
import com.ak41.mp3playerx.base.BaseFragmentNew
import com.ak41.mp3playerx.base.DialogBase
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.DialogMoreSongNowPlayingBinding
import com.ak41.mp3playerx.databinding.FragmentNowPlayingBinding
import com.ak41.mp3playerx.listener.OnItemSongClickListener
import com.ak41.mp3playerx.listener.TouchHelperCallback
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.dialog.DialogDetails
import com.ak41.mp3playerx.ui.dialog.DialogTimer
import com.ak41.mp3playerx.ui.dialog.PopupWindowUltils
import com.ak41.mp3playerx.utils.FileProvider
import com.ak41.mp3playerx.utils.MusicUtils
import com.ak41.mp3playerx.utils.Utils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentNowPlaying :
    BaseFragmentNew<FragmentNowPlayingBinding>(FragmentNowPlayingBindingInflater), OnItemSongClickListener {
    /**
     * Starts empty so the adapter can be built before binding; replaced by the service's own list
     * once connected.
     */
    private var lstAudioPlay: java.util.ArrayList<Song> = ArrayList()
    private lateinit var adapterNowPlaying: NowPlayingAdapter

    /**
     * Copied from the service's songPos on connect and used to scroll the current song into view.
     */
    private var position: Int = 0

    /**
     * True only between connect and disconnect; unbinding checks it so that a fragment that never
     * connected does not unbind.
     */
    private var mBound = false
    lateinit var musicPlayerService: MusicPlayerService

    /** Callbacks for service binding, passed to bindService()  */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(lassName: ComponentName, service: IBinder) {
            // Cast the IBinder and get the MusicPlayerService instance
            val binder = service as MusicPlayerService.MusicServiceBinder
            musicPlayerService = binder.getService()
            mBound = true
            // Must follow the assignment above, because serviceConnected reads listAudio and
            // songPos from the stored service.
            serviceConnected()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is cleared; musicPlayerService keeps pointing at the old instance.
            mBound = false
        }
    }

    override fun initAction() = binding.run {
        llTimer.setSafeOnClickListener {
            DialogTimer(
                requireActivity(),
                FragmentNowPlayingTimerSetCallback(this@run, this@FragmentNowPlaying),
                null,
                musicPlayerService
            ).show()
        }
        ivShuffle.setSafeOnClickListener {
            PopupWindowUltils().showPopupLoopSong(
                it,
                true,
                FragmentNowPlayingRepeatModeNoOpCallback,
                FragmentNowPlayingShuffleOrderCallback(this@FragmentNowPlaying)
            )
        }
    }

    /**
     * The adapter has to exist before binding, since serviceConnected passes adapterNowPlaying to
     * the service.
     */
    override fun initView() {
        setRecyclerView()
        bindService()
    }

    private fun bindService() {
        val serviceIntent = Intent(requireContext(), MusicPlayerService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running; the connection callback
        // arrives later on the main thread.
        requireContext().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun observerViewModel() {}

    private fun serviceConnected() {
        lstAudioPlay = musicPlayerService.listAudio
        position = musicPlayerService.songPos
        // If the view is already gone when the connection arrives, the fields above are still
        // updated but no UI is touched.
        bindingNullable?.run {
            musicPlayerService.setUIFragmentNowPlaying(
                tvCountSong,
                rvSongNowPlaying,
                adapterNowPlaying,
                tvTimer,
                ivTimer
            )
            musicPlayerService.initDataFragmentNowPlaying()
            // The scroll happens before setList, so it targets the saved song index rather than
            // any position in the newly set data.
            rvSongNowPlaying.scrollToPosition(position)
            adapterNowPlaying.setList(lstAudioPlay)
        }
    }

    private fun setRecyclerView() {
        adapterNowPlaying = NowPlayingAdapter(
            requireContext(),
            lstAudioPlay,
            this
        )
        binding.rvSongNowPlaying.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = adapterNowPlaying
            scrollToPosition(position)
        }
        binding.rvSongNowPlaying.apply { addItemTouchCallback(this) }
    }

    private fun addItemTouchCallback(recyclerView: RecyclerView) {
        val itemTouchHelperCallback = TouchHelperCallback(object : ArrangementPlaylistAdapter.ItemTouchListener {
            override fun onDragFinish(fromPos: Int) {
                // positionPlay is zero-based, so it is shifted for display: positionPlay 2 in a
                // list of 10 gives "3/10", with "3" passed as the highlighted part. updateList
                // gets the zero-based index back as current - 1.
                val current = adapterNowPlaying.positionPlay + 1
                // Despite its name, this holds the adapter's whole song list; only its size goes
                // into the label.
                val size = adapterNowPlaying.songList
                musicPlayerService.updateList(current - 1, size)
                val totalPlaylist = "$current/${size.size}"
                bindingNullable?.tvCountSong?.text =
                    MusicUtils.getSpannable(requireContext(), totalPlaylist, current.toString())
            }

            override fun onItemMove(fromPosition: Int, toPosition: Int) {
                // During a drag only the adapter is reordered; the service learns the new order
                // once, in onDragFinish.
                adapterNowPlaying.onMove(fromPosition, toPosition)
            }
        })
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        recyclerView.let { itemTouchHelper.attachToRecyclerView(it) }
        adapterNowPlaying.apply {
            // Gives the adapter the helper so its rows can start drags themselves.
            registerItemTouch(itemTouchHelper)
        }
    }

    override fun onItemSongClick(lstSong: java.util.ArrayList<Song>?, position: Int) {
        // Negative positions are ignored. Otherwise the tap is handled when the position is inside
        // the list or differs from the playing index, for example position 4 in a 6-song list. A
        // null list throws at the !! assertion.
        if (position >= 0 && (position <= lstSong!!.size - 1 || musicPlayerService.songPos != position)) {
            // songPos is set before stopping and loading, so the service's index already names the
            // new song when setDataSource2 runs.
            musicPlayerService.songPos = position
            musicPlayerService.stopSong()
            musicPlayerService.setDataSource2(position)
        }
    }

    override fun onMoreClick(song: Song?, position: Int, view: View?) {
        // The callback runs after the dialog has deleted the song from the service. It then
        // removes the same row from the adapter, pushes the list and index back, and redraws the
        // count label as in onDragFinish.
        DialogMoreSong(requireContext(), song!!, position, musicPlayerService) {
            adapterNowPlaying.removeAt(position)
            val current = adapterNowPlaying.positionPlay + 1
            val size = adapterNowPlaying.songList
            musicPlayerService.updateList(current - 1, size)
            val totalPlaylist = "$current/${size.size}"
            binding.tvCountSong.text = MusicUtils.getSpannable(requireContext(), totalPlaylist, current.toString())

            musicPlayerService.setViewSongNext()
        }.show()
    }

    private fun unbindServicePlayMusic() {
        // Failures from unbinding are swallowed, so teardown continues.
        if (mBound) {
            try {
                requireActivity().unbindService(connection)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Unbinding happens in onDestroy, so the binding survives view recreation while the fragment
     * itself lives.
     */
    override fun onDestroy() {
        unbindServicePlayMusic()
        super.onDestroy()
    }

    /**
     * Because the subscription is sticky, the last String posted on the bus is delivered again at
     * each registration in onStart. Only the exact text "RefreshListSong" redraws the whole list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefresh(refreshListSong: String) {
        if (refreshListSong == "RefreshListSong") {
            adapterNowPlaying.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // This only switches the icon on; turning it off is left to other code.
        if (preferenceUtils.isTimerOn())
            bindingNullable?.run {
                ivTimer?.setImageResource(R.drawable.ic_timer_on)
            }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Bottom dialog for one queue entry. It holds the adapter position captured when it was
     * opened, which is the index used for deleting from the service.
     */
    class DialogMoreSong(
        context: Context,
        val song: Song,
        val position: Int,
        val musicPlayerService: MusicPlayerService,
        val onRemoveSongNowPlaying: (() -> Unit)
    ) : DialogBase(context) {
        private lateinit var binding: DialogMoreSongNowPlayingBinding

        /**
         * binding is assigned only in setView, so setView must already have run before these
         * calls.
         */
        init {
            initView()
            initAction()
        }

        private fun initAction() = binding.run {
            tvRemoveFromNowPlaying.setSafeOnClickListener {
                // The service removes the song first; the fragment's callback then updates the
                // adapter and label before the dialog closes.
                musicPlayerService.deleteSong(position)
                Toasty.success(context, context.getString(R.string.done)).show()
                onRemoveSongNowPlaying()
                dismiss()
            }
            tvShare.setSafeOnClickListener {
                FileProvider.share(context, song.getmSongPath())
                dismiss()
            }
            tvDetails.setSafeOnClickListener {
                DialogDetails(context, { _ -> }, song).showDialogDetails()
                dismiss()
            }
        }

        @SuppressLint("SetTextI18n")
        private fun initView() = binding.run {
            tvName.text = song.title
            // A missing duration or artist falls back to the "unknow" string, and the two are
            // joined as "duration - singer".
            val songDuration = if (song.duration != null) {
                Utils.convertDuration(java.lang.Long.valueOf(song.duration))
            } else {
                context.getString(R.string.unknow)
            }
            val singer = if (song.artist != null) song.artist else context.getString(R.string.unknow)
            tvArtist.text = "$songDuration - $singer"
        }

        override fun isShowDialogBottom(): Boolean = true
        override fun setView() {
            // Inflated without a parent through the context's system inflater, then set as the
            // dialog's content.
            binding = DialogMoreSongNowPlayingBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            setContentView(binding.root)
        }
    }
}
