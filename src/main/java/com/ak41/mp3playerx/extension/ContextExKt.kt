/*
 * Context and Activity helpers for network and permission checks, theme colors, dialogs, toasts,
 * view inflation, layout managers and preference access. Each one is a thin wrapper over a
 * platform or library call. The toast overloads chain together, so a string resource is resolved
 * before the text is shown.
 */
@file:JvmName("ContextExKt")

package com.ak41.mp3playerx.extension

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.ak41.mp3playerx.R
import com.simplemobiletools.commons.helpers.BaseConfig

fun Context.checkInternet(): Boolean {
    val manager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Counts as online only when the mobile or Wi-Fi network reports CONNECTED. Missing network
    // info gives null, which compares as false.
    return manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTED || manager.getNetworkInfo(
        ConnectivityManager.TYPE_WIFI
    )?.state == NetworkInfo.State.CONNECTED
}

fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // With resolveRefs true, references are followed to their final value. A typedValue passed in
    // by the caller is overwritten.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

fun Context.permisionStorageGranted(): Boolean {
    // Before Android M, storage permission is granted at install time, so true is returned without
    // any check.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            false
        }
    } else {
        true
    }
}

fun Context.showAlertDialog(title: String, message: String, textCancel: String=getString(R.string.dialog_cancel), textOk: String=getString(
    R.string.ok
), callbackOk: () -> Unit, callbackCancel:()->Unit) {
    val dialog = AlertDialog.Builder(this)
    dialog.setTitle(title)
    dialog.setMessage(message)
    // The dialog is not cancelable, so Back or an outside tap cannot close it; only the two
    // buttons can.
    dialog.setCancelable(false)
    // Labels are wrapped in an HTML font tag so that each button gets its own text color.
    dialog.setPositiveButton(Html.fromHtml("<font color='#000'>$textOk</font>"),
        DialogInterface.OnClickListener { _, _ -> callbackOk() })
    dialog.setNegativeButton(Html.fromHtml("<font color='#616161'>$textCancel</font>"),
        DialogInterface.OnClickListener { dialog, _ ->
            run {
                callbackCancel()
                dialog.dismiss()
            }
        })
    val alert = dialog.create()
    alert.show()
}

fun Context.toast(strId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Resolves the resource text, then passes it to the String overload.
    Extensions.runOnMain {
        toast(getString(strId), duration)
    }
}

fun Context.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Extensions.runOnMain {
        Toast.makeText(this, text, duration).show()
    }
}

fun Activity.createView(@LayoutRes layoutId: Int) : View {
    // The view is inflated without a parent, so the root's layout_* attributes are not applied
    // until it is added to a container.
    return LayoutInflater.from(this).inflate(layoutId, null, false)
}

fun Context.getBaseConfig() = BaseConfig.newInstance(this)

fun Context.getGridLayoutManager(spanCount: Int) = GridLayoutManager(this, spanCount)
fun Context.getHorizontalLayoutManager() = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

/**
 * Every caller shares the same private preference file named Prefs.
 */
fun Context.getSharedPrefs() = getSharedPreferences("Prefs", Context.MODE_PRIVATE)

fun Context.getVerticalLayoutManager() = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
