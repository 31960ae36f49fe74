/*
 * Abstract activity base on top of BaseActivity2 that adds an init hook for subclasses and a
 * helper that tints the status bar with colorAccent.
 */
package com.ak41.mp3playerx.base

import androidx.core.content.ContextCompat
import com.ak41.mp3playerx.R

abstract class BaseActivity : BaseActivity2() {

    abstract fun init()

    fun changeStatusbarToPinkColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorAccent)
    }
}
