/*
 * Binds the dialog_hide_artist layout: two Buttons, a RelativeLayout, a nested ConstraintLayout, a
 * RecyclerView and three TextViews, all under a ConstraintLayout root. inflate turns the layout
 * resource into a view tree and passes it to bind. bind resolves all eight ids in a fixed order
 * and only then calls the private constructor. A layout missing any of them throws a
 * NullPointerException naming the first missing id, so holders of a binding can use every field
 * without null checks.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogHideArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final RelativeLayout ctlContent;

  /**
   * Separate from rootView although both are ConstraintLayouts: this is the child that bind finds
   * under id ctlTop.
   */
  @NonNull
  public final ConstraintLayout ctlTop;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvHideArtist;

  @NonNull
  public final TextView tvContentHideArtist;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so instances exist only once bind has found all eight children.
   */
  private DialogHideArtistBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull RelativeLayout ctlContent,
      @NonNull ConstraintLayout ctlTop, @NonNull RecyclerView rvHideArtist,
      @NonNull TextView tvContentHideArtist, @NonNull TextView tvEmpty,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.ctlContent = ctlContent;
    this.ctlTop = ctlTop;
    this.rvHideArtist = rvHideArtist;
    this.tvContentHideArtist = tvContentHideArtist;
    this.tvEmpty = tvEmpty;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHideArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHideArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hide_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHideArtistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // One shared failure exit: every break lands after the block, with id set to the id just
    // searched for.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.ctlContent;
      RelativeLayout ctlContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.ctlTop;
      ConstraintLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      // Layout ids here mix snake_case and camelCase. The field names are camelCase either way, so
      // R.id.rv_hide_artist fills rvHideArtist.
      id = R.id.rv_hide_artist;
      RecyclerView rvHideArtist = ViewBindings.findChildViewById(rootView, id);
      if (rvHideArtist == null) {
        break missingId;
      }

      id = R.id.tv_content_hide_artist;
      TextView tvContentHideArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHideArtist == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new DialogHideArtistBinding((ConstraintLayout) rootView, btnCancel, btnOK, ctlContent,
          ctlTop, rvHideArtist, tvContentHideArtist, tvEmpty, tvWarning);
    }
    // For example, with btnCancel, btnOK and ctlContent present but ctlTop absent, id is
    // R.id.ctlTop, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
