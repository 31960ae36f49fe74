/*
 * Shows pinned folders with an optional selection mode. updateViewCheckBox shows or hides the
 * checkboxes. Checked folders are collected in listFolderSelected. In selection mode a row tap
 * toggles the checkbox; otherwise it calls onClick.
 */
package com.ak41.mp3playerx.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.model.Folder

class FolderPinnedAdapter(private val onClick: (Folder) -> Unit) :
    RecyclerView.Adapter<FolderPinnedAdapter.FolderPinnedHolder>() {

    /**
     * Public and mutable; changes made from outside need a notify call to appear.
     */
    val itemList = ArrayList<Folder>()
    val listFolderSelected: ArrayList<Folder>? = ArrayList()
    private var isShowCheckBox = false

    class FolderPinnedHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        val tvCount: TextView = view.findViewById<TextView>(R.id.tv_count)!!
        val cbFolder: CheckBox = view.findViewById<CheckBox>(R.id.cbPlaylist)!!
    }

    fun setItemList(list: ArrayList<Folder>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addItem(folder: Folder) {
        // Folders are compared by path, so a second folder with the same path is not added.
        if (itemList.none { it.path == folder.path }) {
            itemList.add(folder)
            notifyDataSetChanged()
        }
    }

    fun removeItem(folder: Folder) {
        // Removal matches by path, in both the shown list and the selection.
        itemList.removeAll { it.path == folder.path }
        listFolderSelected?.removeAll { it.path == folder.path }
        notifyDataSetChanged()
    }

    fun updateViewCheckBox(show: Boolean) {
        isShowCheckBox = show
        notifyDataSetChanged()
    }

    fun clearCheckBox() {
        // Clears the selection. The rebind then unchecks every visible box.
        listFolderSelected?.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderPinnedHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playlist, parent, false)
        view.findViewById<View>(R.id.btn_more)!!.visibility = View.GONE
        return FolderPinnedHolder(view)
    }

    override fun onBindViewHolder(holder: FolderPinnedHolder, position: Int) {
        val folder = itemList[position]
        holder.tvName.text = folder.name
        holder.tvCount.text = "${folder.count} ${holder.itemView.context.getString(R.string.songs)}"
        holder.cbFolder.visibility = if (isShowCheckBox) View.VISIBLE else View.GONE
        // The previous listener is removed before isChecked is set. Otherwise a recycled row's old
        // listener would add or remove the folder it was last bound to.
        holder.cbFolder.setOnCheckedChangeListener(null)
        // Uses Folder equality, while addItem and removeItem compare by path.
        holder.cbFolder.isChecked = listFolderSelected?.contains(folder) == true
        holder.cbFolder.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) listFolderSelected?.add(folder) else listFolderSelected?.remove(folder)
        }
        holder.itemView.setOnClickListener {
            // toggle fires the change listener, which updates listFolderSelected.
            if (isShowCheckBox) holder.cbFolder.toggle() else onClick(folder)
        }
    }

    override fun getItemCount(): Int = itemList.size
}
