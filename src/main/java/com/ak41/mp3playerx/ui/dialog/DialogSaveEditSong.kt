/*
 * Shows a dialog where the user types a name, prefilled from title, and picks one of four audio
 * types; OK passes both to okCallback. The init block uses binding, which only setView assigns, so
 * setView must have run before it. The chosen spinner position is stored in currentType, and its
 * values line up with the TYPE_ constants by list order. Both buttons hide the keyboard and
 * dismiss, but only OK calls the callback.
 */
package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.SpinnerTypeAudioAdapter
import com.ak41.mp3playerx.base.DialogBase
import com.ak41.mp3playerx.databinding.DialogSaveEditSongBinding
import com.ak41.mp3playerx.extension.visibleIf
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

class DialogSaveEditSong(
    context: Context,
    private val title: String? = null,
    private val okCallback: (String, Int) -> Unit,

    ) : DialogBase(context) {
    /**
     * Defaults to position 0, the music entry, so OK before any spinner selection still reports
     * TYPE_MUSIC.
     */
    private var currentType = TYPE_MUSIC
    private lateinit var binding: DialogSaveEditSongBinding
    private var spinnerAdapter: SpinnerTypeAudioAdapter? =null
    private var listItemSpinner = arrayListOf<String>()

    private fun initAction() {
        binding.included.btnOk.setSafeOnClickListener {
            // Passes the raw text, which may be empty, and the spinner index, before dismissing.
            okCallback(binding.edtName.text.toString(),currentType)
            hideKeyboard(binding.edtName)
            dismiss()
        }
        binding.included.btnCancel.setSafeOnClickListener {
            hideKeyboard(binding.edtName)
            dismiss()
        }
    }
    private fun initSpinner() {
        // The order must match the companion constants: music 0, alarm 1, notification 2, ringtone
        // 3.
        listItemSpinner = arrayListOf(
            context.getString(R.string.tv_music),
            context.getString(R.string.tv_alarm),
            context.getString(R.string.tv_notification),
            context.getString(R.string.tv_ringtone)
        )
            spinnerAdapter= SpinnerTypeAudioAdapter(context, listItemSpinner)
            binding.spinner.apply {
                adapter = spinnerAdapter
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(p0: AdapterView<*>?, view: View, p2: Int, p3: Long) {
                        // Stores the position directly as the type code.
                        currentType=p2
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
            }

    }
    private fun initView() {
        initSpinner()
        binding.edtName.requestFocus()
        title?.also {
            binding.edtName.text = Editable.Factory.getInstance().newEditable(it)
            // Puts the caret at the end of the text. If the field holds fewer characters than
            // title, for example 10 against 12, the caret goes to 10.
            if (it.length <= binding.edtName.length()) {
                binding.edtName.setSelection(it.length)
            } else binding.edtName.setSelection(binding.edtName.length())
        }
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Shows the clear icon only while the field has text.
                binding.ivClose.visibleIf (binding.edtName.length() > 0)

            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.ivClose.setSafeOnClickListener {
            binding.edtName.text.clear()
        }
    }

    fun hideKeyboard(editText: EditText) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            editText.windowToken, 0
        )
    }

    override fun setView() {
        binding = DialogSaveEditSongBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        setContentView(binding.root)
    }

    init {
        initView()
        initAction()
    }

    companion object{
        const val TYPE_MUSIC = 0
        const val TYPE_ALARM = 1
        const val TYPE_NOTIFICATION = 2
        const val TYPE_RINGTONE = 3
    }
}
