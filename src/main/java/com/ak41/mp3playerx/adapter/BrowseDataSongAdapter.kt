/*
 * Shows a searchable list of folders, artists or albums in one shared item layout, picking the
 * model type from the typeData string given at construction. updateList sets the shown list and
 * keeps a separate copy of its contents. filterSearch rebuilds the shown list from that copy and
 * stores the query, which binding then highlights in each name. setFullList restores the copy.
 * Clicks pass the bound model object to onClickItem, and the fast-scroll interfaces read names
 * from the currently shown items.
 */
package com.ak41.mp3playerx.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseApplication
import com.ak41.mp3playerx.data.model.Album
import com.ak41.mp3playerx.data.model.Artist
import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.databinding.ItemArtistBinding
import com.ak41.mp3playerx.extension.gone
import com.ak41.mp3playerx.utils.volxfastscroll.IVolxAdapter
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller
import com.example.musicplayer.base.BaseAdapter
import com.example.musicplayer.base.BaseViewHolder
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import java.util.Locale

class BrowseDataSongAdapter(private var typeData: String, private var onClickItem: (Any) -> Unit) :
    BaseAdapter<Any>(), RecyclerViewFastScroller.BubbleTextGetter, IVolxAdapter<String> {

    /**
     * Unfiltered items from the last updateList call. filterSearch and setFullList rebuild
     * itemList from this list, so its contents must not be cleared between searches.
     */
    private val lstAudioClone = arrayListOf<Any>()
    /**
     * Current search query. An empty value means getSpannable adds no highlight.
     */
    private var mTextSearch: String = ""
    private var highlight: TextAppearanceSpan? = null

    /**
     * Builds the span once and reuses it for every row. A size of -1 keeps the view's own text
     * size. The single empty state set matches every view state, so the accent colour always
     * applies.
     */
    private fun getHighlight(): TextAppearanceSpan? {
        if (highlight == null) {
            val array = arrayOf(IntArray(0))
            val colors = intArrayOf(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.colorAccent
                )
            )
            val colorStateList = ColorStateList(array, colors)
            highlight = TextAppearanceSpan(
                null,
                Typeface.BOLD,
                -1,
                colorStateList,
                null
            )
        }
        return highlight
    }

    private fun getSpannable(text: String): Spannable {
        val string = if (TextUtils.isEmpty(text)) "" else text
        val spannableString = SpannableString(string)
        if (!TextUtils.isEmpty(mTextSearch)) {
            // Matching ignores case and uses the last occurrence. For example, a name of "Rock
            // Rock" and a query of "rock" highlight characters 5 to 9.
            val indexOf = string.uppercase(Locale.getDefault())
                .lastIndexOf(mTextSearch.uppercase(Locale.getDefault()))
            // When the query is not found, the name is returned without a span.
            if (indexOf != -1) {
                spannableString.setSpan(
                    getHighlight(), indexOf, mTextSearch.length + indexOf,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemArtistBinding
        // The more button is hidden for every data type.
        binding.imvMoreArtist.gone()

        // The cast in each branch must match typeData, or it throws ClassCastException. An
        // unrecognised typeData binds nothing, so the row keeps whatever text it already had.
        when (typeData) {
            "type_load_folder" -> {
                val folder = itemList[position] as Folder
                binding.tvName.text = getSpannable(folder.name.toString())
                // Folders show their path where the other types show a song count.
                binding.tvCountSong.text = folder.path
                holder.itemView.setSafeOnClickListener {
                    onClickItem(folder)
                }
            }

            "type_load_artist" -> {
                val artist = itemList[position] as Artist
                binding.tvName.text = getSpannable(artist.name)
                binding.tvCountSong.text =
                    "${artist.trackCount} ${binding.tvCountSong.context.getString(R.string.songs)}"
                holder.itemView.setSafeOnClickListener {
                    onClickItem(artist)
                }
            }

            "type_load_album" -> {
                val album = itemList[position] as Album
                binding.tvName.text = getSpannable(album.albumName)
                binding.tvCountSong.text =
                    "${album.trackCount} ${binding.tvCountSong.context.getString(R.string.songs)}"
                holder.itemView.setSafeOnClickListener {
                    onClickItem(album)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            ItemArtistBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Removes the item only from the shown list. lstAudioClone still holds it, so a later
     * filterSearch or setFullList brings it back.
     */
    fun removeAt(position: Int) {
        itemList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows from the removed position onward so that they show their new positions.
        notifyItemRangeChanged(position, itemList.size)
    }

    fun setFullList() {
        // Clearing the query removes the highlight when rows are bound again.
        mTextSearch = ""
        itemList.clear()
        itemList.addAll(lstAudioClone)
        notifyDataSetChanged()
    }

    fun updateList(list: ArrayList<Any>) {
        // The shown list becomes the passed list itself, while lstAudioClone gets its own copy of
        // the contents.
        itemList = list
        lstAudioClone.clear()
        lstAudioClone.addAll(list)
        notifyDataSetChanged()
    }

    fun filterSearch(text: String) {
        mTextSearch = text
        itemList.clear()
        // An empty query leaves the shown list empty rather than full. Call setFullList to show
        // every item again.
        if (!TextUtils.isEmpty(mTextSearch)) {
            lstAudioClone.forEach {
                when (typeData) {
                    "type_load_folder" -> {
                        val folder = it as Folder
                        // A folder with a null name never matches.
                        if (folder.name?.uppercase(Locale.getDefault())
                                ?.contains(text.uppercase(Locale.getDefault())) == true
                        ) {
                            itemList.add(it)
                        }
                    }

                    "type_load_artist" -> {
                        val artist = it as Artist
                        if (artist.name.uppercase(Locale.getDefault()).contains(text.uppercase(Locale.getDefault()))) {
                            itemList.add(it)
                        }
                    }

                    "type_load_album" -> {
                        val album = it as Album
                        if (album.albumName.uppercase(Locale.getDefault()).contains(text.uppercase(Locale.getDefault()))) {
                            itemList.add(it)
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first character of the shown item's name. A null folder name gives an empty
     * string. Any typeData other than folder or artist is read as Album here, whereas
     * onBindViewHolder and getList skip unknown types.
     */
    override fun getTextToShowInBubble(pos: Int): String {
        return when (typeData) {
            "type_load_folder" -> {
                val data = (itemList[pos] as Folder)
                data.name?.get(0)?.toString() ?: ""
            }

            "type_load_artist" -> {
                val data = (itemList[pos] as Artist)
                data.name[0].toString()
            }

            else -> {
                val data = (itemList[pos] as Album)
                data.albumName[0].toString()
            }
        }
    }

    /**
     * Collects names in the same order as the shown list, skipping null folder names. An
     * unrecognised typeData gives an empty list.
     */
    override fun getList(): List<String> {
        val list = arrayListOf<String>()
        itemList.forEach {
            when (typeData) {
                "type_load_folder" -> {
                    val data = it as Folder
                    data.name?.let { list.add(it) }
                }

                "type_load_artist" -> {
                    val data = it as Artist
                    data.name?.let { list.add(it) }
                }

                "type_load_album" -> {
                    val data = it as Album
                    data.albumName?.let { list.add(it) }
                }
            }
        }
        return list
    }
}
