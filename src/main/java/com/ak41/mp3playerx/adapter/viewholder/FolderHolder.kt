/*
 * Holds a folder row's views from item_album and binds a Folder's name and song count to them. The
 * pin icon and more button are public so the adapter can set their image, visibility and click
 * handlers.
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
import com.ak41.mp3playerx.data.model.Folder

class FolderHolder(private val context: Context, inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_album, parent, false)) {
    /**
     * bind makes the pin icon visible; its image is set by the adapter.
     */
    val ivPin: ImageView = itemView.findViewById<ImageView>(R.id.ivPin)!!
    val btnMore: View = itemView.findViewById<View>(R.id.ivMore)!!
    private val imgThumb: ImageView = itemView.findViewById<ImageView>(R.id.img_thumb)!!
    private val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
    private val tvCount: TextView = itemView.findViewById<TextView>(R.id.tv_count_song)!!

    fun bind(folder: Folder) {
        ivPin.visibility = View.VISIBLE
        // Every folder shows the same placeholder thumbnail.
        imgThumb.setImageResource(R.drawable.ic_thumb_album)
        tvName.text = folder.name
        // For example, a count of 12 shows "12" followed by the localized word for songs.
        tvCount.text = "${folder.count} ${context.getString(R.string.songs)}"
    }
}
