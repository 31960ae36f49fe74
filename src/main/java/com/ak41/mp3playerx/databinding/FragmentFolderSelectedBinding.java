/*
 * Holds typed references to the views of the fragment_folder_selected layout so callers can use
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both routes end in bind, which looks
 * up eleven child views by id in field order and only then builds the object through the private
 * constructor. Every field is final and set once, so a binding always refers to the one view tree
 * it was built from. If any child is absent, no instance is made and bind throws with that child's
 * resource name.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentFolderSelectedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final ImageView ivEditPinned;

  @NonNull
  public final LinearLayoutCompat llEditFolderPinned;

  @NonNull
  public final LinearLayout llPinned;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final RecyclerView rvFolderPinned;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountFolder;

  @NonNull
  public final MyTextView tvNoSongs;

  @NonNull
  public final TextView tvRemovePinned;

  @NonNull
  public final LinearLayout viewScanning;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private FragmentFolderSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull ImageView ivEditPinned,
      @NonNull LinearLayoutCompat llEditFolderPinned, @NonNull LinearLayout llPinned,
      @NonNull RecyclerView rvFolder, @NonNull RecyclerView rvFolderPinned,
      @NonNull TextView tvCancel, @NonNull TextView tvCountFolder, @NonNull MyTextView tvNoSongs,
      @NonNull TextView tvRemovePinned, @NonNull LinearLayout viewScanning) {
    this.rootView = rootView;
    this.avi = avi;
    this.ivEditPinned = ivEditPinned;
    this.llEditFolderPinned = llEditFolderPinned;
    this.llPinned = llPinned;
    this.rvFolder = rvFolder;
    this.rvFolderPinned = rvFolderPinned;
    this.tvCancel = tvCancel;
    this.tvCountFolder = tvCountFolder;
    this.tvNoSongs = tvNoSongs;
    this.tvRemovePinned = tvRemovePinned;
    this.viewScanning = viewScanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached, with no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and attaching is done by hand below. With true, inflate
    // would return the parent rather than the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_folder_selected, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderSelectedBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first miss ends the search. For example, if both
      // avi and viewScanning are absent, only avi is reported.
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.ivEditPinned;
      ImageView ivEditPinned = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPinned == null) {
        break missingId;
      }

      id = R.id.llEditFolderPinned;
      LinearLayoutCompat llEditFolderPinned = ViewBindings.findChildViewById(rootView, id);
      if (llEditFolderPinned == null) {
        break missingId;
      }

      id = R.id.llPinned;
      LinearLayout llPinned = ViewBindings.findChildViewById(rootView, id);
      if (llPinned == null) {
        break missingId;
      }

      // The layout id is rv_folder while the field is rvFolder. The generated R.id name follows
      // the layout, so renaming the id there changes this reference too.
      id = R.id.rv_folder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.rvFolderPinned;
      RecyclerView rvFolderPinned = ViewBindings.findChildViewById(rootView, id);
      if (rvFolderPinned == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCountFolder;
      TextView tvCountFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFolder == null) {
        break missingId;
      }

      id = R.id.tvNoSongs;
      MyTextView tvNoSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSongs == null) {
        break missingId;
      }

      id = R.id.tvRemovePinned;
      TextView tvRemovePinned = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePinned == null) {
        break missingId;
      }

      id = R.id.viewScanning;
      LinearLayout viewScanning = ViewBindings.findChildViewById(rootView, id);
      if (viewScanning == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentFolderSelectedBinding((ConstraintLayout) rootView, avi, ivEditPinned,
          llEditFolderPinned, llPinned, rvFolder, rvFolderPinned, tvCancel, tvCountFolder,
          tvNoSongs, tvRemovePinned, viewScanning);
    }
    // getResourceName returns the id's full package:type/entry name, so the message points at the
    // exact layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
