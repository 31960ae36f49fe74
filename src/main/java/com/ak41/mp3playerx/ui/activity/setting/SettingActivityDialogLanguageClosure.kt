/*
 * Scrolls the language list to the activity's current language once layout completes, then
 * detaches itself so later layout passes leave the scroll position alone.
 */
package com.ak41.mp3playerx.ui.activity.setting

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.utils.LanguageUtils

class SettingActivityDialogLanguageClosure(val rvLanguage:RecyclerView, val activity: SettingActivity): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        rvLanguage.scrollToPosition(LanguageUtils.getPositionLanguage(activity.mLanguageCode))
        rvLanguage.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
