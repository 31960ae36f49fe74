/*
 * Asks for a single name, optionally pre-filled and headed by a title, and passes the typed text
 * to okCallback when OK is pressed. setView inflates the binding before the init block fills and
 * wires it. Both buttons hide the keyboard before dismissing.
 */
package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ak41.mp3playerx.base.DialogBase
import com.ak41.mp3playerx.databinding.DialogCreatePlaylistBinding
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

class DialogInputName(
    context: Context,
    private val oldName: String? = null,
    private val title: String? = null,
    private val okCallback: (name: String) -> Unit,
) : DialogBase(context) {

    private lateinit var binding: DialogCreatePlaylistBinding

    init {
        initView()
        initAction()
    }

    private fun initAction() {
        binding.included.btnOk.setSafeOnClickListener {
            // The text is passed as typed, with no trimming or empty check, and the callback runs
            // before the keyboard is hidden and the dialog closed.
            okCallback.invoke(binding.edtName.text.toString())
            hideKeyboard(binding.edtName)
            dismiss()
        }

        binding.included.btnCancel.setSafeOnClickListener {
            hideKeyboard(binding.edtName)
            dismiss()
        }
    }

    private fun initView() {
        binding.edtName.requestFocus()
        // A null title leaves the heading empty.
        binding.titlePlaylist.text = title
        oldName?.let {
            binding.edtName.text = Editable.Factory.getInstance().newEditable(it)
            // Puts the cursor after the pre-filled name, clamped to the field's actual length in
            // case the text shown is shorter than oldName.
            if (it.length <= binding.edtName.length()) {
                binding.edtName.setSelection(it.length)
            } else {
                binding.edtName.setSelection(binding.edtName.length())
            }
        }
    }

    fun hideKeyboard(editText: EditText) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(editText.windowToken, 0)
    }

    override fun setView() {
        binding =
            DialogCreatePlaylistBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        setContentView(binding.root)
    }
}
