/*
 * Binds the views of the rate dialog layout R.layout.fb_dialog_rate into typed final fields.
 * Callers either inflate the layout through the inflate overloads or pass an already inflated view
 * to bind; both paths end in bind, which looks up each child by ID and calls the constructor only
 * once all eleven are found. A missing child aborts the whole bind with a NullPointerException
 * naming the resource, so the layout and this class must keep the same IDs and widget types.
 */
package com.core.rate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ak41.mp3playerx.R;

public final class FbDialogRateBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivEndStar1;

    @NonNull
    public final AppCompatTextView ivReview;

    @NonNull
    public final AppCompatImageView ivSmile;

    @NonNull
    public final AppCompatImageView ivStar1;

    @NonNull
    public final AppCompatImageView ivStar2;

    @NonNull
    public final AppCompatImageView ivStar3;

    @NonNull
    public final AppCompatImageView ivStar4;

    @NonNull
    public final AppCompatImageView ivStar5;

    @NonNull
    public final FrameLayout lnTitle;

    @NonNull
    public final LottieAnimationView lottieStar;

    @NonNull
    public final AppCompatTextView tvTitle;

    public FbDialogRateBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivEndStar1, @NonNull AppCompatTextView ivReview,
            @NonNull AppCompatImageView ivSmile, @NonNull AppCompatImageView ivStar1,
            @NonNull AppCompatImageView ivStar2, @NonNull AppCompatImageView ivStar3,
            @NonNull AppCompatImageView ivStar4, @NonNull AppCompatImageView ivStar5,
            @NonNull FrameLayout lnTitle, @NonNull LottieAnimationView lottieStar,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivEndStar1 = ivEndStar1;
        this.ivReview = ivReview;
        this.ivSmile = ivSmile;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.lnTitle = lnTitle;
        this.lottieStar = lottieStar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FbDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FbDialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added afterwards when asked, so the value
        // bound is the layout's own root rather than the parent; attachToParent set to true
        // requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fb_dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FbDialogRateBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that after a break it still holds the ID of the
        // first view that was not found.
        int id;
        // Any break leaves this labeled block, skips the constructor call and falls through to the
        // error path below; lookups run in field order and stop at the first miss.
        missingId: {
            id = R.id.ivEndStar1;
            AppCompatImageView ivEndStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivEndStar1 == null) {
                break missingId;
            }

            id = R.id.ivReview;
            AppCompatTextView ivReview = ViewBindings.findChildViewById(rootView, id);
            if (ivReview == null) {
                break missingId;
            }

            id = R.id.ivSmile;
            AppCompatImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
            if (ivSmile == null) {
                break missingId;
            }

            id = R.id.ivStar1;
            AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar1 == null) {
                break missingId;
            }

            id = R.id.ivStar2;
            AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar2 == null) {
                break missingId;
            }

            id = R.id.ivStar3;
            AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar3 == null) {
                break missingId;
            }

            id = R.id.ivStar4;
            AppCompatImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar4 == null) {
                break missingId;
            }

            id = R.id.ivStar5;
            AppCompatImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar5 == null) {
                break missingId;
            }

            id = R.id.lnTitle;
            FrameLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
            if (lnTitle == null) {
                break missingId;
            }

            id = R.id.lottieStar;
            LottieAnimationView lottieStar = ViewBindings.findChildViewById(rootView, id);
            if (lottieStar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the passed view is not a
            // LinearLayoutCompat, even when every child was found.
            return new FbDialogRateBinding((LinearLayoutCompat) rootView, ivEndStar1, ivReview, ivSmile,
                    ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, lnTitle, lottieStar, tvTitle);
        }
        // For example, if lottieStar is absent, id equals R.id.lottieStar here and the message
        // ends with that ID's full resource name as given by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
