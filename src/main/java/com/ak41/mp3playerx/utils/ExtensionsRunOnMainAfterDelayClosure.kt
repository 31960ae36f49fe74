/*
 * Wraps a suspend block as a CoroutineScope function that waits timeMs, then runs it on
 * Dispatchers.Main.
 */
package com.ak41.mp3playerx.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ExtensionsRunOnMainAfterDelayClosure(
    private val timeMs: Long,
    private val onRun: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, onRun never runs.
        delay(timeMs)
        withContext(Dispatchers.Main) {
            onRun.invoke()
        }
    }
}
