/*
 * Collects a Boolean flow only while the owner's lifecycle is at least minActiveState and discards
 * every value; the scope argument is not used.
 */
package com.ak41.mp3playerx.ui.activity.in_app_purchas

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PremiumActivityObserverInlinedLaunchAndCollectInDefaultClosure4(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle does not return until the owner is destroyed, and it cancels and
        // relaunches the collection as the state crosses the threshold.
        owner.repeatOnLifecycle(minActiveState) {
            // Values are collected but not acted upon
            flow.collect { }
        }
    }
}
