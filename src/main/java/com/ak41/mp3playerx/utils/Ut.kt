/*
 * Hides the soft keyboard of an activity's window; when no view has focus it asks with the token
 * of a new View made for the activity.
 */
package com.ak41.mp3playerx.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object Ut {
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }
}
