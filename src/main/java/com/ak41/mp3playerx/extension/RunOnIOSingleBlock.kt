package com.ak41.mp3playerx.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class ExtensionsRunOnIOSingleClosure(
    private val onRun: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The shared mutex lets only one such block run at a time.
        Extensions.mutex.withLock {
            onRun()
        }
    }
}
