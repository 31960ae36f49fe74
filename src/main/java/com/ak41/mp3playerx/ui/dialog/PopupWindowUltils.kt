/*
 * Builds and shows the popup windows for a music player: adding several songs to a playlist,
 * choosing the lyrics size, choosing the repeat and play-order mode, the player's "more" menu, and
 * choosing the time range for recently added songs. Each show method inflates a layout and creates
 * a focusable PopupWindow sized to a fraction of the screen width, then stores it in mPopupWindow.
 * It pre-checks radio buttons from a value in PreferenceUtils, writes the user's pick back under
 * the same key, invokes the caller's callback and dismisses the popup. Every show method
 * overwrites the one shared mPopupWindow field, so that field only refers to the popup created
 * last.
 */
package com.ak41.mp3playerx.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.RadioGroup.OnCheckedChangeListener
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.AddPlaylistSongAdapter
import com.ak41.mp3playerx.bus.UpdatePlaylist
import com.ak41.mp3playerx.data.model.Favorite
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.database.FavoriteDao
import com.ak41.mp3playerx.database.FavoriteSqliteHelper
import com.ak41.mp3playerx.database.SongListDao
import com.ak41.mp3playerx.database.SongListSqliteHelper
import com.ak41.mp3playerx.databinding.PopupMorePlayerBinding
import com.ak41.mp3playerx.databinding.PopupSelectLoopBinding
import com.ak41.mp3playerx.databinding.PopupSelectSizeLyricsBinding
import com.ak41.mp3playerx.databinding.PopupSelectTimeRecentlyAddedBinding
import com.ak41.mp3playerx.enumvalue.RecentlyAddedType
import com.ak41.mp3playerx.extension.shortVibrate
import com.ak41.mp3playerx.extension.visible
import com.ak41.mp3playerx.listener.OnAddFavoriteClickListener
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import org.greenrobot.eventbus.EventBus

class PopupWindowUltils {

    /**
     * Replaced by each show method. The more-player click helpers receive this whole instance, so
     * through it they reach whichever popup was shown last.
     */
    internal var mPopupWindow: PopupWindow? = null

