package com.ak41.mp3playerx.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

internal class ExtensionsRunOnIOWithTimeOutClosure(
    private val onRun: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The timeout value is defined together with the extension helpers.
        withTimeout(Extensions.TIMEOUT_MS) {
            onRun()
        }
    }
}
