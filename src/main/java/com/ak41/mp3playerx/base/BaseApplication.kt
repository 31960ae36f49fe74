/*
 * Application class that keeps a static handle to itself and posts sticky delete events. It
 * applies the saved language and font scale to the application and again to every activity as it
 * is created.
 */
package com.ak41.mp3playerx.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.ak41.mp3playerx.bus.NotifyDeleteMusic
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.utils.AppConstants
import com.ak41.mp3playerx.utils.LanguageUtils
import com.ak41.mp3playerx.utils.PreferenceUtils
import org.greenrobot.eventbus.EventBus

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so that getInstance works for all later code. Calling getInstance before
        // onCreate throws, because instance is lateinit.
        instance = this
        applyLanguage(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Preferences are read again for each activity, so a changed language or font size
            // takes effect in every activity created afterwards.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = applyLanguage(activity)
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    private fun applyLanguage(context: Context) {
        val prefs = PreferenceUtils.getInstance(this)
        // Preferences always come from the application, whatever context is being configured. The
        // font size is stored as a string and parsed with toFloat, so a non-numeric value throws
        // NumberFormatException.
        LanguageUtils.changeAppConfig(
            context,
            prefs.getString(AppConstants.LANGUAGE_CODE),
            prefs.getString(AppConstants.LANGUAGE_FONT_SIZE, AppConstants.SIZE.STANDARD).toFloat()
        )
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun notificationDeleteFile(song: Song?) {
            // postSticky keeps the latest event of this type, so a subscriber that registers later
            // still receives it. The song may be null.
            EventBus.getDefault().postSticky(NotifyDeleteMusic(song))
        }
    }
}
