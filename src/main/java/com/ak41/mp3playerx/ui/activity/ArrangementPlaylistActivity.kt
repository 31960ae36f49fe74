/*
 * Lets the user drag playlists into a new order and save it. initView loads every favorite from
 * FavoriteDao into ArrangementPlaylistAdapter and attaches an ItemTouchHelper whose move callback
 * forwards to adapter.onMove. The Save handler writes each item's list position into its index,
 * stores it, posts an UpdatePlaylist event and closes the screen. That handler reads the lateinit
 * adapter and favoriteDao, so it depends on initView having run first.
 */
package com.ak41.mp3playerx.ui.activity

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.ArrangementPlaylistAdapter
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.bus.UpdatePlaylist
import com.ak41.mp3playerx.database.FavoriteDao
import com.ak41.mp3playerx.database.FavoriteSqliteHelper
import com.ak41.mp3playerx.databinding.ActivitySelectPlaylistBinding
import com.ak41.mp3playerx.listener.TouchHelperCallback
import org.greenrobot.eventbus.EventBus

class ArrangementPlaylistActivity : BaseActivityNew<ActivitySelectPlaylistBinding>() {

    private lateinit var favoriteDao: FavoriteDao
    private lateinit var adapter: ArrangementPlaylistAdapter

    override fun getViewBinding(): ActivitySelectPlaylistBinding {
        return ActivitySelectPlaylistBinding.inflate(layoutInflater)
    }

    override fun initView() {
        favoriteDao = FavoriteDao(this, FavoriteSqliteHelper(this))
        adapter = ArrangementPlaylistAdapter(favoriteDao.allFavorite)
        binding.tvName.setText(R.string.tit_playlist)
        // The shared playlist layout has a create-new row, which is hidden here because this
        // screen only rearranges existing entries.
        binding.llCreateNewPlaylist.visibility = View.GONE
        binding.rvPlaylist.layoutManager = LinearLayoutManager(this)
        binding.rvPlaylist.adapter = adapter
        adapter.itemTouchHelper = ItemTouchHelper(TouchHelperCallback(object : ArrangementPlaylistAdapter.ItemTouchListener {
            override fun onItemMove(fromPosition: Int, toPosition: Int) {
                adapter.onMove(fromPosition, toPosition)
            }

            // Nothing happens when a drag ends, so the new order lives only in the adapter's list
            // until Save is pressed.
            override fun onDragFinish(position: Int) {}
        })).apply { attachToRecyclerView(binding.rvPlaylist) }
    }

    override fun initAction() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            // The final adapter order becomes the stored index, so the playlist dragged to the top
            // gets index 0. Leaving through the back button writes nothing.
            adapter.listPlaylist.forEachIndexed { index, favorite ->
                favorite.index = index
                favoriteDao.updateFavoriteName(favorite)
            }
            EventBus.getDefault().post(UpdatePlaylist("UPDATE"))
            finish()
        }
    }
}
