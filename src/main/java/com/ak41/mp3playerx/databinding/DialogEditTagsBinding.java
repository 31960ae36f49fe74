/*
 * Builds or wraps the tag-editing dialog layout and exposes its children as typed final fields:
 * four EditTexts, four TextViews and a nested LayoutButtonDialogBinding. Both inflate overloads
 * end in bind. bind resolves every child id in a fixed order and only then calls the private
 * constructor, so a returned binding has all its references set. A layout that lacks any listed id
 * throws a NullPointerException naming the first missing id. A root that is not a ConstraintLayout
 * fails on the cast.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogEditTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtAlbum;

  @NonNull
  public final EditText edtArtist;

  @NonNull
  public final EditText edtGenre;

  @NonNull
  public final EditText edtTitle;

  /**
   * Unlike the other fields, this holds a binding object rather than a view, so the button row's
   * children are reached through it.
   */
  @NonNull
  public final LayoutButtonDialogBinding included;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private DialogEditTagsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtAlbum,
      @NonNull EditText edtArtist, @NonNull EditText edtGenre, @NonNull EditText edtTitle,
      @NonNull LayoutButtonDialogBinding included, @NonNull TextView tvAlbum,
      @NonNull TextView tvArtist, @NonNull TextView tvGenre, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtAlbum = edtAlbum;
    this.edtArtist = edtArtist;
    this.edtGenre = edtGenre;
    this.edtTitle = edtTitle;
    this.included = included;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvGenre = tvGenre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; the parent only supplies layout params. Attaching is done by hand below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: each failed lookup breaks out with id still
    // holding the id that failed, and a full pass returns from inside the block.
    missingId: {
      id = R.id.edtAlbum;
      EditText edtAlbum = ViewBindings.findChildViewById(rootView, id);
      if (edtAlbum == null) {
        break missingId;
      }

      id = R.id.edtArtist;
      EditText edtArtist = ViewBindings.findChildViewById(rootView, id);
      if (edtArtist == null) {
        break missingId;
      }

      id = R.id.edtGenre;
      EditText edtGenre = ViewBindings.findChildViewById(rootView, id);
      if (edtGenre == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The found child is handed to LayoutButtonDialogBinding.bind, and the result becomes the
      // included field.
      LayoutButtonDialogBinding binding_included = LayoutButtonDialogBinding.bind(included);

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogEditTagsBinding((ConstraintLayout) rootView, edtAlbum, edtArtist, edtGenre,
          edtTitle, binding_included, tvAlbum, tvArtist, tvGenre, tvTitle);
    }
    // Reached only by a break, so id is the first id that was not found. For example, if edtAlbum
    // and edtArtist exist but edtGenre does not, the message ends with the full package:id/name
    // resource name of edtGenre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
