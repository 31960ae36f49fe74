/*
 * Wraps a SettingActivity receiver as a function taking a Language, so callers expecting a
 * (Language) -> Unit callback pass each chosen language to selectLanguage.
 */
package com.ak41.mp3playerx.ui.activity.setting

import com.ak41.mp3playerx.data.model.Language
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SettingActivityAdapterLanguageClosure2x1(receiver: Any?) : FunctionReferenceImpl(1,
        receiver, SettingActivity::class.java,
       "selectLanguage", "selectLanguage(Lcom/ak41/mp3playerx/data/model/Language;)V", 0), (Language) -> Unit {
    /**
     * Casts the stored receiver back to SettingActivity, so a receiver of any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Language): Unit =(this.receiver as SettingActivity).selectLanguage(p1)

}
