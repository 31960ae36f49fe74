/*
 * The item count is the size of the replaceable itemList; binding is empty here for subclasses to
 * override.
 */
package com.example.musicplayer.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    var itemList: ArrayList<T> = arrayListOf()

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}

    override fun getItemCount() = itemList.size
}
