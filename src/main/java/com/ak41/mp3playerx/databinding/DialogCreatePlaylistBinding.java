/*
 * Turns the dialog_create_playlist layout into a holder for an EditText, three TextViews and a
 * nested binding. The inflate methods build the tree and hand the root to bind. bind finds each
 * child by id in order and wraps the included sub-layout by calling
 * LayoutButtonDialogBinding.bind. It throws at the first id it cannot find.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class DialogCreatePlaylistBinding implements ViewBinding {
  /**
   * The root CardView; the cast happens only at the final return, after all five lookups and the
   * nested bind have run.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtName;

  /**
   * A binding object for the sub-layout found under id included, not a View. Reach its views
   * through its own fields.
   */
  @NonNull
  public final LayoutButtonDialogBinding included;

  @NonNull
  public final TextView titlePlaylist;

  /**
   * tvCancel and tvCreate are found directly under this layout's root by their own ids, separate
   * from the nested binding.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  private DialogCreatePlaylistBinding(@NonNull CardView rootView, @NonNull EditText edtName,
      @NonNull LayoutButtonDialogBinding included, @NonNull TextView titlePlaylist,
      @NonNull TextView tvCancel, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.included = included;
    this.titlePlaylist = titlePlaylist;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from a parent, so attributes such as
    // margins on the CardView are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; the branch below adds the root itself, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because the nested binding's bind takes the view and casts it
      // itself. A null still jumps to the throw naming included.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so its bind runs even if a later
      // id such as tv_cancel turns out to be missing.
      LayoutButtonDialogBinding binding_included = LayoutButtonDialogBinding.bind(included);

      id = R.id.title_playlist;
      TextView titlePlaylist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlePlaylist == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      return new DialogCreatePlaylistBinding((CardView) rootView, edtName, binding_included,
          titlePlaylist, tvCancel, tvCreate);
    }
    // A missing tv_create, for example, gives "Missing required view with ID:
    // com.ak41.mp3playerx:id/tv_create".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
