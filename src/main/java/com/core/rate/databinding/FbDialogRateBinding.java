package com.core.rate.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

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
}
