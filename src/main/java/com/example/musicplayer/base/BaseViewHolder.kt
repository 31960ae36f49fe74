/*
 * The ViewHolder keeps its ViewBinding and uses the binding's root as the item view.
 */
package com.example.musicplayer.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
