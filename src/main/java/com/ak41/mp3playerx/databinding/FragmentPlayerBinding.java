/*
 * Inflates or wraps the fragment_player layout and holds typed references to its views, so callers
 * read fields instead of calling findViewById. Both inflate overloads end in bind. bind looks up
 * each required child by id, builds a nested binding for the included control-player layout, and
 * passes everything to the private constructor. Every field is final and set once, so a binding
 * describes only the view tree it was built from, whose root getRoot returns.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances can only come from inflate or bind, because the constructor is private.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * The top-level view given to bind, reachable only through getRoot; it is typed ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind fills both from one cast of the root view, not from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Guideline guideline45;

  /**
   * A nested binding object built from the included view, not a View itself.
   */
  @NonNull
  public final LayoutBottomPlayerFragmentBinding includeControlPlayer;

  @NonNull
  public final ImageView ivAddPlaylist;

  @NonNull
  public final ImageView ivEqualizer;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final CircleImageView ivThumbCircle;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayoutCompat llTest;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvNameSong;

  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull Guideline guideline45,
      @NonNull LayoutBottomPlayerFragmentBinding includeControlPlayer,
      @NonNull ImageView ivAddPlaylist, @NonNull ImageView ivEqualizer,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivThumb,
      @NonNull CircleImageView ivThumbCircle, @NonNull ImageView ivTimer,
      @NonNull ImageView ivVolume, @NonNull LinearLayoutCompat llTest, @NonNull TextView tvArtist,
      @NonNull TextView tvNameSong) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.guideline45 = guideline45;
    this.includeControlPlayer = includeControlPlayer;
    this.ivAddPlaylist = ivAddPlaylist;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivThumb = ivThumb;
    this.ivThumbCircle = ivThumbCircle;
    this.ivTimer = ivTimer;
    this.ivVolume = ivVolume;
    this.llTest = llTest;
    this.tvArtist = tvArtist;
    this.tvNameSong = tvNameSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root are not resolved against any
    // container, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // stays false so the returned view is the layout's own root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.guideline45;
      Guideline guideline45 = ViewBindings.findChildViewById(rootView, id);
      if (guideline45 == null) {
        break missingId;
      }

      id = R.id.includeControlPlayer;
      View includeControlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (includeControlPlayer == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included view is found, before the remaining
      // lookups. If a later view is missing, it is dropped along with the thrown exception.
      LayoutBottomPlayerFragmentBinding binding_includeControlPlayer = LayoutBottomPlayerFragmentBinding.bind(includeControlPlayer);

      id = R.id.ivAddPlaylist;
      ImageView ivAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlaylist == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      ImageView ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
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

      id = R.id.ivTimer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.llTest;
      LinearLayoutCompat llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvNameSong;
      TextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded, so every @NonNull field receives a
      // real view; rootView and constraint end up as the same object.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, constraint, guideline45,
          binding_includeControlPlayer, ivAddPlaylist, ivEqualizer, ivFavorite, ivThumb,
          ivThumbCircle, ivTimer, ivVolume, llTest, tvArtist, tvNameSong);
    }
    // id still holds the last id assigned, the one whose lookup failed. For example, if
    // ivEqualizer and tvArtist are both absent, the chain halts at ivEqualizer and the message
    // names it. The label missingId and this local of the same name don't clash, because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
