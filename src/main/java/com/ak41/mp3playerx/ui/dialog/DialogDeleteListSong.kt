/*
 * Shows a confirmation dialog that lists the songs about to be deleted and only reports the user's
 * choice back to the caller. The init block reads the lateinit binding, which is assigned only in
 * setView, so setView must run before init or the access throws. okCallback takes no arguments, so
 * the caller acts on its own copy of the list.
 */
package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import androidx.recyclerview.widget.LinearLayoutManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.SongDeleteAdapter
import com.ak41.mp3playerx.base.DialogBase
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.DialogDeleteListSongBinding
import com.ak41.mp3playerx.extension.gone
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

class DialogDeleteListSong(
    context: Context,
    private val listSongDelete: ArrayList<Song>,
    private val okCallback: (() -> Unit)? = null,
) : DialogBase(context) {

    private lateinit var binding: DialogDeleteListSongBinding
    private lateinit var songDeleteAdapter: SongDeleteAdapter

    init {
        initView()
        initAction()
    }

    private fun initAction() {
        binding.iclButton.btnCancel.setSafeOnClickListener { dismiss() }
        // Dismisses before invoking the callback, so the caller's work runs with the dialog
        // already closed; a null callback just closes it.
        binding.iclButton.btnOk.setSafeOnClickListener {
            dismiss()
            okCallback?.invoke()
        }
    }

    private fun initRecyclerViewSongs() {
        songDeleteAdapter = SongDeleteAdapter()
        binding.rvSongDelete.apply {
            adapter = songDeleteAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            songDeleteAdapter.setItemList(listSongDelete)
        }
    }

    private fun initView() {
        initRecyclerViewSongs()
        // A single song switches to the single-file title and hides the count; the count text is
        // still set below but stays invisible.
        if (listSongDelete.size == 1) {
            binding.tvTitleDelete.text = context.getString(R.string.noti_delete_file)
            binding.tvCountSong.gone()
        }
        // For three songs this reads the localized label followed by ": 3".
        binding.tvCountSong.text =
            context.getString(R.string.tv_number_of_songs) + ": " + listSongDelete.size
        binding.iclButton.tvOk.text = context.getString(R.string.delete)
        // Above eight rows the list is held at a fixed height of 500 pixels, so it scrolls instead
        // of growing the dialog.
        if (listSongDelete.size > 8) {
            val params = binding.rvSongDelete.layoutParams
            params.height = 500
            binding.rvSongDelete.layoutParams = params
        }
        window!!.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun setView() {
        binding =
            DialogDeleteListSongBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        setContentView(binding.root)
    }
}
