/*
 * Lets the user edit a song's title, album and artist, pre-filled from the given Song, and hands
 * the new values back through onEditTags. setView must assign the binding before the init block
 * fills the fields and wires the buttons.
 */
package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.DialogBase
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.DialogEditTagsBinding
import com.ak41.mp3playerx.utils.ToastUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

class DialogEditTags(
    context: Context,
    private val song: Song,
    private val onEditTags: (String, String, String) -> Unit
) : DialogBase(context) {

    private lateinit var binding: DialogEditTagsBinding

    init {
        initView()
        initAction()
    }

    private fun initAction() {
        binding.included.btnCancel.setSafeOnClickListener { dismiss() }
        binding.included.btnOk.setSafeOnClickListener {
            // Only the title is required: an empty title shows a toast and keeps the dialog open,
            // while an empty album or artist passes through as an empty string.
            if (binding.edtTitle.text.isNullOrEmpty()) {
                ToastUtils.success(
                    context,
                    context.getString(R.string.tv_title_not_empty)
                )
                return@setSafeOnClickListener
            }
            // The arguments go in the order title, album, artist, and the dialog closes only after
            // the callback returns.
            onEditTags.invoke(
                binding.edtTitle.text.toString(), binding.edtAlbum.text.toString(),
                binding.edtArtist.text.toString()
            )
            dismiss()
        }
    }

    private fun initView() {
        binding.edtTitle.setText(song.title)
        binding.edtAlbum.setText(song.album)
        binding.edtArtist.setText(song.artist)
    }

    override fun setView() {
        binding =
            DialogEditTagsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        setContentView(binding.root)
    }
}
