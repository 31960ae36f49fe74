/*
 * Supplies a shared no-argument callback whose invocation has no effect.
 */
package com.ak41.mp3playerx.ui.activity.setting

internal object SettingActivityOnBackPressedClosure: () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
