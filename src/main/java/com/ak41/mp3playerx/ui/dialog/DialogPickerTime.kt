/*
 * Shows a centered sleep-timer picker dialog with three wheels for hours (00–23), minutes and
 * seconds (00–59), four preset delays, and a stop-at-end-of-song action that is visible only when
 * isPlay is true. Each wheel's select listener stores its number in the public selected fields and
 * re-runs updateBtn, so OK stays disabled while all three are zero. Presets and OK both save
 * timerOn and the delay in milliseconds through PreferenceUtils, then pass that delay to
 * callbackOK and close the dialog. Cancel only closes it, and every showDialog call builds a fresh
 * Dialog.
 */
package com.ak41.mp3playerx.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.databinding.DialogPickerTimeBinding
import com.ak41.mp3playerx.utils.PreferenceUtils

class DialogPickerTime(
    private var context: Context?,
    private val isPlay: Boolean
) {
    /**
     * Rebuilt on each showDialog call, and the click handlers dismiss the instance built by that
     * call.
     */
    private lateinit var mDialog: Dialog
    /**
     * Wheel selections parsed from the two-digit labels, so "07" becomes 7; updateBtn and the OK
     * handler read them.
     */
    var selectedHoure: Int = 0
    var selectedMinute: Int = 0
    var selectedSecond: Int = 0

    fun showDialog(callbackOK : (Long) -> Unit, callbackStopEndSong : (() -> Unit)) {
        mDialog = Dialog(context!!)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = DialogPickerTimeBinding.inflate(LayoutInflater.from(context))

        mDialog.setContentView(binding.root)

        val window = mDialog.window!!
        val wlp = window.attributes

        wlp.gravity = Gravity.CENTER
        // Clears only the blur bit by ANDing with its inverse, leaving every other window flag as
        // it was.
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
        window.attributes = wlp
        mDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val rect = Rect()
        val view = window.decorView
        view.getWindowVisibleDisplayFrame(rect)
        // Width is 90% of the visible display frame, so 1080 px gives 972 px, and the height wraps
        // the content.
        window.setLayout((rect.width() * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        if(isPlay) binding.tvStopSongEnd.visibility = View.VISIBLE
        else binding.tvStopSongEnd.visibility = View.GONE
        val listSecond: MutableList<String> = mutableListOf()
        val listMinute: MutableList<String> = mutableListOf()
        val listHoure: MutableList<String> = mutableListOf()
        // Values below 10 get a leading zero so the labels line up, and toInt in the listeners
        // still parses them back, since "05" becomes 5.
        for (i in 0 until 60) {
            listSecond.add(if (i < 10) "0$i" else "$i")
        }

        for (i in 0 until 60) {
            listMinute.add(if (i < 10) "0$i" else "$i")
        }

        for (i in 0 until 24) {
            listHoure.add(if (i < 10) "0$i" else "$i")
        }
        // Runs once before any selection so OK starts disabled while every field is still zero.
        updateBtn(binding.btnOK)
        binding.pvHour.setData(listHoure, 0)
        binding.pvHour.setOnSelectListener { text ->
            selectedHoure = text.toInt()
            updateBtn(binding.btnOK)
        }

        binding.pvMinute.setData(listSecond, 0)
        binding.pvMinute.setOnSelectListener {
            selectedMinute = it.toInt()
            updateBtn(binding.btnOK)
        }

        binding.pvSecond.setData(listMinute, 0)
        binding.pvSecond.setOnSelectListener {
            selectedSecond = it.toInt()
            updateBtn(binding.btnOK)
        }

        // Set default selected value
        binding.pvSecond.setSelected(0)
        binding.pvMinute.setSelected(0)

        binding.ctl15m.setOnClickListener {
            // 900000 ms is 15 minutes, and the other presets follow the same pattern with 30, 45
            // and 60 minutes.
            val delayTime = 900000L
            PreferenceUtils.getInstance(context).timerOn = true
            PreferenceUtils.getInstance(context).timmer = delayTime
            callbackOK(delayTime)
            mDialog.dismiss()
        }
        binding.ctl30m.setOnClickListener {
            val delayTime = 1800000L
            PreferenceUtils.getInstance(context).timerOn = true
            PreferenceUtils.getInstance(context).timmer = delayTime
            callbackOK(delayTime)
            mDialog.dismiss()
        }
        binding.ctl45m.setOnClickListener {
            val delayTime = 2700000L
            PreferenceUtils.getInstance(context).timerOn = true
            PreferenceUtils.getInstance(context).timmer = delayTime
            callbackOK(delayTime)
            mDialog.dismiss()
        }
        binding.ctl60m.setOnClickListener {
            val delayTime = 3600000L
            PreferenceUtils.getInstance(context).timerOn = true
            PreferenceUtils.getInstance(context).timmer = delayTime
            callbackOK(delayTime)
            mDialog.dismiss()
        }

        binding.tvStopSongEnd.setOnClickListener {
            mDialog.dismiss()
            callbackStopEndSong()
        }

        binding.btnOK.setOnClickListener {
            // For example, 1 h 2 m 3 s gives 3600000 + 120000 + 3000 = 3723000 ms. The hour and
            // minute part peaks at 23 h 59 m, which is 86340000 and fits in Int before toLong.
            val delayTime = (selectedHoure * 60 * 60 * 1000 + selectedMinute * 60 * 1000).toLong() + selectedSecond * 1000L
            PreferenceUtils.getInstance(context).timerOn = true
            PreferenceUtils.getInstance(context).timmer = delayTime
            // Closes before the callback runs, while the preset handlers call back first and
            // dismiss afterwards.
            mDialog.dismiss()
            callbackOK(delayTime)
        }

        binding.btnCancel.setOnClickListener {
            mDialog.dismiss()
        }

        mDialog.show()
    }

    fun updateBtn(btn: Button){
        // Enabled as soon as any of the three wheels holds a nonzero value, which blocks a
        // zero-length timer from OK.
        btn.isEnabled = selectedHoure != 0 || selectedMinute != 0 || selectedSecond != 0
    }
}