    /**
     * Drops a list of the user's playlists below the anchor view. Tapping a row inserts every song
     * in listSongs into that playlist, shows a toast with the number added, posts UpdatePlaylist
     * and closes the popup. "Create playlist" hands control back to the caller through
     * onCreatePlaylist.
     */
    fun showPopupPlushMultiSelectSong(
        listSongs: ArrayList<Song>,
        view: View,
        onCreatePlaylist: () -> Unit
    ) {
        val ctx: Context = view.context
        // These counters live in the enclosing function, not in the click listener, so they would
        // keep adding up across clicks. In practice each popup handles only one playlist click,
        // because that click dismisses the popup.
        var countSongsAdded = 0
        var countSongNotAdded = 0
        val favoriteSqliteHelper = FavoriteSqliteHelper(ctx)
        val favoriteDao = FavoriteDao(ctx, favoriteSqliteHelper)
        val layoutInflater = LayoutInflater.from(ctx)
        val popupView = layoutInflater.inflate(R.layout.dialog_add_to_playlist, null)
        val widthScreen: Int = ctx.resources.displayMetrics.widthPixels
        // The width is three quarters of the screen, for example 1080 px * 3 / 4 = 810 px. The
        // height wraps the content, and the fourth argument makes the popup focusable.
        mPopupWindow = PopupWindow(popupView, widthScreen * 3 / 4, WRAP_CONTENT, true).apply {
            this.isTouchable = true
        }
        mPopupWindow?.isOutsideTouchable = true

        // The popup is shown before the listeners and adapter are wired. This works because the
        // views below are the same objects already inside popupView.
        mPopupWindow?.showAsDropDown(view)
        val tvFavorite: TextView = popupView.findViewById<TextView>(R.id.tvFavorite)!!
        val tvCreatePlaylist: TextView = popupView.findViewById<TextView>(R.id.tvCreatePlaylist)!!
        val rvPlaylist: RecyclerView = popupView.findViewById<RecyclerView>(R.id.rvPlaylist)!!
        // This row only closes the popup; no songs are added from here.
        tvFavorite.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        // The callback runs before the dismiss, so the caller can open its create-playlist UI
        // while this popup is still attached.
        tvCreatePlaylist.setOnClickListener {
            onCreatePlaylist.invoke()
            mPopupWindow?.dismiss()
        }

        // The playlists are read once when the popup opens. Adapter positions index straight into
        // this same list, so position 0 means the first favorite returned here.
        val listFavoriteWithoutDefault: ArrayList<Favorite> =
            favoriteDao.getAllFavoriteWithoutDefault()
        val addPlaylistSongAdapter =
            AddPlaylistSongAdapter(ctx, listFavoriteWithoutDefault, object :
                OnAddFavoriteClickListener {
                override fun onItemFavoriteClick(position: Int) {
                    val favoriteNew: Favorite =
                        listFavoriteWithoutDefault.get(position)
                    // The playlist's favorite_id selects which song table SongListSqliteHelper
                    // opens, so each playlist is stored through its own helper.
                    val genre_id: String = favoriteNew.favorite_id
                    val favoriteDetailSqliteHelper =
                        SongListSqliteHelper(ctx, genre_id)
                    val songListDao: SongListDao = SongListDao(favoriteDetailSqliteHelper)
                    for (song in listSongs) {
                        val id = songListDao.insertFavoriteSong(song)
                        // A return of -1L counts as not added, and any other id counts as added.
                        // For example, 5 songs where 2 return -1L give countSongsAdded = 3 and
                        // countSongNotAdded = 2.
                        if (id == -1L) {
                            countSongNotAdded += 1
                        } else {
                            countSongsAdded += 1
                        }
                    }

                    // Only the added count is shown, followed by the localized "added to playlist"
                    // text, for example "3 " + that string.
                    Toast.makeText(
                        ctx,
                        countSongsAdded.toString() + " " + ctx.getString(R.string.noti_song_added_to_playlist),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Broadcast on the default EventBus so that subscribers can reload their
                    // playlist data after the inserts.
                    EventBus.getDefault().post(UpdatePlaylist("UPDATE"))
                    mPopupWindow?.dismiss()
                }
            })
        rvPlaylist.layoutManager = LinearLayoutManager(ctx)
        rvPlaylist.setHasFixedSize(true)
        rvPlaylist.adapter = addPlaylistSongAdapter
    }

    /**
     * Lets the user pick one of five lyric sizes, stored as 0 to 4 under "size_lyrics". The chosen
     * value is passed to onSelectSize.
     */
    fun showPopupChangeSizeLyrics(view: View, onSelectSize: (sizeLyrics: Int) -> Unit) {
        val ctx: Context = view.context
        val preferenceUtils = PreferenceUtils.getInstance(ctx)
        val popupSelectSizeLyricsBinding =
            PopupSelectSizeLyricsBinding.inflate(LayoutInflater.from(ctx))
        val popupView = popupSelectSizeLyricsBinding.getRoot()
        val widthScreen: Int = ctx.resources.displayMetrics.widthPixels
        mPopupWindow = PopupWindow(popupView, widthScreen * 4 / 5, WRAP_CONTENT, true).apply {
            this.isTouchable = true
        }
        mPopupWindow?.isOutsideTouchable = true
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        var popHeight: Int = popupView.getMeasuredHeight()
        val location = IntArray(2)
        view.getLocationInWindow(location)
        mPopupWindow?.showAsDropDown(view)
        // Only this first read passes a default of 2; the later reads use the one-argument getInt.
        // Values 0 to 3 map to the first four buttons, and any other stored value checks rdBigger.
        if (preferenceUtils.getInt("size_lyrics", 2) == 0) {
            popupSelectSizeLyricsBinding.rdSmallThan.isChecked = true
        } else if (preferenceUtils.getInt("size_lyrics") == 1) {
            popupSelectSizeLyricsBinding.rdSmall.isChecked = true
        } else if (preferenceUtils.getInt("size_lyrics") == 2) {
            popupSelectSizeLyricsBinding.rdMedium.isChecked = true
        } else if (preferenceUtils.getInt("size_lyrics") == 3) {
            popupSelectSizeLyricsBinding.rdLarge.isChecked = true
        } else {
            popupSelectSizeLyricsBinding.rdBigger.isChecked = true
        }

        // The listener is attached only after the initial button is checked, so the pre-selection
        // neither writes a preference nor fires the callback.
        popupSelectSizeLyricsBinding.rgSizeLyrics.setOnCheckedChangeListener(
            OnCheckedChangeListener { group, checkedId ->
                val checked: Int = group.checkedRadioButtonId
                if (checked == popupSelectSizeLyricsBinding.rdSmallThan.id) {
                    preferenceUtils.putInt("size_lyrics", 0)
                } else if (checked == popupSelectSizeLyricsBinding.rdSmall.id) {
                    preferenceUtils.putInt("size_lyrics", 1)
                } else if (checked == popupSelectSizeLyricsBinding.rdMedium.id) {
                    preferenceUtils.putInt("size_lyrics", 2)
                } else if (checked == popupSelectSizeLyricsBinding.rdLarge.id) {
                    preferenceUtils.putInt("size_lyrics", 3)
                } else if (checked == popupSelectSizeLyricsBinding.rdBigger.id) {
                    preferenceUtils.putInt("size_lyrics", 4)
                }
                // The callback gets the value read back from preferences, with 2 as the fallback,
                // rather than the button id.
                onSelectSize.invoke(preferenceUtils.getInt("size_lyrics", 2))
                mPopupWindow?.dismiss()
            })
    }

    /**
     * The repeat popup is placed above the anchor, not below it. The repeat group writes
     * "loop_music" and the order group writes "shuffle_music", and each group calls its own
     * callback.
     */
    fun showPopupLoopSong(
        view: View,
        isHiddenOrder: Boolean = false,
        onSelectRepeat: () -> Unit,
        onSelectOrder: (() -> Unit)? = null
    ) {
        val ctx: Context = view.context
        val preferenceUtils = PreferenceUtils.getInstance(ctx)
        val popupSelectLoopSongBinding = PopupSelectLoopBinding.inflate(LayoutInflater.from(ctx))
        val popupView = popupSelectLoopSongBinding.getRoot()
        val widthScreen: Int = ctx.resources.displayMetrics.widthPixels
        mPopupWindow = PopupWindow(popupView, widthScreen * 4 / 5, WRAP_CONTENT, true).apply {
            this.isTouchable = true
        }
        mPopupWindow?.isOutsideTouchable = true
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // measure để tính được height của view
        val popHeight: Int = popupView.getMeasuredHeight()
        // The anchor's window coordinates are combined with the measured popup height so that the
        // popup's bottom edge meets the anchor's top.
        val location: IntArray = IntArray(2)
        view.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]

        // show popup trên view
        mPopupWindow?.showAtLocation(view, Gravity.NO_GRAVITY, x, y - popHeight)
        // The stored code maps as 2 → repeat one then finish, 3 → repeat one, 0 → repeat all then
        // finish, and anything else (including 1) → repeat all.
        if (preferenceUtils.getInt("loop_music") == 2) {
            popupSelectLoopSongBinding.rdRepeatOneFinish.isChecked = true
        } else if (preferenceUtils.getInt("loop_music") == 3) {
            popupSelectLoopSongBinding.rdRepeatOne.setChecked(true)
        } else if (preferenceUtils.getInt("loop_music") == 0) {
            popupSelectLoopSongBinding.rdRepeatAllFinish.setChecked(true)
        } else {
            popupSelectLoopSongBinding.rdRepeatAll.isChecked = true
        }

        // A true "shuffle_music" checks the new-order button, and false checks the original order.
        if (preferenceUtils.getBoolean("shuffle_music"))
            popupSelectLoopSongBinding.rdPlayNewOrder.isChecked = true
        else
            popupSelectLoopSongBinding.rdOrderOriginal.isChecked = true

        // When isHiddenOrder is true, the order heading and its radio group are made visible.
        // Otherwise they keep whatever visibility the layout gives them.
        if (isHiddenOrder){
            popupSelectLoopSongBinding.tvOrderOfPlay.visible()
            popupSelectLoopSongBinding.rgOrder.visible()
        }

        // onSelectRepeat takes no argument, so the caller has to read "loop_music" again to learn
        // the new mode.
        popupSelectLoopSongBinding.rgRepeat.setOnCheckedChangeListener(
            OnCheckedChangeListener { group, checkedId ->
                val checked = group.checkedRadioButtonId
                if (checked == popupSelectLoopSongBinding.rdRepeatOneFinish.id) {
                    preferenceUtils.putInt("loop_music", 2)
                } else if (checked == popupSelectLoopSongBinding.rdRepeatOne.id) {
                    preferenceUtils.putInt("loop_music", 3)
                } else if (checked == popupSelectLoopSongBinding.rdRepeatAllFinish.id) {
                    preferenceUtils.putInt("loop_music", 0)
                } else if (checked == popupSelectLoopSongBinding.rdRepeatAll.id) {
                    preferenceUtils.putInt("loop_music", 1)
                }
                onSelectRepeat.invoke()
                mPopupWindow?.dismiss()
            })

        // onSelectOrder is optional; when it is null, the choice is still saved and the popup
        // still closes.
        popupSelectLoopSongBinding.rgOrder.setOnCheckedChangeListener { group, checkedId ->
            val checked = group.checkedRadioButtonId
            if (checked == popupSelectLoopSongBinding.rdOrderOriginal.id) {
                preferenceUtils.putBoolean("shuffle_music", false)
            } else if (checked == popupSelectLoopSongBinding.rdPlayNewOrder.id) {
                preferenceUtils.putBoolean("shuffle_music", true)
            }
            onSelectOrder?.invoke()
            mPopupWindow?.dismiss()
        }
    }

