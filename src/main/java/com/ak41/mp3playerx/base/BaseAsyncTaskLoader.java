/*
 * Loader base that only adds a filter string for subclasses to read while loading. The filter
 * stays null until setFilter is called.
 */
package com.ak41.mp3playerx.base;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

public abstract class BaseAsyncTaskLoader<T> extends AsyncTaskLoader<T> {

    protected String filter;

    public BaseAsyncTaskLoader(Context context) {
        super(context);
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
