package com.ak41.mp3playerx.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.model.Language
import java.util.Locale

object LanguageUtils {

    // the languages whose strings the app ships (res/values, res/values-vi)
    private val languages = listOf("" to "", "en" to "English", "vi" to "Tiếng Việt")

    fun getAllLanguage(context: Context): ArrayList<Language> = languages.mapTo(ArrayList()) { (code, name) ->
        Language(code, if (code.isEmpty()) context.getString(R.string.system_default) else name)
    }

    /** Applies the language (empty: the system's) and the font scale to the resources of the context. */
    fun changeAppConfig(context: Context, languageCode: String, fontScale: Float) {
        val locale = if (languageCode.isEmpty()) Resources.getSystem().configuration.locales[0] else Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.fontScale = fontScale
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
