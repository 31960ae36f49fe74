package com.ak41.mp3playerx.gdpr

import android.content.Context
import android.content.SharedPreferences

/** Ad consent as the IAB TCF v2 consent string stored by a consent dialog describes it. */
class CMPUtils private constructor(private val prefs: SharedPreferences) {

    /** False where GDPR applies and the user did not consent to storing information on the device (purpose 1). */
    fun canShowAds(): Boolean {
        if (prefs.getInt("IABTCF_gdprApplies", 0) != 1) return true
        return prefs.getString("IABTCF_PurposeConsents", "")!!.startsWith("1")
    }

    companion object {
        fun newInstance(context: Context) = CMPUtils(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}
