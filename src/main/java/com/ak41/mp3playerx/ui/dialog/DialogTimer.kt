/*
 * Timer dialogs that stop music playback: the main dialog offers preset durations, a cancel option
 * and a custom entry, and turns a chosen number of minutes into a timer-on flag, a stored end time
 * and a start or stop call on MusicPlayerService. The custom entry hides the main dialog and opens
 * DialogInputTimer, whose checked value flows back into updateTimer. DialogShowTimer only builds a
 * countdown label with the clock time at which the music is due to stop. Each dialog's init reads
 * its binding, which setView must already have assigned.
 */
package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.DialogBase
import com.ak41.mp3playerx.databinding.DialogInputTimerBinding
import com.ak41.mp3playerx.databinding.DialogShowTimerBinding
import com.ak41.mp3playerx.databinding.DialogTimerBinding
import com.ak41.mp3playerx.extension.gone
import com.ak41.mp3playerx.extension.visible
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import java.text.SimpleDateFormat
import java.util.Locale

class DialogTimer(
    context: Context,
    private val onClickTimer: ((Int) -> Unit)? = null,
    private val onResetView: (()-> Unit)? = null,
    private val musicPlayerService: MusicPlayerService

) : DialogBase(context) {

    private lateinit var binding: DialogTimerBinding
    private lateinit var preferenceUtils: PreferenceUtils


    /**
     * initView runs first because it assigns preferenceUtils, which updateTimer later reads; both
     * steps touch binding, so the lateinit field must be set by then or the access throws.
     */
    init {
        initView()
        initAction()
    }

    private fun initAction() {
        binding.apply {
            tvTime15.setSafeOnClickListener {
                updateTimer(15)
            }
            tvTime30.setSafeOnClickListener {
                updateTimer(30)
            }
            tvTime45.setSafeOnClickListener {
                updateTimer(45)
            }
            tvTime60.setSafeOnClickListener {
                updateTimer(60)
            }
            tvCancelTimer.setSafeOnClickListener {
                updateTimer(0)
            }
            tvCustomTime.setSafeOnClickListener {
               // The main dialog is only hidden, not dismissed, so it stays alive to receive the
               // entered minutes; cancelling or closing the input dialog dismisses it and so fires
               // onResetView.
               hide()
               DialogInputTimer(context, onInputTimer= { minutes ->
                   if (minutes == 0) {
                       updateTimer(0)
                   } else {
                       updateTimer(minutes)
                   }
               }, onCancelTimer= {
                   dismiss()
                   })
                   .show()
            }
            btnClose.setSafeOnClickListener {
                dismiss()
            }
            // Every path that closes this dialog, including updateTimer, ends here, so onResetView
            // runs after each choice as well as after btnClose.
            setOnDismissListener { onResetView?.invoke() }
        }
    }



    private fun initView() {
        preferenceUtils = PreferenceUtils.getInstance(context)
        // The service gets the off-label and cancel view before their visibility is set from the
        // stored flag.
        musicPlayerService.setUITimerDialog(binding.tvTimerOff, binding.tvCancelTimer)
        if (preferenceUtils.isTimerOn()) {
            binding.tvTimerOff.visible()
            binding.tvCancelTimer.visible()
        }
        else {
            binding.tvTimerOff.gone()
            binding.tvCancelTimer.gone()
        }
        // Keeps the soft keyboard hidden while this dialog is shown.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Any positive minutes turn the flag on, while 0 turns it off and stops the service timer. For
     * 15, minutesInMillis is 15 * 60 * 1000 = 900000, the stored end time is now plus 900000, and
     * the service is started with the same span. onClickTimer runs before dismiss, so it precedes
     * onResetView.
     */
    fun updateTimer(minutes: Int) {
        PreferenceUtils.getInstance(context).setTimerOn(minutes > 0)

        // zero minutes only clears the flag, no countdown is started
        val minutesInMillis: Long = minutes * 60 * 1000L
        if (minutesInMillis != 0L) {
            val endTime = System.currentTimeMillis() + minutesInMillis
            preferenceUtils.setTimmer(endTime)
            musicPlayerService.startTimer(minutesInMillis)
        } else musicPlayerService.stopTimer()
        onClickTimer?.invoke(minutes)
        dismiss()
    }

    override fun setView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)as LayoutInflater
        binding = DialogTimerBinding.inflate(inflater)
        setContentView(binding.root)

    }


    class DialogInputTimer(
        context: Context,
        private val onInputTimer : ((Int) -> Unit)? = null,
        private val onCancelTimer: (()->Unit)? = null
    ) : DialogBase(context) {

        private lateinit var binding : DialogInputTimerBinding
        init {
            initView()
            initAction()
        }

        private fun initView() {
            // Focus is requested before showKeyboard so the implicit request targets the input
            // field.
            binding.edtInputTimer.requestFocus()
            showKeyboard()
        }

        private fun showKeyboard() {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            inputMethodManager.showSoftInput(binding.edtInputTimer, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
        }

        private fun initAction() {
            binding.apply{
                tvCancel.setSafeOnClickListener {
                    onCancelTimer?.invoke()
                    hideKeyboard()
                }
                tvApply.setSafeOnClickListener {
                    // Empty text only closes the dialog. Text that fails isInteger or overflows
                    // Int, such as 99999999999, shows the error toast. 0 passes both checks but
                    // invokes nothing, so the dialog just closes.
                    if (binding.edtInputTimer.text.isNotEmpty()){
                        if (isInteger(binding.edtInputTimer.text.toString()) && binding.edtInputTimer.text.toString().toIntOrNull() != null) {
                            if (binding.edtInputTimer.text.toString().toInt() != 0){
                                onInputTimer?.invoke((binding.edtInputTimer.text.toString().toInt()))
                            }
                        }else{
                            Toast.makeText(context, context.getString(R.string.tv_input_error_timer), Toast.LENGTH_SHORT).show()

                        }
                    }
                    hideKeyboard()
                }
                // hideKeyboard always dismisses, so this listener also runs after apply, not only
                // after cancel, and the main dialog is dismissed either way.
                setOnDismissListener { onCancelTimer?.invoke()}
            }
        }

        /**
         * Accepts an optional leading minus followed by at least one digit: "12" and "-5" pass,
         * while "-" and "1a" fail. Each other character must be one Character.digit reports as a
         * decimal digit.
         */
        fun isInteger(input: String): Boolean {
            if (input.isEmpty()) return false
            for (i in input.indices) {
                if (i == 0 && input[i] == '-') {
                    if (input.length == 1) return false
                    else continue
                }
                if (Character.digit(input[i], 10) < 0) return false
            }
            return true
        }
        /**
         * Hides the keyboard using the input field's window token, then dismisses, which triggers
         * the dismiss listener.
         */
        private fun hideKeyboard() {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.edtInputTimer.windowToken, 0)
            dismiss()
        }

        override fun setView() {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)as LayoutInflater
            binding = DialogInputTimerBinding.inflate(inflater)
            setContentView(binding.root)
        }
    }

    class DialogShowTimer(
        context: Context,
        private val timer : Int
    ) : DialogBase(context) {
        private lateinit var binding : DialogShowTimerBinding

        init {
            initView()
            initAction()
        }

        private fun initAction() {
            binding.apply {
                tvClose.setSafeOnClickListener {
                    dismiss()
                }
            }
        }

        private fun initView() {
            // Calculate the stop time
            val minutesInMillis = timer * 60 * 1000L
            // For timer 30 the label starts "30:00 ", then the minutes-left text, then the stop
            // time, now plus 1800000 ms, formatted as a 12-hour clock with an AM/PM marker.
            val clock = "$timer:00 "
            val stopTime = System.currentTimeMillis() + minutesInMillis
            val formattedStopTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(stopTime)
            val timerText = (clock + context.getString(R.string.tv_minutes_left)+ ", " + context.getString(R.string.tv_the_music_will_stop_at)+ " " + formattedStopTime)
            binding.tvShowTimer.text = timerText
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        override fun setView() {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)as LayoutInflater
            binding = DialogShowTimerBinding.inflate(inflater)
            setContentView(binding.root)
        }
    }
}
