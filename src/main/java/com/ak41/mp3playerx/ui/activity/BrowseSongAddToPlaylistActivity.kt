/*
 * Shows a menu of ways to pick songs for a playlist: by all songs, album, artist or folder. The
 * screen reads the playlist id and name from its launching intent in initView, builds a header
 * title from the name, and forwards both values to whichever browse screen is tapped. A
 * companion-level song list is shared through the class: updateList replaces its contents, and
 * onDestroy empties it.
 */
package com.ak41.mp3playerx.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.ActivityBrowseSongAddPlaylistBinding
import com.ak41.mp3playerx.utils.Constants
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

class BrowseSongAddToPlaylistActivity : BaseActivityNew<ActivityBrowseSongAddPlaylistBinding>() {

    /**
     * Filled from the "playlist_name" extra and becomes empty when the extra is absent; it is also
     * matched against reserved names to choose a display title.
     */
    private var playlistName: String = ""
    private var playlistID: String = ""

    override fun getViewBinding(): ActivityBrowseSongAddPlaylistBinding {
        return ActivityBrowseSongAddPlaylistBinding.inflate(layoutInflater)
    }

    /**
     * Reserved playlist names map to localized titles, and any other name is shown unchanged; for
     * example, Constants.PLAYLIST_LAST_PLAYED yields the last_played string, while "Road trip"
     * stays "Road trip".
     */
    private fun updateTitleScreen(): String {
        return when (playlistName) {
            "DEFAULT_FAVORITE" -> {
                getString(R.string.favorite_song)
            }
            Constants.PLAYLIST_RECENTLY_ADDED -> {
                getString(R.string.recently_added)
            }
            Constants.PLAYLIST_LAST_PLAYED -> {
                getString(R.string.last_played)
            }
            Constants.PLAYLIST_MOST_PLAYED -> {
                getString(R.string.most_played)
            }
            else -> {
                playlistName
            }
        }
    }

    /**
     * The listeners read playlistName and playlistID when clicked, so they pass whatever initView
     * stored.
     */
    override fun initAction() {
        binding.apply {
            tvBrowseAllSong.setSafeOnClickListener {
                startActivity(Intent(this@BrowseSongAddToPlaylistActivity, AddSongsActivity::class.java).apply {
                    putExtra("playlist_name", playlistName)
                    putExtra("playlist_id", playlistID)
                })
            }
            tvBrowseByAlbum.setSafeOnClickListener {
                ShowDataAddToPlaylistActivity.startBrowseAlbum(
                    this@BrowseSongAddToPlaylistActivity,
                    playlistName,
                    playlistID
                )
            }
            tvBrowseByArtist.setSafeOnClickListener {
                ShowDataAddToPlaylistActivity.startBrowseArtist(
                    this@BrowseSongAddToPlaylistActivity,
                    playlistName,
                    playlistID
                )
            }
            tvBrowseByFolder.setSafeOnClickListener {
                ShowDataAddToPlaylistActivity.startBrowseFolder(
                    this@BrowseSongAddToPlaylistActivity,
                    playlistName,
                    playlistID
                )
            }
            ivBack.setSafeOnClickListener {
                pressBack()
            }
        }
    }

    override fun pressBack() {
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        playlistID = intent.getStringExtra("playlist_id").orEmpty()
        playlistName = intent.getStringExtra("playlist_name").orEmpty()
        // The header reads as the tv_add_song_to_playlist text followed by the resolved title in
        // single quotes.
        binding.tvName.text =
            getString(R.string.tv_add_song_to_playlist) + " '" + updateTitleScreen() + "'"
    }


    companion object {
        val lstAudioOld = ArrayList<Song>()
        /**
         * Contents are cleared and refilled in place, so anyone holding lstAudioOld sees the new
         * songs.
         */
        fun updateList(list: ArrayList<Song>) {
            lstAudioOld.clear()
            lstAudioOld.addAll(list)
        }
    }
    /**
     * Because the list lives in the companion, this empties it for every holder.
     */
    override fun onDestroy() {
        lstAudioOld.clear()
        super.onDestroy()
    }
}
