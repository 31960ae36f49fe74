/*
 * Turns the dialog_details layout into one holder for a Barrier and seventeen TextViews. The
 * inflate methods build the view tree and pass its root to bind. bind looks up all eighteen
 * children by id in a fixed order and returns them with the root ConstraintLayout. If a child is
 * absent, bind throws an exception naming the first id it could not find. Callers then fill or
 * wire the views through the public fields; the holder does no work beyond keeping the references.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class DialogDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ConstraintLayout only in the final return, so a wrong root type
   * surfaces after all eighteen lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper view inside the layout, yet it is still required here:
   * without the barrier id, bind throws as for any missing TextView.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Most text fields come in pairs, tvX and tvX0, for album, artist, duration, genre, location,
   * size and title. Each member of a pair has its own id and its own lookup, and either one
   * missing fails the bind.
   */
  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAlbum0;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvArtist0;

  /**
   * tvCancel, tvDetails and tvEdit have no 0 counterpart; they are looked up singly.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuration0;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvGenre0;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocation0;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSize0;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle0;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it is
   * non-null. The parameter order must match the argument order in bind's return, because all
   * seventeen TextViews share one type and a swap would compile.
   */
  private DialogDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView tvAlbum, @NonNull TextView tvAlbum0, @NonNull TextView tvArtist,
      @NonNull TextView tvArtist0, @NonNull TextView tvCancel, @NonNull TextView tvDetails,
      @NonNull TextView tvDuration, @NonNull TextView tvDuration0, @NonNull TextView tvEdit,
      @NonNull TextView tvGenre, @NonNull TextView tvGenre0, @NonNull TextView tvLocation,
      @NonNull TextView tvLocation0, @NonNull TextView tvSize, @NonNull TextView tvSize0,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle0) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvAlbum = tvAlbum;
    this.tvAlbum0 = tvAlbum0;
    this.tvArtist = tvArtist;
    this.tvArtist0 = tvArtist0;
    this.tvCancel = tvCancel;
    this.tvDetails = tvDetails;
    this.tvDuration = tvDuration;
    this.tvDuration0 = tvDuration0;
    this.tvEdit = tvEdit;
    this.tvGenre = tvGenre;
    this.tvGenre0 = tvGenre0;
    this.tvLocation = tvLocation;
    this.tvLocation0 = tvLocation0;
    this.tvSize = tvSize;
    this.tvSize0 = tvSize0;
    this.tvTitle = tvTitle;
    this.tvTitle0 = tvTitle0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout parameters for the root, so layout
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for that parent.
    // The branch below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // Eighteen lookups follow, barrier first and then the TextViews in field order. Each null
      // jumps straight to the throw, so if tvGenre and tvSize are both absent only tvGenre is
      // reported, since it is checked earlier.
      id = R.id.barrier;
      // A view with this id that is not a Barrier fails the cast with ClassCastException, not with
      // the missing-view exception.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvAlbum0;
      TextView tvAlbum0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum0 == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvArtist0;
      TextView tvArtist0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtist0 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration0;
      TextView tvDuration0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration0 == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvGenre0;
      TextView tvGenre0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenre0 == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation0;
      TextView tvLocation0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation0 == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSize0;
      TextView tvSize0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize0 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle0;
      TextView tvTitle0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      // Arguments are positional and mostly of one type, so this order has to track the
      // constructor exactly or fields end up pointing at the wrong views.
      return new DialogDetailsBinding((ConstraintLayout) rootView, barrier, tvAlbum, tvAlbum0,
          tvArtist, tvArtist0, tvCancel, tvDetails, tvDuration, tvDuration0, tvEdit, tvGenre,
          tvGenre0, tvLocation, tvLocation0, tvSize, tvSize0, tvTitle, tvTitle0);
    }
    // Turns the numeric id into its full name, for example com.ak41.mp3playerx:id/tvLocation0, so
    // the message says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