    /**
     * Shows the player's "more" menu below the anchor. The thumbnail-shape group stores 0 for a
     * rotating circle, 1 for a still circle and 2 for a square, then passes the stored value to
     * onSelectShape. Each action row delegates to a dedicated click helper.
     */
    fun showPopupMorePlayer(
        view: View,
        song: Song,
        listener: DialogMoreListener,
        onSelectShape: (shape: Int) -> Unit
    ) {
        val ctx: Context = view.context
        val preferenceUtils = PreferenceUtils.getInstance(ctx)
        val popupMorePlayerBinding = PopupMorePlayerBinding.inflate(LayoutInflater.from(ctx))
        val popupView = popupMorePlayerBinding.getRoot()
        val widthScreen: Int = ctx.resources.displayMetrics.widthPixels
        mPopupWindow = PopupWindow(popupView, widthScreen * 4 / 5, WRAP_CONTENT, true).apply {
            this.isTouchable = true
        }
        mPopupWindow?.isOutsideTouchable = true
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popHeight: Int = popupView.getMeasuredHeight()
        val location = IntArray(2)
        view.getLocationInWindow(location)
        mPopupWindow?.showAsDropDown(view)
        // Any stored value other than 0 or 1 checks the square button.
        if (preferenceUtils.getInt("type_shape_thumb_player", 0) == 0) {
            popupMorePlayerBinding.rdCircleRotate.isChecked = true
        } else if (preferenceUtils.getInt("type_shape_thumb_player") == 1) {
            popupMorePlayerBinding.rdCircleNoneRotate.isChecked = true
        } else {
            popupMorePlayerBinding.rdSquare.isChecked = true
        }

        // Selecting a shape closes the whole menu, including the action rows below.
        popupMorePlayerBinding.rgShape.setOnCheckedChangeListener(
            OnCheckedChangeListener { group, checkedId ->
                val checked = group.checkedRadioButtonId
                if (checked == popupMorePlayerBinding.rdCircleRotate.id) {
                    preferenceUtils.putInt("type_shape_thumb_player", 0)
                } else if (checked == popupMorePlayerBinding.rdCircleNoneRotate.id) {
                    preferenceUtils.putInt("type_shape_thumb_player", 1)
                } else if (checked == popupMorePlayerBinding.rdSquare.id) {
                    preferenceUtils.putInt("type_shape_thumb_player", 2)
                }
                onSelectShape.invoke(
                    preferenceUtils.getInt(
                        "type_shape_thumb_player",
                        0
                    )
                )
                mPopupWindow?.dismiss()
            })

        // The hint joins three localized labels with commas and no spaces, for example
        // "Album,Artist,Folder".
        val des =
            ctx.getString(R.string.tv_album) + "," + ctx.getString(R.string.tit_artist) + "," + ctx.getString(
                R.string.tit_folder
            )
        popupMorePlayerBinding.tvHint.text = des

        // Each tap vibrates only when the context is an Activity, then builds a new helper with
        // the context, the song and this instance, and invokes it with the tapped view.
        popupMorePlayerBinding.ctlGoto.setSafeOnClickListener {
            (ctx as? Activity)?.shortVibrate()
            PopupWindowUltilsMorePlayerGoToClick(ctx, song, this).invoke(it)
        }

        popupMorePlayerBinding.ctlChangeAvatar.setSafeOnClickListener {
            (ctx as? Activity)?.shortVibrate()
            PopupWindowUltilsMorePlayerChangeAvatarClick(ctx, song, this).invoke(it)
        }
        popupMorePlayerBinding.ctlSetRingtone.setSafeOnClickListener {
            (ctx as? Activity)?.shortVibrate()
            // Set-ringtone and delete also receive the DialogMoreListener; go-to, change-avatar
            // and share do not.
            PopupWindowUltilsMorePlayerSetRingtoneClick(ctx, song, listener, this).invoke(it)
        }

        popupMorePlayerBinding.ctlDelete.setSafeOnClickListener {
            (ctx as? Activity)?.shortVibrate()
            PopupWindowUltilsMorePlayerDeleteClick(listener, song, ctx, this).invoke(it)
        }

        popupMorePlayerBinding.ctlShare.setSafeOnClickListener {
            (ctx as? Activity)?.shortVibrate()
            PopupWindowUltilsMorePlayerShareClick(ctx, song, this).invoke(it)
        }
    }

