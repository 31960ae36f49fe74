/*
 * Binds the dialog_timer layout: inflate builds the tree, bind finds ten required children by ID,
 * a Button, a LinearLayoutCompat and eight TextViews, and returns a binding exposing them as final
 * fields. If any is absent, bind throws naming the first one in its lookup order. The binding sets
 * no text or listeners; callers read the fields after inflating.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogTimerBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; it is cast to ConstraintLayout, so the layout
   * must have that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayoutCompat llTimer;

  @NonNull
  public final TextView tvCancelTimer;

  @NonNull
  public final TextView tvCustomTime;

  @NonNull
  public final TextView tvTime15;

  @NonNull
  public final TextView tvTime30;

  @NonNull
  public final TextView tvTime45;

  @NonNull
  public final TextView tvTime60;

  @NonNull
  public final TextView tvTimerOff;

  @NonNull
  public final TextView tvTop;

  /**
   * Ten children plus the root; the argument order matches bind's lookup order, so a new view has
   * to be added to the fields, this constructor and bind together.
   */
  private DialogTimerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayoutCompat llTimer, @NonNull TextView tvCancelTimer,
      @NonNull TextView tvCustomTime, @NonNull TextView tvTime15, @NonNull TextView tvTime30,
      @NonNull TextView tvTime45, @NonNull TextView tvTime60, @NonNull TextView tvTimerOff,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llTimer = llTimer;
    this.tvCancelTimer = tvCancelTimer;
    this.tvCustomTime = tvCustomTime;
    this.tvTime15 = tvTime15;
    this.tvTime30 = tvTime30;
    this.tvTime45 = tvTime45;
    this.tvTime60 = tvTime60;
    this.tvTimerOff = tvTimerOff;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back detached and without LayoutParams built from its root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind sees the layout root; the view is added to parent only
    // afterwards, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run from btnClose to tvTop and stop at the first absent view; with tvTime30 and
      // tvTop both missing, the message names tvTime30 and tvTop is never searched.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llTimer;
      // The TextViews that follow are each searched from the root, so finding this container does
      // not narrow the later lookups.
      LinearLayoutCompat llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.tvCancelTimer;
      TextView tvCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTimer == null) {
        break missingId;
      }

      id = R.id.tvCustomTime;
      TextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tvTime15;
      TextView tvTime15 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime15 == null) {
        break missingId;
      }

      id = R.id.tvTime30;
      TextView tvTime30 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime30 == null) {
        break missingId;
      }

      id = R.id.tvTime45;
      TextView tvTime45 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime45 == null) {
        break missingId;
      }

      id = R.id.tvTime60;
      TextView tvTime60 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime60 == null) {
        break missingId;
      }

      id = R.id.tvTimerOff;
      TextView tvTimerOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOff == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogTimerBinding((ConstraintLayout) rootView, btnClose, llTimer, tvCancelTimer,
          tvCustomTime, tvTime15, tvTime30, tvTime45, tvTime60, tvTimerOff, tvTop);
    }
    // id holds the last assigned value, the one whose lookup failed, and getResourceName expands
    // it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
