/*
 * Wraps coroutine launching in small helpers that pick a dispatcher and scope, then run the block
 * directly or pass it to a closure object. The plain helpers create a fresh CoroutineScope on
 * every call, so no screen lifecycle cancels them. The Fragment helpers use the view lifecycle
 * scope instead, and the Flow helpers collect inside a lifecycle scope.
 */
package com.ak41.mp3playerx.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

object Extensions {

    /**
     * Shared lock for callers in this module; nothing in this object locks it.
     */
    internal val mutex = Mutex()

    const val TIMEOUT_MS = 10_000L

    fun runOnMain(onRun: suspend () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch(block = ExtensionsRunOnMainClosure(onRun))
    }

    fun Fragment.runOnIO(onRun: suspend () -> Unit) {
        // viewLifecycleOwner throws when the Fragment has no view, so call this only while the
        // view exists; the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = ExtensionsFragmentRunOnIOClosure(onRun))
    }

    fun Fragment.runOnMain(onRun: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = ExtensionsFragmentRunOnMainClosure(onRun))
    }

    fun runOnIO(onRun: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = ExtensionsRunOnIOClosure(onRun))
    }

    /**
     * Returns the Job so callers can cancel it; doWork cannot suspend.
     */
    fun launchMain(doWork: () -> Unit) = CoroutineScope(Dispatchers.Main).launch { doWork() }

    fun launchIO(doWork: suspend () -> Unit) = CoroutineScope(Dispatchers.IO).launch { doWork() }

    fun runOnIOSingle(onRun: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = ExtensionsRunOnIOSingleClosure(onRun))
    }

    // This function can be used to make a weak reference to an object
    fun <T> weak(o: T): WeakReference<T> = WeakReference<T>(o)

    /**
     * Collects until lifecycleScope is cancelled, even while stopped; the inner collect call
     * resolves to Flow's member, not this extension.
     */
    fun <T> Flow<T>.collect(
        lifecycleScope: LifecycleCoroutineScope,
        body: (T) -> Unit
    ) = lifecycleScope.launch {
        collect { body.invoke(it) }
    }

    fun <T> Flow<T>.launchAndCollectIn(
        owner: LifecycleOwner,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        action: suspend CoroutineScope.(T) -> Unit
    ): Job {
        return owner.lifecycleScope.launch {
            // Restarts collection each time the owner reaches minActiveState and cancels it below,
            // e.g. STARTED stops at onStop and resumes at onStart.
            owner.repeatOnLifecycle(minActiveState) {
                collect { action.invoke(this, it) }
            }
        }
    }

    fun runOnIOWithJob(onRun: suspend () -> Unit): Job {
        return CoroutineScope(Dispatchers.IO).launch(block = ExtensionsRunOnIOWithJobClosure(onRun))
    }

    fun runOnMainAfterDelay(delay: Long, onRun: suspend () -> Unit) {
        // Starts on the IO dispatcher; delay is passed to the closure unchanged.
        CoroutineScope(Dispatchers.IO).launch(block = ExtensionsRunOnMainAfterDelayClosure(delay, onRun))
    }

    fun runOnIOWithTimeOut(onRun: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = ExtensionsRunOnIOWithTimeOutClosure(onRun))
    }
}
