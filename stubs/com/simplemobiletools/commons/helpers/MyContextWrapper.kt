// Stand-in for Simple Mobile Tools commons' MyContextWrapper: a context forced to the English locale.
package com.simplemobiletools.commons.helpers

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class MyContextWrapper(context: Context) : ContextWrapper(context) {

    fun wrap(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.ENGLISH)
        return context.createConfigurationContext(config)
    }
}
