/*
 * Shows a centered dialog for a running sleep timer, with a label for the remaining time and
 * reset, stop and close actions. A CountDownTimer lasting musicPlayerService.timeEnd milliseconds
 * refreshes the label every 100 ms from the service value, formatted by Utils.convertDuration.
 * Reset and stop run their callbacks before dismissing, and every dismissal cancels the timer
 * through the dismiss listener.
 */
package com.ak41.mp3playerx.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.databinding.DialogResetTimeBinding
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.utils.Utils

class DialogResetTime(
    private var context: Context?,
    private var musicPlayerService: MusicPlayerService
) {
    /**
     * Held as a field so a repeat showDialog can cancel the previous timer and the dismiss
     * listener can stop the current one.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var mDialog: Dialog

    fun showDialog(callbackReset : (() -> Unit), callbackStop : (() -> Unit)) {
        mDialog = Dialog(context!!)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = DialogResetTimeBinding.inflate(LayoutInflater.from(context))
        mDialog.setContentView(binding.root)

        val window = mDialog.window!!
        val wlp = window.attributes

        wlp.gravity = Gravity.CENTER
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
        window.attributes = wlp
        mDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val rect = Rect()
        val view = window.decorView
        view.getWindowVisibleDisplayFrame(rect)
        window.setLayout((rect.width() * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }

        // The duration is timeEnd as read at this moment, with a tick every 100 ms.
        countDownTimer = object : CountDownTimer(musicPlayerService.timeEnd , 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Reads timeEnd from the service on every tick rather than using
                // millisUntilFinished, so the label follows whatever value the service holds.
                binding.tvTimeEnd.text = Utils.convertDuration(musicPlayerService.timeEnd)
            }

            // Nothing happens at the end, so the label keeps its last text.
            override fun onFinish() {

            }
        }

        countDownTimer?.start()

        binding.btnReset.setOnClickListener {
            callbackReset.invoke()
            mDialog.dismiss()
        }
        binding.btnEnd.setOnClickListener {
            callbackStop.invoke()
            mDialog.dismiss()
        }
        binding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }

        // Fires for the buttons as well as for back or outside taps, so the timer stops updating
        // the label once the dialog is gone.
        mDialog.setOnDismissListener {
            countDownTimer?.cancel()
        }

        mDialog.show()
    }
}
