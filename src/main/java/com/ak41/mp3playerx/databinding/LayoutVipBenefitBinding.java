/*
 * Holds typed references to the views of the layout_vip_benefit layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each required child by ID, and the private constructor stores the root and the
 * children in final fields that never change for the life of the binding. The root view serves
 * both as rootView and as clRoot, so those two fields always point to the same ConstraintLayout.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class LayoutVipBenefitBinding implements ViewBinding {
  /**
   * Returned by getRoot so the caller can place the whole tree in a window or container; it is the
   * same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgVideoMaker;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvProp1;

  @NonNull
  public final TextView tvProp2;

  private LayoutVipBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgVideoMaker,
      @NonNull TextView textView2, @NonNull TextView tvPro, @NonNull TextView tvProp1,
      @NonNull TextView tvProp2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgVideoMaker = imgVideoMaker;
    this.textView2 = textView2;
    this.tvPro = tvPro;
    this.tvProp1 = tvProp1;
    this.tvProp2 = tvProp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, while a given parent still supplies
    // layout params. With attachToParent true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_vip_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBenefitBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // The root itself is taken as clRoot. A root that is not a ConstraintLayout fails here with
      // a ClassCastException before any child lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.imgVideoMaker;
      ImageView imgVideoMaker = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoMaker == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvPro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tvProp1;
      TextView tvProp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProp1 == null) {
        break missingId;
      }

      id = R.id.tvProp2;
      TextView tvProp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProp2 == null) {
        break missingId;
      }

      return new LayoutVipBenefitBinding((ConstraintLayout) rootView, clRoot, imgVideoMaker,
          textView2, tvPro, tvProp1, tvProp2);
    }
    // id still holds the last ID tried. If imgVideoMaker and textView2 were found but tvPro was
    // not, the message names tvPro, and getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
