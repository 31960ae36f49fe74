/*
 * Activity extensions that start or finish screens. An optional Bundle always travels under the
 * shared Constants.KEY_BUNDLE extra, so the receiving screen reads it from one key.
 */
@file:JvmName("AppCompatActivityKt")

package com.ak41.mp3playerx.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ak41.mp3playerx.utils.Constants

fun Activity.onResultActivity(bundle: Bundle? = null) {
    val intent = Intent()
    bundle?.apply {
        intent.putExtra(Constants.KEY_BUNDLE, this)
    }
    // The result is always RESULT_OK, and it is set before finish() so that the caller receives
    // it.
    this.setResult(Activity.RESULT_OK, intent)
    this.finish()
}

fun Activity.startActivity(activityEnd: Activity, bundle: Bundle? = null, flags: Int? = null) {
    // Only the class of activityEnd is used. Any flags that are passed replace the Intent's flags
    // rather than being added to them.
    val intent = Intent(this, activityEnd.javaClass)
    bundle?.apply {
        intent.putExtra(Constants.KEY_BUNDLE, this)
    }
    flags?.let { f ->
        intent.flags = f
    }
    this.startActivity(intent)
}

fun Activity.startActivityClearStack(activityEnd: Activity, bundle: Bundle? = null) {
    val intent = Intent(this, activityEnd.javaClass)
    // NEW_TASK together with CLEAR_TASK removes the existing task, so Back cannot return to
    // earlier screens.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    bundle?.apply {
        intent.putExtra(Constants.KEY_BUNDLE, this)
    }
    this.startActivity(intent)
}
