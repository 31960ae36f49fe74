/*
 * Shows the albums, artists or folders on the device so the user can pick one and go on to
 * AddSongsActivity, which adds that item's songs to a playlist. A caller starts it through one of
 * the companion start helpers, which put the browse type, playlist id and playlist name into the
 * intent. initView reads those extras, builds the adapter and starts loadData, which hands this
 * activity to a loader listener. setDataRecycleView then pushes the shared listData into the list.
 * The sort popups sort or reverse listData in place and hand it back to the adapter, while search
 * filtering happens inside the adapter and updateCount refreshes the title count after each
 * change. adapter is lateinit, so initView must run before updateCount or any search or sort
 * handler.
 */
package com.ak41.mp3playerx.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.BrowseDataSongAdapter
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.data.loader.AlbumLoader
import com.ak41.mp3playerx.data.loader.ArtistLoader
import com.ak41.mp3playerx.data.loader.ScanningFolderAsync
import com.ak41.mp3playerx.data.model.Album
import com.ak41.mp3playerx.data.model.Artist
import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.databinding.ActivityShowDataAddPlaylistBinding
import com.ak41.mp3playerx.extension.Extensions
import com.ak41.mp3playerx.extension.gone
import com.ak41.mp3playerx.extension.visible
import com.ak41.mp3playerx.utils.Constants
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.ak41.mp3playerx.utils.SortUtils
import com.ak41.mp3playerx.utils.volxfastscroll.Volx
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

/**
 * One screen serves three browse modes, and typeLoadData decides which loader, title, sort popup
 * and click cast apply.
 */
