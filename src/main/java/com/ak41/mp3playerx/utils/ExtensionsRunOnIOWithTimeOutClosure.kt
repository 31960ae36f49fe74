/*
 * Wraps a suspend block as a CoroutineScope function that runs it under a ten-second limit,
 * throwing TimeoutCancellationException if it takes longer.
 */
package com.ak41.mp3playerx.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

internal class ExtensionsRunOnIOWithTimeOutClosure(
    private val onRun: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Fixed timeout in milliseconds
        withTimeout(10_000L) {
            onRun.invoke()
        }
    }
}
