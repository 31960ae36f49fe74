/*
 * Exposes the views of layout_guide_edit_audio, whose root ConstraintLayout holds a checkbox, an
 * image, five linear containers, a nested ConstraintLayout and a cancel label. Both inflate
 * overloads parse the layout without attaching it, optionally add it to a parent, and pass the
 * root to bind. bind resolves the nine children by id in declaration order and throws a
 * NullPointerException with the resource name of the first one it cannot find. Otherwise it casts
 * the root and returns the filled binding.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class LayoutGuideEditAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDontShow;

  @NonNull
  public final ImageView ivWave;

  /**
   * llAddCopy, llRemove, llTop and llTrim are LinearLayoutCompat while llBottom is a framework
   * LinearLayout. If a layout tag changes, the field type must change with it, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llAddCopy;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayoutCompat llRemove;

  /**
   * Despite the ll prefix this is a ConstraintLayout, and bind assigns it as one.
   */
  @NonNull
  public final ConstraintLayout llTime;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final LinearLayoutCompat llTrim;

  @NonNull
  public final AppCompatTextView tvCancel;

  private LayoutGuideEditAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDontShow, @NonNull ImageView ivWave,
      @NonNull LinearLayoutCompat llAddCopy, @NonNull LinearLayout llBottom,
      @NonNull LinearLayoutCompat llRemove, @NonNull ConstraintLayout llTime,
      @NonNull LinearLayoutCompat llTop, @NonNull LinearLayoutCompat llTrim,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.cbDontShow = cbDontShow;
    this.ivWave = ivWave;
    this.llAddCopy = llAddCopy;
    this.llBottom = llBottom;
    this.llRemove = llRemove;
    this.llTime = llTime;
    this.llTop = llTop;
    this.llTrim = llTrim;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideEditAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideEditAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; with attachToParent true
    // the root is added by hand, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.layout_guide_edit_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideEditAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups stop at the first null: if cbDontShow is found but ivWave is missing, the break
      // leaves id at R.id.ivWave and the later seven views are never looked up.
      id = R.id.cbDontShow;
      CheckBox cbDontShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShow == null) {
        break missingId;
      }

      id = R.id.ivWave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.llAddCopy;
      LinearLayoutCompat llAddCopy = ViewBindings.findChildViewById(rootView, id);
      if (llAddCopy == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llRemove;
      LinearLayoutCompat llRemove = ViewBindings.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.llTime;
      ConstraintLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // Id ll_top maps to the field llTop; every other id in this method matches its field name.
      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTrim;
      LinearLayoutCompat llTrim = ViewBindings.findChildViewById(rootView, id);
      if (llTrim == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view message.
      return new LayoutGuideEditAudioBinding((ConstraintLayout) rootView, cbDontShow, ivWave,
          llAddCopy, llBottom, llRemove, llTime, llTop, llTrim, tvCancel);
    }
    // getResourceName turns the id of the failed lookup into a package:type/entry string, which
    // the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
