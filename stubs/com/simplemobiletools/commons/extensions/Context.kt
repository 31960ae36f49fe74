// Stand-in for Simple Mobile Tools commons' Context extensions (JVM class ContextKt).
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.widget.Toast
import com.simplemobiletools.commons.helpers.BaseConfig

val Context.baseConfig: BaseConfig get() = BaseConfig.newInstance(this)

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    // Shows on the calling thread, unlike commons, which posts toasts from other threads to the
    // main looper.
    Toast.makeText(this, msg, length).show()
}
