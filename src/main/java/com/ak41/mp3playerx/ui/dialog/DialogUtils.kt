/*
 * Builds the app's dialogs: a yes/no confirm dialog that pops in with a scale animation, and two
 * dialogs that use the shake-choice layout at 85% of the visible screen width. The confirm dialog
 * is returned without being shown, so the caller decides when to call show(). Any of its three tap
 * targets closes it, and only the yes and no buttons then run a caller callback. The setting
 * dialog shows itself, fills in the title and three radio labels, and then passes the three radio
 * buttons to setupView so the caller can set their checked state or listeners.
 */
package com.ak41.mp3playerx.ui.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.databinding.DialogChooseShakePhoneBinding
import com.ak41.mp3playerx.databinding.DialogOutScreenBinding

object DialogUtils {

    /**
     * Grows the view from half size to full size on both axes over 250 ms, moving fast at first
     * and easing to rest, so the content appears to pop in.
     */
    fun scaleAnimation(viewContent: View) {
        val labelValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1.0f)
        val valueValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.0f)

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            viewContent, labelValuesHolder, valueValuesHolder
        )

        animator.interpolator = LinearOutSlowInInterpolator()
        animator.duration = 250
        animator.start()
    }

    fun showDialogOutScreen(
        context: Context,
        title: String,
        optionYes: String,
        optionNo: String,
        onClickYes: () -> Unit,
        onClickNo: () -> Unit
    ): Dialog {
        val dialog = Dialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        val binding = DialogOutScreenBinding.inflate(LayoutInflater.from(context))
        val dialogContent = binding.dialogContent

        // The pop-in starts here, when the dialog is built, not when the caller later shows it.
        scaleAnimation(dialogContent)

        binding.titleLabel.text = title
        binding.yesButton.text = optionYes
        binding.noButton.text = optionNo

        // Both buttons close the dialog before running their callback, so the callback runs after
        // the dialog has gone.
        binding.noButton.setOnClickListener {
            dialog.cancel()
            dialog.dismiss()
            onClickNo()
        }

        binding.yesButton.setOnClickListener {
            dialog.cancel()
            dialog.dismiss()
            onClickYes()
        }

        // Tapping the outer area only closes the dialog and runs neither callback.
        binding.constraintOutScreen.setOnClickListener {
            dialog.cancel()
            dialog.dismiss()
        }

        // Android throws if a window feature is requested after content is added, so this must
        // come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        // A transparent window background lets only the layout's own shaped content show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(binding.root)
        return dialog
    }

    fun showDialogChooseSetting(
        context: Context,
        title: String,
        textRadioButton1: String,
        textRadioButton2: String,
        textRadioButton3: String,
        setupView: (RadioButton, RadioButton, RadioButton) -> Unit,
        onClickRadioBT1: () -> Unit,
        onClickRadioBT2: () -> Unit,
        onClickRadioBT3: () -> Unit
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogChooseShakePhoneBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // Open and close transitions come from the DialogAnimation style instead of the theme
        // default.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val displayRectangle = Rect()
        val window = dialog.window
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        // The width is 85% of the visible frame width, truncated to whole pixels. For example, a
        // 1080 px frame gives 918 px, while the height wraps the content.
        window?.setLayout((displayRectangle.width() * 0.85f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        // The dialog is shown before the radio buttons are looked up.
        dialog.show()
        val rgShakePhone = dialog.findViewById<RadioGroup>(R.id.rgShake)
        val shake0Time = dialog.findViewById<RadioButton>(R.id.radioShake0Time)
        val shake1Time = dialog.findViewById<RadioButton>(R.id.radioShake1Time)
        val shake2Time = dialog.findViewById<RadioButton>(R.id.radioShake2Time)

        binding.tvContent.text = title
        binding.radioShake0Time.text = textRadioButton1
        binding.radioShake1Time.text = textRadioButton2
        binding.radioShake2Time.text = textRadioButton3
        // These buttons come from the dialog's content, which is binding.root, so they are the
        // same buttons whose text was just set. The !! throws NullPointerException if the layout
        // lacks one of the ids.
        setupView.invoke(shake0Time!!, shake1Time!!, shake2Time!!)
    }


    /**
     * Uses the same window setup and 85% width as showDialogChooseSetting, but inflates the
     * shake-choice layout without a binding and shows it with the layout's own texts.
     */
    fun showDialogChangeAvatar(context: Context, title: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        dialog.setContentView(inflater.inflate(R.layout.dialog_choose_shake_phone, null))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val displayRectangle = Rect()
        val window = dialog.window
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        window?.setLayout((displayRectangle.width() * 0.85f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

}
