/*
 * Adapts a suspending action to a scope-taking block; invoke ignores the scope and calls the
 * action in the caller's context.
 */
package com.ak41.mp3playerx.extension

import kotlinx.coroutines.CoroutineScope

internal class ExtensionsFragmentRunOnMainClosure(
    private val onRun: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onRun()
    }
}
