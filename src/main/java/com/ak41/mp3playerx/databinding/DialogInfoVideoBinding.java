/*
 * Binds the dialog_info_video layout and exposes seven TextViews plus one plain View, all found
 * under a ConstraintLayout root. inflate produces the view tree and forwards it to bind. bind
 * checks each of the eight ids in order and constructs the binding only when every one resolves.
 * Otherwise it throws a NullPointerException carrying the name of the first id not found.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogInfoVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNameVideo;

  @NonNull
  public final TextView tvOpenWithYt;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvPlayVideoPopup;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed as plain View, so any widget class under id view satisfies the lookup; no narrower cast
   * is applied.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and it passes only views that were all found.
   */
  private DialogInfoVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChannel,
      @NonNull TextView tvDelete, @NonNull TextView tvNameVideo, @NonNull TextView tvOpenWithYt,
      @NonNull TextView tvPlayVideo, @NonNull TextView tvPlayVideoPopup, @NonNull TextView tvShare,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvChannel = tvChannel;
    this.tvDelete = tvDelete;
    this.tvNameVideo = tvNameVideo;
    this.tvOpenWithYt = tvOpenWithYt;
    this.tvPlayVideo = tvPlayVideo;
    this.tvPlayVideoPopup = tvPlayVideoPopup;
    this.tvShare = tvShare;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. Attaching is manual below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id, looks it up and breaks out on null. This order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.tvChannel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvNameVideo;
      TextView tvNameVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVideo == null) {
        break missingId;
      }

      id = R.id.tvOpenWithYt;
      TextView tvOpenWithYt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWithYt == null) {
        break missingId;
      }

      id = R.id.tvPlayVideo;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvPlayVideoPopup;
      TextView tvPlayVideoPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideoPopup == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view;
      // Requested as View, so this lookup fails only on absence, never on the widget's class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogInfoVideoBinding((ConstraintLayout) rootView, tvChannel, tvDelete,
          tvNameVideo, tvOpenWithYt, tvPlayVideo, tvPlayVideoPopup, tvShare, view);
    }
    // For example, if tvShare and view are both absent, the lookups stop at tvShare, so only its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
