/*
 * Displays one list that holds either folders or songs, never both at once. Whenever listFolder
 * has entries, every row is a folder row and listSong is ignored; otherwise every row is a song
 * row. setData replaces both lists and redraws, and getItemViewType and getItemCount apply the
 * same folder-first rule, so each position indexes the list that is showing. Folder rows show and
 * toggle a pinned state stored through PinFolderDao, which onCreateViewHolder builds, and they
 * report clicks and pin changes to the listener.
 */
package com.ak41.mp3playerx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.viewholder.FolderHolder
import com.ak41.mp3playerx.adapter.viewholder.SongHolder
import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.query_folder.db.pin.PinFolderDao
import com.ak41.mp3playerx.query_folder.db.pin.PinFolderHelper
import com.ak41.mp3playerx.ui.fragment.tab_main.folder.CallbackFolderOnClickListener
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

class FolderAdapter(
    private val context: Context,
    private val listener: CallbackFolderOnClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listFolder = arrayListOf<Folder>()
    var listSong = arrayListOf<Song>()
    /**
     * These are set in onCreateViewHolder, so they are null until the first row is created, and
     * the safe calls below read a folder as not pinned while they are null.
     */
    private var mPinFolderHelper: PinFolderHelper? = null
    private var mPinFolderDao: PinFolderDao? = null

    // Folders are shown whenever there are any; songs only otherwise.
    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether folders exist, not on position: for example, 2 folders
        // and 5 songs gives TYPE_FOLDER at positions 0 and 1, and a count of 2.
        return if (listFolder.size > 0) {
            ViewType.TYPE_FOLDER.type
        } else {
            ViewType.TYPE_SONG.type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FolderHolder) {
            val folder = listFolder[position]
            holder.bind(folder)

            // Reading the stored pin state on every bind keeps a recycled holder from showing the
            // icon of its previous folder.
            if (mPinFolderDao?.isPinFolder(folder) == true) {
                holder.ivPin.setImageResource(R.drawable.ic_pinned)
            } else {
                holder.ivPin.setImageResource(R.drawable.ic_pin)
            }
            // The position is captured at bind time, so listeners receive the index the row had
            // when it was last bound.
            holder.itemView.setOnClickListener {
                listener?.onFolderClick(folder, position)
            }
            holder.btnMore.setOnClickListener {
                listener?.onFolderMoreClick(folder, position)
            }
            // Toggles the stored pin and swaps the icon in place, then tells the listener which
            // folder changed.
            holder.ivPin.setSafeOnClickListener {
                if (mPinFolderDao?.isPinFolder(folder) == true) {
                    mPinFolderDao?.deletePinFolder(folder)
                    holder.ivPin.setImageResource(R.drawable.ic_pin)
                } else {
                    mPinFolderDao?.insertPinFolder(folder)
                    holder.ivPin.setImageResource(R.drawable.ic_pinned)
                }
                listener?.onPinFolderClick(folder)
            }
        } else if (holder is SongHolder) {
            val song = listSong[position]
            song?.let {
                holder.bind(song)
            }
            // Song rows in this adapter offer no more-options button.
            holder.btnMore.isGone = true
            holder.itemView.setOnClickListener {
                listener?.let { listener ->
                    listSong[position]?.let { listener.onSongClick(it, position) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each call replaces the helper and DAO fields with new instances, so pin reads and writes
        // from any row go through the latest pair.
        val helper = PinFolderHelper(context)
        mPinFolderHelper = helper
        mPinFolderDao = PinFolderDao(helper)
        return if (viewType == ViewType.TYPE_FOLDER.type) {
            FolderHolder(context, inflater, parent)
        } else {
            SongHolder(context, inflater, parent)
        }
    }

    override fun getItemCount(): Int {
        return if (listFolder.size > 0) listFolder.size else listSong.size
    }

    /**
     * Removes from listFolder only when the position falls inside it, and sends the removal notice
     * in every case.
     */
    fun removeItem(position: Int) {
        if (position < listFolder.size) listFolder.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Both lists are cleared first, so a null argument leaves that list empty, and passing any
     * folders hides the songs given alongside them.
     */
    fun setData(listPlayListMap: ArrayList<Folder>?, listSongMap: ArrayList<Song>?) {
        listSong.clear()
        listFolder.clear()
        listPlayListMap?.let {
            listFolder.addAll(listPlayListMap)
        }
        listSongMap?.let { listSong.addAll(listSongMap) }
        notifyDataSetChanged()
    }
}
