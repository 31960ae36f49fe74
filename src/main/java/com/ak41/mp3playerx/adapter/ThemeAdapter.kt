/*
 * Shows themes as images, with a highlight on each theme whose isSelected flag is set. A tap
 * clears the flag on every theme, sets it on the tapped one, redraws and calls onSelect with the
 * theme and its position.
 */
package com.ak41.mp3playerx.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.data.model.Theme
import com.ak41.mp3playerx.databinding.ItemThemeBinding

class ThemeAdapter(private val onSelect: (Theme, Int) -> Unit) :
    RecyclerView.Adapter<ThemeAdapter.ThemeHolder>() {

    private val listTheme = ArrayList<Theme>()

    class ThemeHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateTheme(list: ArrayList<Theme>) {
        listTheme.clear()
        listTheme.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder =
        ThemeHolder(ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val theme = listTheme[position]
        // Theme.id is used directly as a drawable resource id.
        holder.binding.imgFolder.setImageResource(theme.id)
        holder.binding.imgHighlight.visibility = if (theme.isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The position is read at click time. A row being removed reports NO_POSITION and is
            // ignored.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            listTheme.forEach { it.isSelected = false }
            listTheme[pos].isSelected = true
            // Redraws before the callback, so the new highlight appears even if onSelect changes
            // nothing.
            notifyDataSetChanged()
            onSelect(listTheme[pos], pos)
        }
    }

    override fun getItemCount(): Int = listTheme.size
}
