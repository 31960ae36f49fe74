/*
 * Shows Favorite playlists for reordering in the item_song_light layout, with its more button and
 * checkbox hidden and its drag handle shown. Touching the handle asks the assigned ItemTouchHelper
 * to start a drag. onMove reorders the constructor list in place, so the caller sees the new
 * order. Playlists named by the keys of names show a localized title, and others show their stored
 * name.
 */
package com.ak41.mp3playerx.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.model.Favorite
import com.ak41.mp3playerx.utils.Constants
import java.util.Collections

class ArrangementPlaylistAdapter(val listPlaylist: ArrayList<Favorite>) :
    RecyclerView.Adapter<ArrangementPlaylistAdapter.PlaylistHolder>() {

    /**
     * Must be assigned by the owner. While it is null, touching the handle does nothing.
     */
    var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Maps the built-in playlist names to string resources. Names not in the map are shown as
     * stored.
     */
    private val names = mapOf("DEFAULT_FAVORITE" to R.string.favorite_song, Constants.PLAYLIST_RECENTLY_ADDED to R.string.recently_added,
        Constants.PLAYLIST_LAST_PLAYED to R.string.last_played, Constants.PLAYLIST_MOST_PLAYED to R.string.most_played)

    interface ItemTouchListener {
        fun onItemMove(fromPosition: Int, toPosition: Int)

        fun onDragFinish(position: Int)
    }

    class PlaylistHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        /**
         * The tv_duration view is used to show the song count.
         */
        val tvCount: TextView = view.findViewById<TextView>(R.id.tv_duration)!!
    }

    fun onMove(fromPosition: Int, toPosition: Int) {
        // A swap equals a move only for adjacent positions. For example, swap(0, 2) on [A, B, C]
        // gives [C, B, A], while notifyItemMoved(0, 2) animates [B, C, A].
        Collections.swap(listPlaylist, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_song_light, parent, false)
        view.findViewById<View>(R.id.img_more)!!.visibility = View.GONE
        view.findViewById<View>(R.id.cbSong)!!.visibility = View.GONE
        view.findViewById<View>(R.id.iv_arrangement)!!.visibility = View.VISIBLE
        return PlaylistHolder(view)
    }

    override fun onBindViewHolder(holder: PlaylistHolder, position: Int) {
        val favorite = listPlaylist[position]
        holder.tvName.text = names[favorite.name]?.let { holder.itemView.context.getString(it) } ?: favorite.name
        // Every touch event on the handle calls startDrag. Returning false leaves the event
        // unconsumed.
        holder.itemView.findViewById<View>(R.id.iv_arrangement).setOnTouchListener { _, _ ->
            itemTouchHelper?.startDrag(holder)
            false
        }
        holder.tvCount.text = "${favorite.countSong} ${holder.itemView.context.getString(R.string.songs)}"
    }

    override fun getItemCount(): Int = listPlaylist.size
}
