/*
 * Binds the lyrics-editing screen's layout to typed fields. The inflate overloads inflate the
 * layout and hand the root to bind, which looks up each child by id in field order and builds an
 * instance only when all of them exist. If any child is absent, bind throws an exception carrying
 * that id's resource name, so a returned binding has every field non-null.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityEditLyricsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot; unlike in the cutter
   * binding, no other field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtLyrics;

  @NonNull
  public final FrameLayout frameEditLyrics;

  @NonNull
  public final ConstraintLayout groupToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvDeleteLyrics;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final TextView tvSearchLyricOnline;

  private ActivityEditLyricsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtLyrics,
      @NonNull FrameLayout frameEditLyrics, @NonNull ConstraintLayout groupToolBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivSave, @NonNull TextView tvDeleteLyrics,
      @NonNull MyTextView tvName, @NonNull TextView tvSearchLyricOnline) {
    this.rootView = rootView;
    this.edtLyrics = edtLyrics;
    this.frameEditLyrics = frameEditLyrics;
    this.groupToolBar = groupToolBar;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.tvDeleteLyrics = tvDeleteLyrics;
    this.tvName = tvName;
    this.tvSearchLyricOnline = tvSearchLyricOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent afterwards, so bind receives the layout's own
   * root rather than the parent. Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static ActivityEditLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast runs only after all eight lookups succeed, so a
   * root of the wrong type surfaces as a ClassCastException, not the missing-id error.
   */
  @NonNull
  public static ActivityEditLyricsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, breaks out and reports its id.
    int id;
    // On a break, id is the id just tried. For example, if edtLyrics, frameEditLyrics and
    // groupToolBar are found but ivBack is not, the message names ivBack's resource.
    missingId: {
      id = R.id.edtLyrics;
      EditText edtLyrics = ViewBindings.findChildViewById(rootView, id);
      if (edtLyrics == null) {
        break missingId;
      }

      id = R.id.frameEditLyrics;
      FrameLayout frameEditLyrics = ViewBindings.findChildViewById(rootView, id);
      if (frameEditLyrics == null) {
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
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tvDeleteLyrics;
      TextView tvDeleteLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLyrics == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSearchLyricOnline;
      TextView tvSearchLyricOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLyricOnline == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all eight fields are non-null.
      return new ActivityEditLyricsBinding((ConstraintLayout) rootView, edtLyrics, frameEditLyrics,
          groupToolBar, ivBack, ivSave, tvDeleteLyrics, tvName, tvSearchLyricOnline);
    }
    // Resolves the int id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
