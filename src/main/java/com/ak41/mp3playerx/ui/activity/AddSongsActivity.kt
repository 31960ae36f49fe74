/*
 * Lets the user pick songs from one folder, album or artist, given by intent extras, to add to a
 * playlist. Songs already in lstAudioOld are left out. Songs load on a background thread through
 * GetSongFolder or TrackLoader and come back through onAudioLoadedSuccessful, which filters them
 * by path and fills the adapter on the UI thread. With a playlist_id, the chosen songs are written
 * straight to that playlist; without one, they go to SelectPlaylistActivity.
 */
package com.ak41.mp3playerx.ui.activity

import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.SongMultipleChooseAdapter
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.bus.UpdatePlaylist
import com.ak41.mp3playerx.data.loader.TrackLoader
import com.ak41.mp3playerx.data.model.Album
import com.ak41.mp3playerx.data.model.Artist
import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.database.SongListDao
import com.ak41.mp3playerx.database.SongListSqliteHelper
import com.ak41.mp3playerx.databinding.ActivityMultipleSongBinding
import com.ak41.mp3playerx.query_folder.GetSongFolder
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner
import org.greenrobot.eventbus.EventBus

class AddSongsActivity : BaseActivityNew<ActivityMultipleSongBinding>(), SongListenner,
    SongMultipleChooseAdapter.OnItemSongClickListener {

    private val adapter by lazy { SongMultipleChooseAdapter(this, this) }
    private var playlistId: String? = null

    companion object {
        /**
         * Companion state that outlives any instance: songs whose paths are kept out of the choice
         * list, filled through updateList and cleared in onDestroy.
         */
        val lstAudioOld = ArrayList<Song>()
        fun updateList(list: ArrayList<Song>) {
            lstAudioOld.clear()
            lstAudioOld.addAll(list)
        }
    }

    override fun getViewBinding(): ActivityMultipleSongBinding {
        return ActivityMultipleSongBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // With no playlist_id extra, the id stays null, and addSongs goes to playlist selection
        // instead.
        playlistId = intent.getStringExtra("playlist_id")
        binding.btnDelete.visibility = View.GONE
        binding.rvSongMultiple.layoutManager = LinearLayoutManager(this)
        binding.rvSongMultiple.adapter = adapter
        binding.progressLoading.visibility = View.VISIBLE
        val album = intent.getParcelableExtra<Album>("album_data")
        val artist = intent.getParcelableExtra<Artist>("artist_data")
        val folder = intent.getParcelableExtra<Folder>("folder_data")
        // Folder takes precedence over album, and album over artist; with none of the three,
        // TrackLoader runs with no filteralbumsong call.
        Thread {
            if (folder != null) {
                // GetSongFolder returns its list directly, so the callback is called by hand on
                // this thread.
                onAudioLoadedSuccessful(GetSongFolder(this).getSongsByParentId(folder.parentId))
            } else {
                val trackLoader = TrackLoader(this, this)
                if (album != null) {
                    trackLoader.filteralbumsong(" AND " + MediaStore.Audio.Media.ALBUM_ID + " = ?", arrayOf(album.id.toString()))
                } else if (artist != null) {
                    trackLoader.filteralbumsong(" AND " + MediaStore.Audio.Media.ARTIST_ID + " = ?", arrayOf(artist.id.toString()))
                }
                trackLoader.loadInBackground()
            }
        }.start()
    }

    override fun initAction() {
        binding.ivBack.setOnClickListener { finish() }
        binding.cbSelectAll.setOnClickListener {
            adapter.updateSelectAllSong(binding.cbSelectAll.isChecked)
            updateCount()
        }
        binding.btnAddPlaylist.setOnClickListener { addSongs() }
    }

    override fun onAudioLoadedSuccessful(list: ArrayList<Song>) {
        // Songs are matched by file path only: with lstAudioOld holding /a.mp3, a load of /a.mp3
        // and /b.mp3 shows only /b.mp3.
        val paths = lstAudioOld.map { it.getmSongPath() }.toSet()
        val songs = ArrayList(list.filter { it.getmSongPath() !in paths })
        // This callback arrives on a background thread, so views are updated through
        // runOnUiThread.
        runOnUiThread {
            binding.progressLoading.visibility = View.GONE
            adapter.setListItem(songs)
            updateCount()
        }
    }

    override fun onItemSongClick() {
        // Keeps the select-all box in step with the individual choices.
        binding.cbSelectAll.isChecked = adapter.checkSelectedAll()
        updateCount()
    }

    private fun updateCount() {
        binding.tvCountChooseSong.text = "${adapter.listSongSelected.size}/${adapter.itemCount}"
    }

    private fun addSongs() {
        val selected = adapter.listSongSelected
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.noti_select_at_least_1_file, Toast.LENGTH_SHORT).show()
            return
        }
        val id = playlistId
        // With no playlist given, the selection is passed through SelectPlaylistActivity's static
        // listSong field.
        if (id.isNullOrEmpty()) {
            SelectPlaylistActivity.listSong = ArrayList(selected)
            SelectPlaylistActivity.start(this, Song(), "")
        } else {
            val songListDao = SongListDao(SongListSqliteHelper(this, id))
            // One insert per selected song, through the SongListDao opened for this playlist id.
            selected.forEach { songListDao.insertFavoriteSong(it) }
            Toast.makeText(this, "${selected.size} " + getString(R.string.noti_song_added_to_playlist), Toast.LENGTH_SHORT).show()
            // Posts UPDATE so that subscribers can reload the playlist.
            EventBus.getDefault().post(UpdatePlaylist("UPDATE"))
        }
        finish()
    }

    override fun onDestroy() {
        lstAudioOld.clear()
        super.onDestroy()
    }
}
