// Stand-in for Google Play services' Task (com.google.android.gms.tasks): the outcome of an asynchronous call.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();
}
