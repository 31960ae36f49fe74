/*
 * Gives typed access to the Button and TextView inside the bottom_sheet layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind, which finds
 * both children by id and throws naming the first one missing. Every instance therefore holds both
 * views.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class BottomSheetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception names the missing view. If the button is
        // absent, the textView lookup never runs and the message names the button id.
        int id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.button);
        if (button != null) {
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView != null) {
                // The cast requires the root to be a LinearLayout. Any other root type throws
                // ClassCastException.
                return new BottomSheetBinding((LinearLayout) rootView, button, textView);
            }
        }
        String strMissingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strMissingId));
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root. Attaching then needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
