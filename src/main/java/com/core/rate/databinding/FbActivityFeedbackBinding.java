/*
 * Holds direct references to the views of a feedback screen so callers can reach them without
 * lookups. One class serves two different view trees: the first constructor takes a tree rooted in
 * a LinearLayoutCompat with a FlexboxLayout and an edit text, the second a tree rooted in a
 * ScrollView with RelativeLayouts, image views and a Toolbar. Each constructor records which tree
 * it was given in variant, and getRoot uses that value to pick its cast. Fields are typed to the
 * supertypes the two trees share, so a caller needing a concrete widget must cast according to
 * variant.
 */
package com.core.rate.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.simplemobiletools.commons.views.MyTextView;

public final class FbActivityFeedbackBinding implements ViewBinding {
    // This class backs two layouts: 0 = LinearLayoutCompat root, 1 = ScrollView root.
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View actionBar;

    @NonNull
    public final TextView edtFeedback;

    @NonNull
    public final ImageView ivBack;

    /**
     * A text view in variant 0 and a RelativeLayout in variant 1, so click handling works for both
     * but text calls need a cast.
     */
    @NonNull
    public final View ivSendFeedback;

    /**
     * Holds a FlexboxLayout in variant 0 and a Toolbar in variant 1, which is why the field is
     * only typed as ViewGroup.
     */
    @NonNull
    public final ViewGroup matterFlexible;

    @NonNull
    public final ViewGroup matterLinear;

    @NonNull
    public final View tvBug;

    @NonNull
    public final View tvBugFl;

    @NonNull
    public final View tvCrash;

    @NonNull
    public final View tvCrashFl;

    @NonNull
    public final View tvFeatureQuality;

    @NonNull
    public final View tvFeatureQualityFl;

    @NonNull
    public final View tvOtherFl;

    @NonNull
    public final TextView tvOthers;

    @NonNull
    public final View tvType;

    public FbActivityFeedbackBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat actionBar, @NonNull AppCompatEditText edtFeedback,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView ivSendFeedback,
            @NonNull FlexboxLayout matterFlexible, @NonNull LinearLayoutCompat matterLinear,
            @NonNull AppCompatTextView tvBug, @NonNull AppCompatTextView tvBugFl,
            @NonNull AppCompatTextView tvCrash, @NonNull AppCompatTextView tvCrashFl,
            @NonNull AppCompatTextView tvFeatureQuality, @NonNull AppCompatTextView tvFeatureQualityFl,
            @NonNull AppCompatTextView tvOtherFl, @NonNull AppCompatTextView tvOthers,
            @NonNull AppCompatTextView tvType) {
        // Marks the LinearLayoutCompat tree; getRoot relies on this value to choose its cast.
        this.variant = 0;
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.edtFeedback = edtFeedback;
        this.ivBack = ivBack;
        this.ivSendFeedback = ivSendFeedback;
        this.matterFlexible = matterFlexible;
        this.matterLinear = matterLinear;
        this.tvBug = tvBug;
        this.tvBugFl = tvBugFl;
        this.tvCrash = tvCrash;
        this.tvCrashFl = tvCrashFl;
        this.tvFeatureQuality = tvFeatureQuality;
        this.tvFeatureQualityFl = tvFeatureQualityFl;
        this.tvOtherFl = tvOtherFl;
        this.tvOthers = tvOthers;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Any variant other than 0 is treated as the ScrollView tree; each cast matches because
        // both constructors set variant together with a root of that type.
        switch (variant) {
            case 0:
                return (LinearLayoutCompat) rootView;
            default:
                return (ScrollView) rootView;
        }
    }

    /**
     * Parameter order differs from the first constructor (matterLinear third, matterFlexible
     * last), so callers must follow this signature rather than the other one.
     */
    public FbActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull ImageView actionBar,
            @NonNull RelativeLayout matterLinear, @NonNull MyTextView edtFeedback,
            @NonNull ImageView ivBack, @NonNull RelativeLayout ivSendFeedback,
            @NonNull RelativeLayout tvBug, @NonNull ImageView tvBugFl,
            @NonNull RelativeLayout tvCrash, @NonNull ImageView tvCrashFl,
            @NonNull RelativeLayout tvFeatureQuality, @NonNull ImageView tvFeatureQualityFl,
            @NonNull RelativeLayout tvOtherFl, @NonNull MyTextView tvOthers,
            @NonNull RelativeLayout tvType, @NonNull Toolbar matterFlexible) {
        // Marks the ScrollView tree, sending getRoot to its default branch.
        this.variant = 1;
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.matterLinear = matterLinear;
        this.edtFeedback = edtFeedback;
        this.ivBack = ivBack;
        this.ivSendFeedback = ivSendFeedback;
        this.tvBug = tvBug;
        this.tvBugFl = tvBugFl;
        this.tvCrash = tvCrash;
        this.tvCrashFl = tvCrashFl;
        this.tvFeatureQuality = tvFeatureQuality;
        this.tvFeatureQualityFl = tvFeatureQualityFl;
        this.tvOtherFl = tvOtherFl;
        this.tvOthers = tvOthers;
        this.tvType = tvType;
        this.matterFlexible = matterFlexible;
    }
}
