/*
 * Binds the activity_change_avatar layout to eleven typed child views under a ConstraintLayout
 * root. inflate builds the tree from the layout and calls bind. bind looks up each child by id, in
 * the order the fields are declared. It returns a binding only when every child is present;
 * otherwise it throws, naming the first absent id. The thumbnail is held as a CardView, an
 * ImageView and a CircleImageView. ivSave, despite its prefix, is typed as a TextView.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ConstraintLayout groupToolBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, and bind looks it up as a TextView, so code using this field gets TextView
   * methods only.
   */
  @NonNull
  public final TextView ivSave;

  @NonNull
  public final ImageView ivThumb;

  /**
   * A CircleImageView from the de.hdodenhof library, held alongside the plain ivThumb ImageView.
   */
  @NonNull
  public final CircleImageView ivThumbCircle;

  @NonNull
  public final TextView tvCantDownload;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final TextView tvRestoreAvatar;

  @NonNull
  public final TextView tvSearchImageOnline;

  @NonNull
  public final TextView tvUseYourPhone;

  /**
   * Only bind calls this, after confirming that none of the eleven children is null.
   */
  private ActivityChangeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvThumb, @NonNull ConstraintLayout groupToolBar, @NonNull ImageView ivBack,
      @NonNull TextView ivSave, @NonNull ImageView ivThumb, @NonNull CircleImageView ivThumbCircle,
      @NonNull TextView tvCantDownload, @NonNull MyTextView tvName,
      @NonNull TextView tvRestoreAvatar, @NonNull TextView tvSearchImageOnline,
      @NonNull TextView tvUseYourPhone) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.groupToolBar = groupToolBar;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivThumb = ivThumb;
    this.ivThumbCircle = ivThumbCircle;
    this.tvCantDownload = tvCantDownload;
    this.tvName = tvName;
    this.tvRestoreAvatar = tvRestoreAvatar;
    this.tvSearchImageOnline = tvSearchImageOnline;
    this.tvUseYourPhone = tvUseYourPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; addView below does it
    // instead. The parent is still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // A missing view jumps past the return with id still naming it. This is how the message after
    // the block reports the right view.
    missingId: {
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.groupToolBar;
      ConstraintLayout groupToolBar = ViewBindings.findChildViewById(rootView, id);
      if (groupToolBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSave;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. If the
      // layout had a different view type under this id, a ClassCastException would be thrown here
      // rather than a missing-view error.
      TextView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivThumbCircle;
      CircleImageView ivThumbCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbCircle == null) {
        break missingId;
      }

      id = R.id.tvCantDownload;
      TextView tvCantDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvCantDownload == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRestoreAvatar;
      TextView tvRestoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreAvatar == null) {
        break missingId;
      }

      id = R.id.tvSearchImageOnline;
      TextView tvSearchImageOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchImageOnline == null) {
        break missingId;
      }

      id = R.id.tvUseYourPhone;
      TextView tvUseYourPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUseYourPhone == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityChangeAvatarBinding((ConstraintLayout) rootView, cvThumb, groupToolBar,
          ivBack, ivSave, ivThumb, ivThumbCircle, tvCantDownload, tvName, tvRestoreAvatar,
          tvSearchImageOnline, tvUseYourPhone);
    }
    // getResourceName yields a name of the form "package:id/entry". For example, a missing
    // tvUseYourPhone produces a message ending in ":id/tvUseYourPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