class ShowDataAddToPlaylistActivity :
    BaseActivityNew<ActivityShowDataAddPlaylistBinding>() {

    /**
     * Assigned only in initView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BrowseDataSongAdapter
    /**
     * Stays null until the first setDataRecycleView call builds it, and later calls only notify it
     * of new data.
     */
    private var volx: Volx? = null
    /**
     * Holds one of the KEY_TYPE_LOAD_* values, and initView falls back to the album value when the
     * intent lacks the extra.
     */
    private var typeLoadData: String = ""
    /**
     * Passed unchanged to AddSongsActivity, and is empty when the intent has no "playlist_name"
     * extra.
     */
    private var namePlaylist = ""
    /**
     * Passed unchanged to AddSongsActivity, and is empty when the intent has no "playlist_id"
     * extra.
     */
    private var playlistID = ""

    /**
     * KEY_TYPE_LOAD_DATA is the extra name, and the other three constants are the values it may
     * carry.
     */
    companion object {
        const val KEY_TYPE_LOAD_DATA = "type_load_data"
        const val KEY_TYPE_LOAD_ALBUM = "type_load_album"
        const val KEY_TYPE_LOAD_ARTIST = "type_load_artist"
        const val KEY_TYPE_LOAD_FOLDER = "type_load_folder"

        /**
         * The extra names "playlist_id" and "playlist_name" must match the names initView reads
         * back.
         */
        fun startBrowseAlbum(context: Context, playlistName:String, playlistID: String) {
            context.startActivity(Intent(context, ShowDataAddToPlaylistActivity::class.java).apply {
                putExtra(KEY_TYPE_LOAD_DATA, KEY_TYPE_LOAD_ALBUM)
                putExtra("playlist_id", playlistID)
                putExtra("playlist_name", playlistName)
            })
        }

        /**
         * Same as startBrowseAlbum but with the artist type, so the artist loader and artist sort
         * popup are used.
         */
        fun startBrowseArtist(context: Context, playlistName:String, playlistID: String) {
            context.startActivity(Intent(context, ShowDataAddToPlaylistActivity::class.java).apply {
                putExtra(KEY_TYPE_LOAD_DATA, KEY_TYPE_LOAD_ARTIST)
                putExtra("playlist_id", playlistID)
                putExtra("playlist_name", playlistName)
            })
        }

        /**
         * Same as startBrowseAlbum but with the folder type, for which the sort icon is hidden and
         * no sort popup exists.
         */
        fun startBrowseFolder(context: Context, playlistName:String, playlistID: String) {
            context.startActivity(Intent(context, ShowDataAddToPlaylistActivity::class.java).apply {
                putExtra(KEY_TYPE_LOAD_DATA, KEY_TYPE_LOAD_FOLDER)
                putExtra("playlist_id", playlistID)
                putExtra("playlist_name", playlistName)
            })
        }
    }

    /**
     * Hides the soft keyboard tied to the search field's window, and flag 0 adds no extra
     * conditions.
     */
    private fun closeKeyboard() {
        val inputMethodManager: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }

    /**
     * Holds Album, Artist or Folder items according to typeLoadData, hence the element type Any.
     * The sort handlers cast it to a typed list, and that cast is unchecked.
     */
    var listData: ArrayList<Any> = arrayListOf()

    /**
     * Does nothing while bindingNullable is null. Otherwise it gives the adapter the current
     * listData, attaches a fresh layout manager and the adapter, and refreshes the count. The
     * fast-scroll helper is built on the first call and notified on every later one.
     */
    fun setDataRecycleView() {
        bindingNullable?.let { binding ->
            adapter.updateList(listData)
            val mLayoutManager = LinearLayoutManager(this)
            binding.rvList.layoutManager = mLayoutManager
            binding.rvList.setHasFixedSize(true)
            binding.rvList.adapter = adapter
            // Runs after updateList so adapter.itemCount already counts the new list.
            updateCount()
            volx?.let {
                it.notifyValueDataChanged()
            } ?: kotlin.run {
                volx = Volx.Builder()
                    .setUserRecyclerView(binding.rvList)
                    .setParentLayout(binding.parentLayout)
                    .build()
            }
        }
    }

    /**
     * Called right after the search field is made visible and focused, so the keyboard has a
     * focused target.
     */
    private fun showKeyboard() {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Opens a half-screen-wide popup for album sorting with the radio buttons preset from saved
     * preferences. Changing either group saves the choice, reorders listData in place, refreshes
     * the adapter and closes the popup.
     */
    @SuppressLint("InflateParams")
    private fun showSortAlbumPopup() {
        val inflater: LayoutInflater =
            this.layoutInflater
        val popupView: View = inflater.inflate(R.layout.popup_sort_album, null)
        val dm = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = RelativeLayout.LayoutParams.WRAP_CONTENT


        // create a focusable PopupWindow with the given layout and correct size
        val pw = PopupWindow(popupView, width / 2, height, true)
        pw.isTouchable = true
        pw.isOutsideTouchable = true
        pw.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
        // show the popup window
        pw.showAtLocation(binding.ivSort, Gravity.TOP, 1000, 0)
        val sortBy: RadioGroup = popupView.findViewById(R.id.rgSortBy)
        val sortByAlbum: RadioButton = popupView.findViewById(R.id.sort_by_album)
        val sortByTracks: RadioButton = popupView.findViewById(R.id.sort_by_number_of_tracks)
        val sortByYear: RadioButton = popupView.findViewById(R.id.sort_by_year_of_release)
        val sortByArtist: RadioButton = popupView.findViewById(R.id.sort_by_artist)
        val sortOrder: RadioGroup = popupView.findViewById(R.id.rgOrderBy)
        val orderAsc: RadioButton = popupView.findViewById(R.id.sort_order_asc)
        val orderDesc: RadioButton = popupView.findViewById(R.id.sort_order_desc)

        // If the stored key matches none of the four constants, no sort-field button starts
        // checked.
        val sortKey = PreferenceUtils.getInstance(this)
            .getString(Constants.KEY_SORT_BY_TAB_ALBUM)

        // These presets run before the listeners are attached further down, so checking a button
        // here does not trigger a sort.
        if (Constants.KEY_SORT_BY_ALBUM == sortKey) {
            sortByAlbum.isChecked = true
        } else if (Constants.KEY_SORT_BY_NUMBER_OF_TRACKS == sortKey) {
            sortByTracks.isChecked = true
        } else if (Constants.KEY_SORT_BY_YEAR_OF_RELEASE == sortKey) {
            sortByYear.isChecked = true
        } else if (Constants.KEY_SORT_BY_ARTIST == sortKey) {
            sortByArtist.isChecked = true
        }
        val sortOrderKey = PreferenceUtils.getInstance(this)
            .getString(Constants.KEY_SORT_ORDER_TAB_ALBUM)
        // contains is called on the constant with the stored value, so a stored value that is a
        // substring of the ascending constant selects ascending first.
        if (Constants.KEY_SORT_ORDER_BY_ASCENDING.contains(sortOrderKey!!)) {
            orderAsc.isChecked = true
        } else if (Constants.KEY_SORT_ORDER_BY_DESCENDING.contains(sortOrderKey)) {
            orderDesc.isChecked = true
        }

        // Saves the chosen order, then simply reverses listData instead of sorting again, which
        // assumes the list is already in the opposite order. For example [A, B, C] becomes [C, B,
        // A].
        fun doOnchangeOderSortBy(
            activity: ShowDataAddToPlaylistActivity,
            sortOrder: RadioGroup
        ) {
            when (sortOrder.checkedRadioButtonId) {
                R.id.sort_order_asc -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_ORDER_TAB_ALBUM,
                        Constants.KEY_SORT_ORDER_BY_ASCENDING
                    )
                }
                R.id.sort_order_desc -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_ORDER_TAB_ALBUM,
                        Constants.KEY_SORT_ORDER_BY_DESCENDING
                    )
                }
            }
            activity.listData.let {
                it.reverse()
            }
            // The adapter must receive the list again after the in-place reverse to show the new
            // order.
            activity.adapter.updateList(activity.listData)
        }

        // Reads the checked sort field, saves it under the album sort key and asks SortUtils to
        // sort listData with that field and order. Any return value is ignored, and listData is
        // then handed to the adapter as it is.
        fun doOnchangeSortBy(
            activity: ShowDataAddToPlaylistActivity,
            sortBy: RadioGroup,
            sortAlbumOrder: RadioGroup
        ) {
            val sortKey = sortBy.checkedRadioButtonId
            // The order is passed as the checked button's position among the group's children.
            // When nothing is checked, checkedRadioButtonId is -1, findViewById gives null and
            // indexOfChild returns -1.
            val sortOrderId = sortAlbumOrder.indexOfChild(
                sortAlbumOrder.findViewById(
                    sortAlbumOrder.checkedRadioButtonId
                )
            )

            when (sortKey) {
                R.id.sort_by_album -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_BY_TAB_ALBUM,
                        Constants.KEY_SORT_BY_ALBUM
                    )
                    SortUtils.sortTabAlbum(
                        activity.listData as ArrayList<Album>,
                        Constants.KEY_SORT_BY_ALBUM,
                        sortOrderId
                    )
                }
                R.id.sort_by_artist -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_BY_TAB_ALBUM,
                        Constants.KEY_SORT_BY_ARTIST
                    )
                    SortUtils.sortTabAlbum(
                        activity.listData as ArrayList<Album>,
                        Constants.KEY_SORT_BY_ARTIST,
                        sortOrderId
                    )
                }
                R.id.sort_by_number_of_tracks -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_BY_TAB_ALBUM,
                        Constants.KEY_SORT_BY_NUMBER_OF_TRACKS
                    )
                    SortUtils.sortTabAlbum(
                        activity.listData as ArrayList<Album>,
                        Constants.KEY_SORT_BY_NUMBER_OF_TRACKS,
                        sortOrderId
                    )
                }
                R.id.sort_by_year_of_release -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_BY_TAB_ALBUM,
                        Constants.KEY_SORT_BY_YEAR_OF_RELEASE
                    )
                    SortUtils.sortTabAlbum(
                        activity.listData as ArrayList<Album>,
                        Constants.KEY_SORT_BY_YEAR_OF_RELEASE,
                        sortOrderId
                    )
                }
            }
            activity.adapter.updateList(activity.listData)
        }

        // Every change in either group runs at most one handler and then dismisses the popup, so
        // each popup applies one change.
        sortBy.setOnCheckedChangeListener { _, _ ->
            doOnchangeSortBy(
                this,
                sortBy = sortBy,
                sortAlbumOrder = sortOrder
            )
            pw.dismiss()
        }
        sortOrder.setOnCheckedChangeListener { _, _ ->
            doOnchangeOderSortBy(this, sortOrder)
            pw.dismiss()
        }
    }

    /**
     * Works like showSortAlbumPopup but offers two fields and stores its choices under the artist
     * preference keys.
     */
    @SuppressLint("InflateParams")
    private fun showSortArtistPopup() {
        val inflater: LayoutInflater =
            this.layoutInflater
        val popupView: View = inflater.inflate(R.layout.popup_sort_artist, null)
        val dm = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = RelativeLayout.LayoutParams.WRAP_CONTENT


        // create a focusable PopupWindow with the given layout and correct size
        val pw = PopupWindow(popupView, width / 2, height, true)
        pw.isTouchable = true
        pw.isOutsideTouchable = true
        pw.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
        // show the popup window
        pw.showAtLocation(binding.ivSort, Gravity.TOP, 1000, 0)
        val sortBy: RadioGroup = popupView.findViewById(R.id.rgSortBy)
        val sortByArtist: RadioButton = popupView.findViewById(R.id.sort_by_artist)
        val sortByNumber: RadioButton = popupView.findViewById(R.id.sort_by_number)
        val sortOrder: RadioGroup = popupView.findViewById(R.id.rgOrderBy)
        val orderAsc: RadioButton = popupView.findViewById(R.id.sort_order_asc)
        val orderDesc: RadioButton = popupView.findViewById(R.id.sort_order_desc)

        // When the stored key matches neither constant, both sort-field buttons stay unchecked.
        val sortKey = PreferenceUtils.getInstance(this)
            .getString(Constants.KEY_SORT_BY_TAB_ARTIST)

        if (Constants.KEY_SORT_BY_ARTIST == sortKey) {
            sortByArtist.isChecked = true
        } else if (Constants.KEY_SORT_BY_NUMBER_OF_TRACKS == sortKey) {
            sortByNumber.isChecked = true
        }

        val sortOrderKey = PreferenceUtils.getInstance(this)
            .getString(Constants.KEY_SORT_ORDER_TAB_ARTIST)
        // The same substring check as the album popup, here on the artist order key.
        if (Constants.KEY_SORT_ORDER_BY_ASCENDING.contains(sortOrderKey!!)) {
            orderAsc.isChecked = true
        } else if (Constants.KEY_SORT_ORDER_BY_DESCENDING.contains(sortOrderKey)) {
            orderDesc.isChecked = true
        }

        // Saves the artist order and reverses listData in place, relying on the list currently
        // being in the opposite order.
        fun doOnchangeOderSortBy(
            activity: ShowDataAddToPlaylistActivity,
            sortOrder: RadioGroup
        ) {
            when (sortOrder.checkedRadioButtonId) {
                R.id.sort_order_asc -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_ORDER_TAB_ARTIST,
                        Constants.KEY_SORT_ORDER_BY_ASCENDING
                    )
                }
                R.id.sort_order_desc -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_ORDER_TAB_ARTIST,
                        Constants.KEY_SORT_ORDER_BY_DESCENDING
                    )
                }
            }
            activity.listData.let {
                it.reverse()
            }
            activity.adapter.updateList(activity.listData)
        }

        // Maps the checked button to a field constant, saves it and sorts listData through
        // SortUtils.sortTabArtist, using the order group's child index as the order.
        fun doOnchangeSortBy(
            activity: ShowDataAddToPlaylistActivity,
            sortBy: RadioGroup,
            sortAlbumOrder: RadioGroup
        ) {
            val sortKey = sortBy.checkedRadioButtonId
            val sortOrderId = sortAlbumOrder.indexOfChild(
                sortAlbumOrder.findViewById(
                    sortAlbumOrder.checkedRadioButtonId
                )
            )

            when (sortKey) {
                R.id.sort_by_artist -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_BY_TAB_ARTIST,
                        Constants.KEY_SORT_BY_ARTIST
                    )
                    SortUtils.sortTabArtist(
                        activity.listData as ArrayList<Artist>,
                        Constants.KEY_SORT_BY_ARTIST,
                        sortOrderId
                    )
                }
                // The sort_by_number button is saved as KEY_SORT_BY_NUMBER_OF_TRACKS, the same
                // constant the preset check above looks for.
                R.id.sort_by_number -> {
                    PreferenceUtils.getInstance(activity).putString(
                        Constants.KEY_SORT_BY_TAB_ARTIST,
                        Constants.KEY_SORT_BY_NUMBER_OF_TRACKS
                    )
                    SortUtils.sortTabArtist(
                        activity.listData as ArrayList<Artist>,
                        Constants.KEY_SORT_BY_NUMBER_OF_TRACKS,
                        sortOrderId
                    )
                }
            }
            activity.adapter.updateList(activity.listData)
        }

        // Listeners are attached after the presets so that restoring the saved state does not
        // re-sort the list.
        sortBy.setOnCheckedChangeListener { _, _ ->
            doOnchangeSortBy(
                this,
                sortBy = sortBy,
                sortAlbumOrder = sortOrder
            )
            pw.dismiss()
        }
        sortOrder.setOnCheckedChangeListener { _, _ ->
            doOnchangeOderSortBy(this, sortOrder)
            pw.dismiss()
        }
    }

    /**
     * Builds the header from the mode's title plus the adapter's current item count, for example
     * the album title followed by " (12)" when 12 albums are shown. An unknown mode gives just "
     * (12)".
     */
    private fun updateCount() {
        val titleName = when (typeLoadData) {
            KEY_TYPE_LOAD_ALBUM -> {
                getString(R.string.tit_album)
            }
            KEY_TYPE_LOAD_ARTIST -> {
                getString(R.string.tit_artist)
            }
            KEY_TYPE_LOAD_FOLDER -> {
                getString(R.string.tit_folder)
            }
            else -> {
                ""
            }
        }
        // Uses itemCount, so after a search the number shown is the filtered count, not the size
        // of listData.
        binding.tvCount.text = titleName + " (" + adapter.itemCount + ")"
    }

    /**
     * Wires the back, search, close and sort controls; the handlers rely on the adapter created in
     * initView.
     */
    override fun initAction() {
        binding.ivBack.setSafeOnClickListener {
            pressBack()
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Shows the close icon only while there is text. An empty field restores the adapter's
            // full list, and any other text filters it; the count is refreshed either way.
            override fun afterTextChanged(s: Editable) {
                val txt: String = binding.edtSearch.text.toString()
                if (txt.isNotEmpty()) {
                    binding.ivClose.visible()
                } else {
                    binding.ivClose.gone()
                }
                if (txt.isEmpty())
                    adapter.setFullList()
                else
                    adapter.filterSearch(txt)
                updateCount()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        // Enters search mode by swapping the name and search icon for the focused text field and
        // opening the keyboard.
        binding.ivSearch.setSafeOnClickListener {
            with(binding) {
                edtSearch.visible()
                edtSearch.requestFocus()
                ivSearch.gone()
                tvName.gone()
                showKeyboard()
            }
        }
        // Goes through pressBack, so while the search field is shown this leaves search mode
        // instead of closing the screen.
        binding.ivClose.setSafeOnClickListener {
            pressBack()
        }
        // Only album and artist modes open a popup; folder mode does nothing here, and initView
        // also hides the icon.
        binding.ivSort.setSafeOnClickListener {
            when (typeLoadData) {
                KEY_TYPE_LOAD_ALBUM -> {
                    showSortAlbumPopup()
                }
                KEY_TYPE_LOAD_ARTIST -> {
                    showSortArtistPopup()

                }
                KEY_TYPE_LOAD_FOLDER -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Reads the mode and playlist extras with fallbacks, builds the adapter and its click handler,
     * then starts loading.
     */
    override fun initView() {
        typeLoadData = intent.getStringExtra(KEY_TYPE_LOAD_DATA) ?: KEY_TYPE_LOAD_ALBUM
        namePlaylist = intent.getStringExtra("playlist_name") ?: ""
        playlistID = intent.getStringExtra("playlist_id") ?: ""

        // The item is cast to the type matching typeLoadData and sent under its own extra key,
        // along with the playlist id and name. A mode outside the three values launches nothing.
        adapter = BrowseDataSongAdapter(typeLoadData) { item ->
            when (typeLoadData) {
                KEY_TYPE_LOAD_ALBUM -> {
                    val albumData = item as Album
                    val intent = Intent(this, AddSongsActivity::class.java)
                    intent.putExtra("album_data", albumData)
                    intent.putExtra("playlist_id", playlistID)
                    intent.putExtra("playlist_name", namePlaylist)
                    startActivity(intent)
                }
                KEY_TYPE_LOAD_ARTIST -> {
                    val artistData = item as Artist
                    val intent = Intent(this, AddSongsActivity::class.java)
                    intent.putExtra("artist_data", artistData)
                    intent.putExtra("playlist_id", playlistID)
                    intent.putExtra("playlist_name", namePlaylist)
                    startActivity(intent)
                }
                KEY_TYPE_LOAD_FOLDER -> {
                    val folderData = item as Folder
                    val intent = Intent(this, AddSongsActivity::class.java)
                    intent.putExtra("folder_data", folderData)
                    intent.putExtra("playlist_id", playlistID)
                    intent.putExtra("playlist_name", namePlaylist)
                    startActivity(intent)
                }
            }
        }
        // Loading starts only after the adapter exists, because the adapter is needed when the
        // data is shown.
        loadData()
        // Folder mode has no sort popup, so the sort icon is hidden.
        if (typeLoadData == KEY_TYPE_LOAD_FOLDER) {
            binding.ivSort.gone()
        }

    }

    /**
     * While the search field is shown, this exits search mode and restores the header. Otherwise
     * it closes the activity.
     */
    override fun pressBack() {
        binding.let {
            if (it.edtSearch.isShown) {
                it.edtSearch.gone()
                it.ivClose.gone()
                it.ivSearch.visible()
                closeKeyboard()
                // Clearing the text fires afterTextChanged, which restores the full list, hides
                // the close icon and resets the count.
                it.edtSearch.setText("")
                it.tvName.visible()
            } else finish()
        }
    }

    /**
     * The base class uses this to inflate the layout for the binding.
     */
    override fun getViewBinding() = ActivityShowDataAddPlaylistBinding.inflate(layoutInflater)

    /**
     * Runs the loader for the current mode through Extensions.launchIO. Albums and artists call
     * loadInBackground directly, while folders call execute on ScanningFolderAsync. Each loader
     * gets a listener built with this activity, and none of these branches touches listData.
     */
    private fun loadData() {
        Extensions.launchIO {
            when (typeLoadData) {
                KEY_TYPE_LOAD_ALBUM -> {
                    AlbumLoader(
                        this@ShowDataAddToPlaylistActivity,
                        ShowDataAddToPlaylistActivityAlbumLoadListener(this@ShowDataAddToPlaylistActivity)
                    ).loadInBackground()
                }
                KEY_TYPE_LOAD_ARTIST -> {
                    ArtistLoader(
                        this@ShowDataAddToPlaylistActivity,
                        ShowDataAddToPlaylistActivityArtistLoadListener(this@ShowDataAddToPlaylistActivity)
                    ).loadInBackground()
                }
                KEY_TYPE_LOAD_FOLDER -> {
                    ScanningFolderAsync(
                        this@ShowDataAddToPlaylistActivity,
                        ShowDataAddToPlaylistActivityFolderScanListener(this@ShowDataAddToPlaylistActivity)
                    ).execute()
                }
            }
        }
    }
}
