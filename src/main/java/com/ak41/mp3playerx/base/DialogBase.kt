/*
 * Builds a title-less dialog with a transparent window background and sizes its window once,
 * during construction. The init block calls the subclass's setView and then picks a layout. It
 * goes full screen if isDialogFullScreen returns true, otherwise bottom-anchored if
 * isShowDialogBottom does, otherwise a centered dialog sized from percentWidth and percentHeight.
 */
package com.ak41.mp3playerx.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

abstract class DialogBase(context: Context, theme: Int = android.R.style.Theme_Material_Light_Dialog) : Dialog(context, theme) {

    /**
     * Both values are fractions of the window's visible display frame; a percentHeight of 0 means
     * the height wraps its content.
     */
    private var percentWidth: Float = 0.85f
    private var percentHeight: Float = 0f



    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setView()
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initLayoutParam()
    }

    open fun customDialogSize(percentWidth: Float = 0f, percentHeight: Float = 0f){
        this.percentWidth = percentWidth
        this.percentHeight = percentHeight
    }

    private fun initLayoutParam() {
        // Full screen is checked first, so it wins when a subclass returns true from both checks.
        when {
            isDialogFullScreen() -> setDialogFullScreen(this)
            isShowDialogBottom() -> setDialogShowBottom(this)
            else -> setDialogFullWidth(this)
        }
    }

    open fun isDialogFullScreen(): Boolean = false

    open fun isShowDialogBottom() = false

    abstract fun setView()

    private fun setDialogFullScreen(base: DialogBase) {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(base.window!!.attributes)
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER

        base.window!!.attributes = layoutParams
    }

    private fun setDialogFullWidth(base: DialogBase) {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(base.window!!.attributes)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER

        base.window!!.attributes = layoutParams

        // The width is a fraction of the frame's visible width: a 1080-pixel frame with the
        // default 0.85 gives 918 pixels. With percentHeight 0.5, a 2000-pixel-high frame gives a
        // height of 1000 pixels.
        val rect = Rect()
        base.window!!.decorView.getWindowVisibleDisplayFrame(rect)

        base.window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // This runs after the attributes are assigned, so it replaces the MATCH_PARENT width
            // set above.
            setLayout(
                (rect.width() * base.percentWidth).toInt(),
                if(base.percentHeight != 0f) (rect.height() * base.percentHeight).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun setDialogShowBottom(base: DialogBase) {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(base.window!!.attributes)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Pinned to the bottom edge and centered horizontally, spanning the window's width while
        // the height wraps its content.
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL


        base.window!!.attributes = layoutParams

        layoutParams.gravity = Gravity.CENTER
    }
}
