/*
 * Lists the device's songs so the user can pick one to edit as a ringtone. onViewCreated builds
 * the list and adapter, then loadSongs runs TrackLoader on a new thread. TrackLoader reports back
 * through onAudioLoadedSuccessful, which moves to the UI thread, sorts by the saved preferences
 * and hands the list to the adapter. Tapping a song opens RingdroidEditActivity with that song,
 * after a write-settings permission check on API 23 and above. The host activity drives search
 * through setSearchView, and pull-to-refresh reloads only while no search is active.
 */
package com.ak41.mp3playerx.ringtone

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.AdapterSongsRingtone
import com.ak41.mp3playerx.base.BaseFragment
import com.ak41.mp3playerx.data.loader.TrackLoader
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.FragmentSongBinding
import com.ak41.mp3playerx.listener.OnItemSongClickListener
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner
import com.ak41.mp3playerx.utils.Constants
import com.ak41.mp3playerx.utils.Logger
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.ak41.mp3playerx.utils.SortUtils
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller
import java.util.ArrayList

class FragmentChooseSongs : BaseFragment(), OnItemSongClickListener, SongListenner,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built once from the fragment's inflater, so onCreateView returns the same root view every
     * time.
     */
    private val binding by lazy { FragmentSongBinding.inflate(layoutInflater) }
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    var adapter: AdapterSongsRingtone? = null
    private var loadingThread: Thread? = null
    private var trackLoader: TrackLoader? = null
    private var lstMusic: ArrayList<Song> = arrayListOf()
    /**
     * Set by setSearchView; while true, onRefresh does not reload.
     */
    private var mIsSearch = false
    /**
     * Holds the song tapped while write-settings permission was missing.
     */
    private var ringtone: Song? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun init(view: View) {

    }

    private fun runLayoutAnimation(recyclerView: RecyclerView) {
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_album)
        recyclerView.layoutAnimation = controller
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * The list is hidden and the empty message shown only when an adapter exists and is empty;
     * with no adapter yet, the list stays visible and the message stays hidden.
     */
    private fun updateView() {
        binding.rvSong.visibility =
            if (adapter != null && adapter!!.isEmpty()) View.GONE else View.VISIBLE
        binding.tvNoSongFound.visibility =
            if (adapter == null || !adapter!!.isEmpty()) View.GONE else View.VISIBLE
    }

    fun loadSongs() {
        // The spinner shown here is hidden again in onAudioLoadedSuccessful.
        binding.progressLoading.setVisibility(View.VISIBLE)
        trackLoader = TrackLoader(this, context)
        loadingThread = Thread {
            trackLoader?.loadInBackground()
        }
        loadingThread!!.start()
    }

    /**
     * Called from the loader thread, so all view work is posted to the UI thread, and it is
     * skipped if the fragment has no activity.
     */
    override fun onAudioLoadedSuccessful(list: ArrayList<Song>?) {
        Logger.e("aaaaaaa: $list")
        loadingThread = null
        if (activity != null) {
            requireActivity().runOnUiThread {
                // The new list is sorted and kept only if its size differs; if 120 songs load
                // again after a refresh, the old sorted list is reused.
                if (list?.size != lstMusic.size) {
                    lstMusic = list!!
                    val sortBy = PreferenceUtils.getInstance(context).getString(Constants.KEY_SORT_BY_TAB_SONGS)
                    // When the stored sort-by string contains the descending key, 1 is passed to
                    // sortTabSong, otherwise 0.
                    val asc = sortBy.contains(Constants.KEY_SORT_ORDER_BY_DESCENDING)
                    val sortOrderTabSong = PreferenceUtils.getInstance(context).getString(Constants.KEY_SORT_ORDER_TAB_SONGS)
                    SortUtils.sortTabSong(lstMusic, sortOrderTabSong, if (asc) 1 else 0)
                }
                val rvSong = binding.rvSong
                runLayoutAnimation(rvSong)
                mSwipeRefreshLayout?.setRefreshing(false)
                binding.progressLoading.setVisibility(View.GONE)
                // The adapter must already exist, so this depends on onViewCreated having run
                // before loading began.
                adapter!!.setListItem(lstMusic)
            }
        }
        Log.e("Call", "Reload")
    }

    override fun onItemSongClick(lstSong: ArrayList<Song>, position: Int) {
        // On API 23 and above the editor opens only if the app may write system settings.
        // Otherwise the system screen for this package is opened, the song is remembered, and the
        // user has to tap again after granting.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(context)) {
                var intent = Intent(context, RingdroidEditActivity::class.java)
                intent.putExtra("song_share",lstSong[position] )
                requireContext().startActivity(intent)
            } else {
                var intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse("package:" + context?.packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent)
                ringtone = lstSong.get(position)
            }
        } else {
            var intent = Intent(context, RingdroidEditActivity::class.java)
            intent.putExtra("song_share",lstSong[position] )
            requireContext().startActivity(intent)
        }
    }


    override fun onMoreClick(song: Song, position: Int, v: View) {

    }

    /**
     * While searching, the pull gesture is dropped and the spinner stopped at once, so the
     * filtered view is not replaced.
     */
    override fun onRefresh() {
        if (!mIsSearch) {
            mSwipeRefreshLayout!!.setRefreshing(true)
            loadSongs()

        } else {
            mSwipeRefreshLayout?.setRefreshing(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mSwipeRefreshLayout = view.findViewById<View>(R.id.swipe_container) as SwipeRefreshLayout
        mSwipeRefreshLayout?.setOnRefreshListener(this)
        mSwipeRefreshLayout?.setColorSchemeResources(
            R.color.colorPrimary,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )
        adapter = AdapterSongsRingtone(context, this)
        binding.rvSong.layoutManager = LinearLayoutManager(context)
        binding.rvSong.setHasFixedSize(true)
        binding.rvSong.adapter = adapter
        val scroller: RecyclerViewFastScroller =
            requireView().findViewById(R.id.fastscroller) as RecyclerViewFastScroller
        // This replaces the manager set above; after each layout it shows the fast scroller only
        // when there are more items than fit on screen. With rows 3 to 12 visible (10 rows), 50
        // items show it and 8 hide it.
        binding.rvSong.layoutManager = object : LinearLayoutManager(activity, VERTICAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                val firstVisiblePosition = findFirstVisibleItemPosition()
                val lastVisiblePosition = findLastVisibleItemPosition() - firstVisiblePosition + 1
                if (adapter!!.getItemCount() > lastVisiblePosition) {
                    scroller.setVisibility(View.VISIBLE)
                } else {
                    scroller.setVisibility(View.GONE)
                }
            }
        }
        scroller.setRecyclerView(binding.rvSong)
        scroller.setViewsToUse(
            R.layout.recycler_view_fast_scroller__fast_scroller,
            R.id.fastscroller_bubble,
            R.id.fastscroller_handle
        )
        // Loading starts only after the adapter is attached, because the callback uses adapter!!.
        loadSongs()

    }

        fun setSearchView(isShown: Boolean, keyword: String) {
            mIsSearch = isShown
            if (isShown) {
                if (adapter != null) {
                    // trim leading and trailing whitespace before filtering
                    var len: Int = keyword.length - 1
                    var st = 0
                    var isBeginned = false
                    // Any character up to ' ' counts as space, control characters included. "
                    // rock " gives st=2 and len=5, so "rock" is filtered; an all-space keyword
                    // such as "  " ends with st=2 and len=1, which filters by "".
                    while (st <= len) {
                        val ch: Char

                        ch = if (isBeginned) keyword[len] else keyword[st]
                        if (isBeginned) {
                            if (ch <= ' ') len-- else break
                        } else {
                            if (ch <= ' ') st++ else isBeginned = true
                        }
                    }
                    adapter!!.filter(keyword.subSequence(st, len + 1).toString())
                }
                // The view jumps to the top so the first matches are visible.
                binding.rvSong.scrollToPosition(0)
                updateView()
            } else {
                if (adapter != null) {
                    // The null filter clears the search; refresh then redraws the full list.
                    adapter!!.filter(null)
                    adapter!!.refresh()
                }
                updateView()
            }
        }
}
