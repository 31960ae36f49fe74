// Stand-in for Google Play services' Continuation (com.google.android.gms.tasks): work that follows a Task.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
