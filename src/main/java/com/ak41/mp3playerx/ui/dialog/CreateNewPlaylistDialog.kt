/*
 * A dialog fragment that either creates a playlist, optionally filled with the given songs, or
 * renames an existing one when playlistEdit is set. onCreateDialog builds the window and the
 * favorites DAO, and registers the fragment as its show listener. onShow then loads the existing
 * playlist names and ids on an IO thread and wires the buttons. The OK handler checks the typed
 * name against those lists and then writes through the DAOs. binding and favoriteDao are lateinit,
 * so onCreateDialog must run before onShow or any click.
 */
package com.ak41.mp3playerx.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.bus.UpdatePlaylist
import com.ak41.mp3playerx.data.model.Favorite
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.database.FavoriteDao
import com.ak41.mp3playerx.database.FavoriteSqliteHelper
import com.ak41.mp3playerx.database.SongListDao
import com.ak41.mp3playerx.database.SongListSqliteHelper
import com.ak41.mp3playerx.databinding.DialogCreatePlaylistBinding
import com.ak41.mp3playerx.extension.Extensions
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.ak41.mp3playerx.utils.ToastUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus

/**
 * list supplies the songs copied into a newly created playlist, and a non-null playlistEdit
 * switches the dialog into rename mode.
 */
class CreateNewPlaylistDialog constructor(
    var list: ArrayList<Song>? = null,
    var playlistEdit: Favorite? = null
) : DialogFragment(), DialogInterface.OnShowListener {


    private lateinit var alertDialog: Dialog
    private lateinit var binding: DialogCreatePlaylistBinding
    private lateinit var favoriteDao: FavoriteDao
    /**
     * Counts of song inserts that failed and succeeded during creation; they are only incremented,
     * and nothing in this class resets them.
     */
    var countSongNotAdded = 0
    var countSongsAdded = 0
    private lateinit var sqliteHelper: FavoriteSqliteHelper
    private var listPlaylist = ArrayList<Favorite>()
    /**
     * Names and ids of existing playlists, appended by onShow and used only to reject a duplicate
     * name.
     */
    var listPlaylistName = arrayListOf<String>()
    var listPlaylistID =  arrayListOf<String>()
    private fun closeDialog() {
        alertDialog.dismiss()
        hideKeyboard(binding.edtName)
    }

    fun hideKeyboard(editText: EditText) {
        (requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            editText.windowToken,
            0
        )
    }

    /**
     * The dialog has no title bar and a transparent background, and is centered with the
     * DialogAnimation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        alertDialog = Dialog(requireContext())
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCreatePlaylistBinding.inflate(
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        alertDialog.setContentView(binding.root)
        val window: Window = alertDialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.gravity = Gravity.CENTER
        // The AND with the inverted mask clears only the blur bit and keeps every other flag set.
        wlp.flags =
            wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
        wlp.windowAnimations = R.style.DialogAnimation
        window.attributes = wlp
        window.attributes.windowAnimations = R.style.DialogAnimation
        window.setBackgroundDrawableResource(R.color.transparent)
        val displayRectangle = Rect()
        val window2 = window
        window2.decorView.getWindowVisibleDisplayFrame(displayRectangle)
        // The width is 85% of the visible frame, so a frame 1080 px wide gives 918 px; the height
        // wraps the content.
        window.setLayout((displayRectangle.width() * 0.85f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        alertDialog.setCancelable(true)
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        // The soft keyboard opens with the dialog, which is why every close path hides it again.
        alertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        alertDialog.setOnShowListener(this)
        // Creating the DAO here, before the dialog shows, gives onShow and the click handler a
        // ready instance.
        sqliteHelper = FavoriteSqliteHelper(requireContext())
        favoriteDao = FavoriteDao(requireContext(), sqliteHelper)

        return alertDialog
    }


    override fun onShow(di: DialogInterface?) {

            Extensions.runOnIO {
                listPlaylist = favoriteDao.allFavoriteSimple
                for (favorite in listPlaylist) {
                    listPlaylistID.add(favorite.favorite_id)
                    listPlaylistName.add(favorite.name)
                }
            }


        binding.edtName.requestFocus()
        binding.included.tvOk.text = getString(R.string.create)
        // In rename mode the field is prefilled with the old name plus " 1", so "Rock" becomes
        // "Rock 1", with the cursor at the end.
        if (playlistEdit != null) {
            binding.edtName.setText(
                Editable.Factory.getInstance().newEditable(playlistEdit!!.name + " 1")
            )
            binding.edtName.setSelection(binding.edtName.text.length)
            binding.included.tvOk.text = getString(R.string.done)
        }

        binding.included.btnOk.setSafeOnClickListener {
            val name: Editable = binding.edtName.text
            // Trimming rejects a name made only of spaces.
            if (name.trim().isEmpty()) {
                Toasty.error(requireContext(), getString(R.string.please_enter_playlist)).show()
                return@setSafeOnClickListener
            } else {
                val playlistNameString: String

                if (playlistEdit != null) {
                    playlistEdit!!.name = binding.edtName.text.toString()
                    playlistNameString = binding.edtName.text.toString()
                    // Rename compares only against existing names, while creation also compares
                    // against ids.
                    if (listPlaylistName.contains(playlistNameString)) {
                        ToastUtils.error(context, R.string.please_chose_other_name)
                        return@setSafeOnClickListener
                    } else {
                        // Any result other than 1L counts as a failed update, and the dialog stays
                        // open.
                        if (favoriteDao.updateFavoriteName(playlistEdit!!.id, playlistNameString) != 1L) {
                            ToastUtils.error(context, R.string.cant_not_update)
                            return@setSafeOnClickListener
                        } else {
                            playlistEdit?.setName(playlistNameString)
                            hideKeyboard(binding.edtName)
                            di!!.dismiss()
                        }
                    }

                } else {
                     playlistNameString = binding.edtName.text.toString()
                    // A new name must not equal any existing playlist name or id.
                    if (listPlaylistName.contains(playlistNameString) || listPlaylistID.contains(playlistNameString)) {
                        ToastUtils.error(context, R.string.please_chose_other_name)
                        return@setSafeOnClickListener
                    } else {
                        // A result of -1L from insertPlaylist is reported with the playlist_exist
                        // warning.
                        if (favoriteDao.insertPlaylist(playlistNameString) != -1L) {
                            // The song table name comes from the stored playlist id minus one, so
                            // a stored id of 5 gives "MP3_4".
                            val tableName =
                                "MP3_" + (PreferenceUtils.getInstance(context).getIDPlaylist() - 1)
                            val sqlite = SongListSqliteHelper(requireContext(), tableName)
                            val songListDao = SongListDao(sqlite)
                            // Songs are inserted one at a time, and each insert that returns -1L
                            // is counted as not added instead of stopping the loop.
                            if (list != null && !list!!.isEmpty()) {
                                for (song in list!!) {
                                    if (songListDao.insertFavoriteSong(song) != -1L) {
                                        countSongsAdded++
                                    } else {
                                        countSongNotAdded++
                                    }
                                }
                            }
                            // Posting sticky keeps the "CREATE" event for subscribers that
                            // register after it is posted.
                            EventBus.getDefault().postSticky(UpdatePlaylist("CREATE"))
                            hideKeyboard(binding.edtName)
                            Toasty.success(requireContext(), requireContext().getString(R.string.done)).show()
                            di!!.dismiss()

                        } else {
                            ToastUtils.warning(context, R.string.playlist_exist)
                            return@setSafeOnClickListener
                        }
                    }
                }
            }
            // This line runs only after a successful rename or create, because every failure path
            // returns earlier.
            closeDialog()
        }
        binding.included.btnCancel.setSafeOnClickListener {
            closeDialog()
        }

    }

    /**
     * This shows the fragment in a new transaction under a fixed tag.
     */
    fun show(manager: FragmentManager) {
        show(manager.beginTransaction(), "CreateNewPlaylistDialog")
    }


}
