/*
 * Holds the root and the single text view tvOk of a thank-you dialog layout; it has no inflate or
 * bind helpers, so callers must find both views themselves and pass them to the constructor, and
 * getRoot returns the stored root.
 */
package com.core.rate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class FbDialogThankFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvOk;

    public FbDialogThankFeedbackBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvOk) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
