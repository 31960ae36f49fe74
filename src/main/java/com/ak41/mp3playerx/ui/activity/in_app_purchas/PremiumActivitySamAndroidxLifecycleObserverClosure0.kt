/*
 * Adapts a plain Boolean function into a LiveData Observer that forwards each changed value to
 * that function.
 */
package com.ak41.mp3playerx.ui.activity.in_app_purchas

import androidx.lifecycle.Observer

internal class PremiumActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Boolean) -> Unit
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        function(value)
    }

    /**
     * Two wrappers around equal functions compare equal and hash alike, so they count as the same
     * observer in equality checks.
     */
    override fun equals(other: Any?): Boolean =
        other is PremiumActivitySamAndroidxLifecycleObserverClosure0 && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