    /**
     * Lets the user pick how far back "recently added" reaches. The stored value is a
     * RecentlyAddedType.time, and LAST30DAYS is the default.
     */
    fun showPopupTimeRecentlyAdded(view: View, onSelectTime: (time: Int) -> Unit) {
        val ctx: Context = view.context
        val preferenceUtils = PreferenceUtils.getInstance(ctx)
        val popupSelectTimeRecentlyAddedBinding =
            PopupSelectTimeRecentlyAddedBinding.inflate(LayoutInflater.from(ctx))

        val popupView = popupSelectTimeRecentlyAddedBinding.getRoot()
        val widthScreen: Int = ctx.resources.displayMetrics.widthPixels
        mPopupWindow = PopupWindow(popupView, widthScreen * 3 / 4, WRAP_CONTENT, true).apply {
            this.isTouchable = true
        }
        mPopupWindow?.isOutsideTouchable = true
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val location = IntArray(2)
        view.getLocationInWindow(location)
        mPopupWindow?.showAsDropDown(view)

        // The comparison is on the time values, not on enum identity, so any stored value that
        // matches none of the listed types falls back to checking rdLast30.
        val time = preferenceUtils.getInt(
            "key_time_recently_added",
            RecentlyAddedType.LAST30DAYS.time
        )
        if (time == RecentlyAddedType.TODAY.time) {
            popupSelectTimeRecentlyAddedBinding.rdToday.setChecked(true)
        } else if (time == RecentlyAddedType.LAST7DAYS.time) {
            popupSelectTimeRecentlyAddedBinding.rdLast7day.setChecked(true)
        } else if (time == RecentlyAddedType.LAST90DAYS.time) {
            popupSelectTimeRecentlyAddedBinding.rdLast90.setChecked(true)
        } else if (time == RecentlyAddedType.LAST180DAYS.time) {
            popupSelectTimeRecentlyAddedBinding.rdLast180.setChecked(true)
        } else {
            popupSelectTimeRecentlyAddedBinding.rdLast30.setChecked(true)
        }

        // Every button writes its own type's time value under "key_time_recently_added" before the
        // callback runs.
        popupSelectTimeRecentlyAddedBinding.rgTimeRecently.setOnCheckedChangeListener(
            OnCheckedChangeListener { group, checkedId ->
                val checked = group.checkedRadioButtonId
                if (checked == popupSelectTimeRecentlyAddedBinding.rdToday.id) {
                    preferenceUtils.putInt(
                        "key_time_recently_added",
                        RecentlyAddedType.TODAY.time
                    )
                } else if (checked == popupSelectTimeRecentlyAddedBinding.rdLast7day.id) {
                    preferenceUtils.putInt(
                        "key_time_recently_added",
                        RecentlyAddedType.LAST7DAYS.time
                    )
                } else if (checked == popupSelectTimeRecentlyAddedBinding.rdLast30.id) {
                    preferenceUtils.putInt(
                        "key_time_recently_added",
                        RecentlyAddedType.LAST30DAYS.time
                    )
                } else if (checked == popupSelectTimeRecentlyAddedBinding.rdLast90.id) {
                    preferenceUtils.putInt(
                        "key_time_recently_added",
                        RecentlyAddedType.LAST90DAYS.time
                    )
                } else if (checked == popupSelectTimeRecentlyAddedBinding.rdLast180.id) {
                    preferenceUtils.putInt(
                        "key_time_recently_added",
                        RecentlyAddedType.LAST180DAYS.time
                    )
                }

                // The callback gets the value read back from preferences, with LAST30DAYS.time as
                // the fallback, just as in the initial selection above.
                onSelectTime.invoke(
                    preferenceUtils.getInt(
                        "key_time_recently_added",
                        RecentlyAddedType.LAST30DAYS.time
                    )
                )
                mPopupWindow?.dismiss()
            })
    }
}
