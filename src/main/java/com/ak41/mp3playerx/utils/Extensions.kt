/*
 * Collects app-wide helpers: one makes substrings of a TextView into white, underlined clickable
 * links, and the rest start coroutines on the IO or Main dispatcher. Some of these run in a
 * lifecycle or ViewModel scope, and others create a new scope on each call. Work started in a new
 * scope is tied to no lifecycle, so it runs to the end unless the returned Job, where there is
 * one, is cancelled.
 */
package com.ak41.mp3playerx.utils

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

object Extensions {

    /**
     * Each link's text is searched from one past the previous match's start, so links must be
     * listed in the order they appear in the text. For "Terms and Privacy" with "Terms" then
     * "Privacy", the spans are 0..5 and 10..17.
     */
    fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(text)
        var startIndexOfLink = -1
        for (link in links) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Clear the selection left by the click before forwarding it
                    Selection.setSelection((view as AppCompatTextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = Color.parseColor("#ffffff")
                    textPaint.isUnderlineText = true
                }
            }
            startIndexOfLink = text.toString().indexOf(link.first, startIndexOfLink + 1, false)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, touches never reach the ClickableSpans and the links do
        // nothing.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }


    /**
     * Collection lasts as long as lifecycleScope, including while the owner is stopped, and each
     * value goes to body.
     */
    fun <T> Flow<T>.collect(lifecycleScope: LifecycleCoroutineScope, body: (T) -> Unit) =
        lifecycleScope.launch {
            this@collect.collect {
                body(it)
            }
        }

    /**
     * A new scope is created per call, so cancelling the returned Job is the only way to stop the
     * work early.
     */
    fun launchIO(doWork:suspend () -> Unit) : Job {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        return coroutineScope.launch {
            doWork()
        }
    }

    fun launchMain(doWork: () -> Unit) : Job {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        return coroutineScope.launch {
            doWork()
        }
    }

    /**
     * The work is cancelled when the ViewModel's viewModelScope is cancelled on clear.
     */
    fun ViewModel.runOnIO(onRun: suspend () -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            onRun()
        }
    }

    /**
     * repeatOnLifecycle cancels collection when the owner drops below minActiveState and starts a
     * new collection when it returns to it.
     */
    fun <T> Flow<T>.launchAndCollectIn(owner: LifecycleOwner, minActiveState: Lifecycle.State = Lifecycle.State.STARTED, action: suspend CoroutineScope.(T) -> Unit) : Job {
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minActiveState) {
                this@launchAndCollectIn.collect {
                    action(it)
                }
            }
        }
    }

    fun runOnIOWithJob(onRun: suspend () -> Unit) : Job{
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        return coroutineScope.launch {
            onRun()
        }
    }

    /**
     * Applies no time limit; it behaves the same as runOnIO.
     */
    fun runOnIOWithTimeOut(onRun: suspend () -> Unit){
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
                onRun()
        }
    }

    fun runOnMain(onRun: suspend () -> Unit){
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            onRun()
        }
    }
    
    fun runOnIO(onRun: suspend () -> Unit){
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            onRun()
        }
    }

    /**
     * The referent can be garbage collected, after which get() returns null.
     */
    fun <T> weak(instance: T): WeakReference<T> {
        return WeakReference(instance)
    }

    /**
     * delay suspends without blocking the main thread, so a timeToDelay of 500 runs onRun after at
     * least 500 ms.
     */
    fun runOnMainAfterDelay(timeToDelay: Long, onRun: suspend () -> Unit){
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            delay(timeToDelay)
            onRun()
        }
    }

}
