/*
 * Binds the activity_premium layout to typed fields, using the same flow as the other bindings:
 * inflate builds the tree, bind looks up each required child in a fixed order, and the first
 * absent one ends the lookup with a NullPointerException naming its resource id. Unlike the
 * others, one field, premiumContainer, is not looked up at all but is the root itself, so this
 * binding exposes the same view through two members.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ak41.mp3playerx.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imgNoAds;

  @NonNull
  public final ImageView imgVideoMaker;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final LinearLayoutCompat llTop;

  /**
   * Always the same object that getRoot returns; it is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout premiumContainer;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOneTimePurchase;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvProp2;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imgNoAds,
      @NonNull ImageView imgVideoMaker, @NonNull AppCompatImageButton ivBack,
      @NonNull LinearLayoutCompat llTop, @NonNull ConstraintLayout premiumContainer,
      @NonNull Space spaceTop, @NonNull TextView tvNote, @NonNull TextView tvOneTimePurchase,
      @NonNull TextView tvPro, @NonNull TextView tvProp2) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imgNoAds = imgNoAds;
    this.imgVideoMaker = imgVideoMaker;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.premiumContainer = premiumContainer;
    this.spaceTop = spaceTop;
    this.tvNote = tvNote;
    this.tvOneTimePurchase = tvOneTimePurchase;
    this.tvPro = tvPro;
    this.tvProp2 = tvProp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attachToParent true with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      // The result is cast to the local's type, so a view of another class under this id fails
      // with ClassCastException rather than being reported as missing.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imgNoAds;
      ImageView imgNoAds = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAds == null) {
        break missingId;
      }

      id = R.id.imgVideoMaker;
      ImageView imgVideoMaker = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoMaker == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Taken from rootView with a cast instead of a lookup, and id is not updated here. A
      // non-ConstraintLayout root therefore throws ClassCastException at this point, after ll_top
      // has been found but before spaceTop and the later ids are checked.
      ConstraintLayout premiumContainer = (ConstraintLayout) rootView;

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvOneTimePurchase;
      TextView tvOneTimePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimePurchase == null) {
        break missingId;
      }

      id = R.id.tvPro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tvProp2;
      TextView tvProp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProp2 == null) {
        break missingId;
      }

      // By now the cast above has already succeeded, so this cast cannot fail; rootView and
      // premiumContainer are passed as the same reference.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, animationView, imgNoAds,
          imgVideoMaker, ivBack, llTop, premiumContainer, spaceTop, tvNote, tvOneTimePurchase, tvPro,
          tvProp2);
    }
    // id still holds the last lookup that failed, such as R.id.tvNote when the earlier lookups
    // succeed and tvNote is absent, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
