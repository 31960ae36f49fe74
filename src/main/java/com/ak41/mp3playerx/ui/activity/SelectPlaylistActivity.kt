/*
 * Lets the user add a song to one or more existing playlists, with an option to create a new
 * playlist first. start() passes the song and its duration in the intent. initView() registers for
 * EventBus events, restores the song and builds the adapter. It then loads the playlists on a
 * background thread and binds the RecyclerView on the main thread. Saving writes the song, plus
 * every song in the shared listSong, into each selected playlist's own database. It then posts a
 * sticky UpdatePlaylist event and closes the screen. Incoming UpdatePlaylist events reload the
 * list.
 */
package com.ak41.mp3playerx.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.AddPlaylistSongAdapter
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.bus.UpdatePlaylist
import com.ak41.mp3playerx.data.model.Favorite
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.database.FavoriteDao
import com.ak41.mp3playerx.database.FavoriteSqliteHelper
import com.ak41.mp3playerx.database.SongListDao
import com.ak41.mp3playerx.database.SongListSqliteHelper
import com.ak41.mp3playerx.databinding.ActivitySelectPlaylistBinding
import com.ak41.mp3playerx.ui.dialog.DialogFavorite
import com.ak41.mp3playerx.ui.dialog.DialogFavoriteListener
import com.ak41.mp3playerx.utils.Extensions
import com.ak41.mp3playerx.utils.ToastUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import com.simplemobiletools.commons.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectPlaylistActivity : BaseActivityNew<ActivitySelectPlaylistBinding>(),
    DialogFavoriteListener {

    private var sqliteHelper: FavoriteSqliteHelper? = null
    private lateinit var favoriteDao: FavoriteDao
    /**
     * The adapter is given this same list object, so the background reload changes the adapter's
     * data in place before the main-thread step reassigns it.
     */
    var listPlaylist = arrayListOf<Favorite>()
    lateinit var adapterPlaylist: AddPlaylistSongAdapter
    /**
     * Set before the background load starts and cleared only in its main-thread step, so a second
     * load request during that time is dropped.
     */
    var isLoadingData = false
    private var playlistID: ArrayList<String> = arrayListOf()

    private lateinit var song: Song
    companion object {
        private const val KEY_SONG = "KEY_SONG"
        private const val KEY_DURATION = "KEY_DURATION"
        private const val KEY_SONG_LIST = "KEY_SONG_LIST" //Not use
        /**
         * Lives in the companion object, so it is shared across instances and survives until
         * onDestroy clears it. Every entry is inserted alongside the main song on save.
         */
        var listSong = arrayListOf<Song>()

        /**
         * The duration travels as a separate extra and is written back onto the song in initView.
         */
        fun start(context: Context, song: Song, duration: String) {
            val i = Intent(context, SelectPlaylistActivity::class.java)
            i.putExtra(KEY_SONG, song)
            i.putExtra(KEY_DURATION, duration)
            context.startActivity(i)
        }
    }

    override fun getViewBinding(): ActivitySelectPlaylistBinding {
        return ActivitySelectPlaylistBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // If the song extra is missing this returns before the adapter is built. Registration
        // already happened above, so the unregister in onDestroy still matches it.
        song = intent.getParcelableExtra(KEY_SONG) ?: return
        song.duration = intent.getStringExtra(KEY_DURATION)
        adapterPlaylist = AddPlaylistSongAdapter(
            this,
            listPlaylist
        ) { }
        initListPlaylist()
    }

    override fun onDestroy() {
        // Clearing the shared list keeps its songs from being added again by the next instance.
        listSong.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //region Initial
    private fun initListPlaylist() {
        Log.e("HNV123","initListPlaylist: ")
        if (isLoadingData) return
        isLoadingData = true
        sqliteHelper = FavoriteSqliteHelper(this)
        favoriteDao = sqliteHelper?.let { FavoriteDao(this, it) }!!
        Extensions.runOnIO {
            listPlaylist.clear()
            // Runs off the main thread and replaces the list contents with the DAO result.
            listPlaylist.addAll(favoriteDao.getAllFavoriteWithoutDefault())

            Extensions.runOnMain {
                isLoadingData = false
                adapterPlaylist.lstPlaylist = listPlaylist
                adapterPlaylist.typeSelectPlaylist = 1
                val linearLayoutManager = LinearLayoutManager(this)
                // The binding may already be gone when the load finishes
                bindingNullable?.rvPlaylist?.layoutManager = linearLayoutManager
                bindingNullable?.rvPlaylist?.setHasFixedSize(true)
                bindingNullable?.rvPlaylist?.adapter = adapterPlaylist
            }

        }

    }
    //endregion

    override fun initAction() {
        binding.tvSave.setSafeOnClickListener {
            // Each selected ID opens its own SongListSqliteHelper. For example, two selected IDs
            // with three songs in listSong give four inserts per playlist, eight in all.
            playlistID = adapterPlaylist.playlistSelected
            if (playlistID.isEmpty()) {
                toast(getString(R.string.tv_please_select_one_playlist))
                return@setSafeOnClickListener
            } else {
                for (i in playlistID) {
                    val sqliteHelper = SongListSqliteHelper(this, i)
                    val songDao = SongListDao(sqliteHelper)
                    //add 1 Bài hát to như dạng chọn
                    songDao.insertFavoriteSong(song)
                    if(listSong.isNotEmpty()){
                        for (item in listSong){
                            songDao.insertFavoriteSong(item)
                        }
                    }
                }
                // Posted sticky, so a subscriber that registers later still receives the last
                // event. This activity is still registered here, so its own handler also runs
                // before finish.
                EventBus.getDefault().postSticky(UpdatePlaylist("UPDATE"))
                ToastUtils.success(this, R.string.done)
                pressBack()

            }
        }
        binding.llCreateNewPlaylist.setSafeOnClickListener {
            val dialog =
                DialogFavorite(this, this)
            // The DialogFavoriteListener callbacks below are all empty, so the list only refreshes
            // through the UpdatePlaylist subscription.
            dialog.showDialogCreateFavorite(0, null)

        }
        binding.ivBack.setSafeOnClickListener {
            pressBack()
        }
    }

    override fun onCreatePlaylistFromDialog(song: Song) {
        //Not use
    }

    override fun deletePlaylistDone(position: Int) {
        //Not use
    }

    override fun onUpdatePlaylist(position: Int, favorite: Favorite) {
        //Not use
    }

    override fun onCreateNewPlaylist(favorite: Favorite) {
        //Not use
    }

    override fun pressBack() {
       finish()
    }


    /**
     * Because it is sticky, an earlier UpdatePlaylist can be delivered as soon as initView
     * registers. The isLoadingData guard keeps that load from overlapping with the one initView
     * starts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCreatePlaylist(playlist: UpdatePlaylist) {
      initListPlaylist()
    }


}
