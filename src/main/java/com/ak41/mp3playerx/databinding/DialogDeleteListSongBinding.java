/*
 * Turns the dialog_delete_list_song layout into a holder for a nested button binding, a
 * RecyclerView and two TextViews. inflate builds the tree and passes the root to bind. bind finds
 * each child by id in a fixed order and wraps the iclButton view by calling
 * LayoutButtonDialogBinding.bind. It throws at the first id it cannot find.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class DialogDeleteListSongBinding implements ViewBinding {
  /**
   * Cast to LinearLayoutCompat only in the final return, after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A binding for the sub-layout under id iclButton, not the view itself. Its buttons are reached
   * through its fields.
   */
  @NonNull
  public final LayoutButtonDialogBinding iclButton;

  @NonNull
  public final RecyclerView rvSongDelete;

  @NonNull
  public final TextView tvCountSong;

  @NonNull
  public final TextView tvTitleDelete;

  private DialogDeleteListSongBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutButtonDialogBinding iclButton, @NonNull RecyclerView rvSongDelete,
      @NonNull TextView tvCountSong, @NonNull TextView tvTitleDelete) {
    this.rootView = rootView;
    this.iclButton = iclButton;
    this.rvSongDelete = rvSongDelete;
    this.tvCountSong = tvCountSong;
    this.tvTitleDelete = tvTitleDelete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteListSongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a parent, so layout attributes on the
    // root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteListSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but added only by the branch below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_list_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteListSongBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.iclButton;
      // Fetched as a plain View and handed to the nested bind, which does its own casting. A null
      // here jumps to the throw naming iclButton.
      View iclButton = ViewBindings.findChildViewById(rootView, id);
      if (iclButton == null) {
        break missingId;
      }
      // Runs before the other three lookups, so the nested bind is called even when rvSongDelete
      // or a TextView is missing afterwards.
      LayoutButtonDialogBinding binding_iclButton = LayoutButtonDialogBinding.bind(iclButton);

      // Remaining lookups stop at the first null. With rvSongDelete and tvCountSong both absent,
      // only rvSongDelete is reported.
      id = R.id.rvSongDelete;
      RecyclerView rvSongDelete = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSongDelete == null) {
        break missingId;
      }

      id = R.id.tvCountSong;
      TextView tvCountSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tvTitleDelete;
      TextView tvTitleDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelete == null) {
        break missingId;
      }

      return new DialogDeleteListSongBinding((LinearLayoutCompat) rootView, binding_iclButton,
          rvSongDelete, tvCountSong, tvTitleDelete);
    }
    // The id is resolved to its full resource name, for example
    // com.ak41.mp3playerx:id/tvCountSong, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
