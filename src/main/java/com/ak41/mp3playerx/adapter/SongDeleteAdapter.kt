/*
 * Shows a list of songs with title and artist only, using item_song with its more button and
 * checkbox hidden. Rows have no click handling.
 */
package com.ak41.mp3playerx.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.model.Song

class SongDeleteAdapter : RecyclerView.Adapter<SongDeleteAdapter.SongDeleteHolder>() {

    private val itemList = ArrayList<Song>()

    class SongDeleteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        // The tv_duration view shows the artist.
        val tvArtist: TextView = view.findViewById<TextView>(R.id.tv_duration)!!
    }

    /**
     * Replaces the shown songs with the elements of list.
     */
    fun setItemList(list: ArrayList<Song>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongDeleteHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false)
        view.findViewById<View>(R.id.img_more)!!.visibility = View.GONE
        view.findViewById<View>(R.id.cbSong)!!.visibility = View.GONE
        return SongDeleteHolder(view)
    }

    override fun onBindViewHolder(holder: SongDeleteHolder, position: Int) {
        holder.tvName.text = itemList[position].title
        holder.tvArtist.text = itemList[position].artist
    }

    override fun getItemCount(): Int = itemList.size
}
