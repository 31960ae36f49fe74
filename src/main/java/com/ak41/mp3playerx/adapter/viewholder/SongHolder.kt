/*
 * View holder for one song row. It inflates item_song itself and caches its views; bind fills the
 * two text views and loads the album art through Glide.
 */
package com.ak41.mp3playerx.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.glide.AudioCover
import com.bumptech.glide.Glide

/**
 * attachToRoot is false because RecyclerView attaches the row to the parent itself.
 */
class SongHolder(private val context: Context, inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_song, parent, false)) {
    /**
     * The !! makes construction fail at once if item_song lacks one of these ids. Only btnMore is
     * public; the other views are reachable only through bind.
     */
    val btnMore: View = itemView.findViewById<View>(R.id.img_more)!!
    private val imgThumb: ImageView = itemView.findViewById<ImageView>(R.id.img_thumb)!!
    private val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
    private val tvDuration: TextView = itemView.findViewById<TextView>(R.id.tv_duration)!!

    fun bind(song: Song) {
        tvName.text = song.title
        tvDuration.text = song.artist
        // Glide loads the cover keyed by albumId, shows ic_thumb_song if loading fails, and
        // replaces any earlier request on imgThumb, which matters when a recycled row is bound
        // again.
        Glide.with(context).load(AudioCover(song.albumId)).error(R.drawable.ic_thumb_song).centerCrop().into(imgThumb)
    }
}
