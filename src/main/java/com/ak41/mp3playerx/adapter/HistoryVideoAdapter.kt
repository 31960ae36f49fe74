/*
 * Shows watched videos with title, channel, elapsed-time duration and a thumbnail that Glide
 * loads.
 */
package com.ak41.mp3playerx.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.data.model.VideoYT
import com.ak41.mp3playerx.databinding.ItemVideoHistoryBinding
import android.text.format.DateUtils
import com.bumptech.glide.Glide

class HistoryVideoAdapter(private val listVideo: ArrayList<VideoYT>) :
    RecyclerView.Adapter<HistoryVideoAdapter.HistoryHolder>() {

    class HistoryHolder(val binding: ItemVideoHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder =
        HistoryHolder(ItemVideoHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        val video = listVideo[position]
        holder.binding.itemVideoTitleView.text = video.videoName
        holder.binding.itemUploaderView.text = video.channel
        /**
         * The duration is divided by 1000 before formatting. For example, 125000 becomes 125
         * seconds, shown as "02:05".
         */
        holder.binding.itemDurationView.text = DateUtils.formatElapsedTime(video.duration / 1000)
        /**
         * Binding Glide to the item view ties the load to that view's lifecycle.
         */
        Glide.with(holder.itemView).load(video.thumbVideo).into(holder.binding.itemThumbnailView)
    }

    override fun getItemCount(): Int = listVideo.size
}
