/*
 * Binds the widgets of the lockscreen player layout to typed final fields, so callers reach each
 * one without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by resource ID in a fixed order and builds the object only when every
 * lookup succeeds; otherwise it throws, naming the first absent ID. getRoot then returns the
 * top-level ConstraintLayout that holds them all.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.CircularSeekBar;
import com.ak41.mp3playerx.widget.TypeWriter;
import com.simplemobiletools.commons.views.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per looked-up view plus the root; every field is final and set once in the
 * private constructor, so an instance can only come from bind.
 */
public final class ActivityLockscreenPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object as the public constraint field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  /**
   * The layout root itself rather than a child: bind fills it by casting rootView, so this field
   * and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout ctlControl;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final RelativeLayout digital;

  @NonNull
  public final TextClock digitalClock2;

  @NonNull
  public final ConstraintLayout groupSeekbar;

  @NonNull
  public final CircleImageView imgThumbCircle;

  @NonNull
  public final ImageView imvMore;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivLoop;

  @NonNull
  public final LinearLayout llLyrics;

  @NonNull
  public final ImageView play;

  @NonNull
  public final NestedScrollView scvLockscreen;

  @NonNull
  public final CircularSeekBar seekBarPlayer;

  @NonNull
  public final Space spaceNavigation;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final MyTextView tvLyrics;

  @NonNull
  public final TypeWriter tvNameSong;

  @NonNull
  public final TextView tvSlideToUnlock;

  private ActivityLockscreenPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout ctlControl, @NonNull TextView datetime,
      @NonNull RelativeLayout digital, @NonNull TextClock digitalClock2,
      @NonNull ConstraintLayout groupSeekbar, @NonNull CircleImageView imgThumbCircle,
      @NonNull ImageView imvMore, @NonNull ImageView ivBackground, @NonNull ImageView ivFavorite,
      @NonNull AppCompatImageView ivLoop, @NonNull LinearLayout llLyrics, @NonNull ImageView play,
      @NonNull NestedScrollView scvLockscreen, @NonNull CircularSeekBar seekBarPlayer,
      @NonNull Space spaceNavigation, @NonNull TextView tvDuration, @NonNull MyTextView tvLyrics,
      @NonNull TypeWriter tvNameSong, @NonNull TextView tvSlideToUnlock) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.constraint = constraint;
    this.ctlControl = ctlControl;
    this.datetime = datetime;
    this.digital = digital;
    this.digitalClock2 = digitalClock2;
    this.groupSeekbar = groupSeekbar;
    this.imgThumbCircle = imgThumbCircle;
    this.imvMore = imvMore;
    this.ivBackground = ivBackground;
    this.ivFavorite = ivFavorite;
    this.ivLoop = ivLoop;
    this.llLyrics = llLyrics;
    this.play = play;
    this.scvLockscreen = scvLockscreen;
    this.seekBarPlayer = seekBarPlayer;
    this.spaceNavigation = spaceNavigation;
    this.tvDuration = tvDuration;
    this.tvLyrics = tvLyrics;
    this.tvNameSong = tvNameSong;
    this.tvSlideToUnlock = tvSlideToUnlock;
  }

  /**
   * Returns the root passed to bind, whether it was inflated here or supplied by the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters for the root, so the root's
   * layout_ attributes are dropped until it is added to a container.
   */
  @NonNull
  public static ActivityLockscreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockscreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching, if wanted,
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_lockscreen_player, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup throws, the inflated view is already in the
    // parent.
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants by ID. The labeled block lets any null result jump
   * to one shared error path instead of repeating the throw 22 times. id always holds the ID of
   * the most recent lookup, so the message names the first missing view in the order below, even
   * if later ones are missing too.
   */
  @NonNull
  public static ActivityLockscreenPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a ConstraintLayout. If the layout root were, say,
      // a FrameLayout, this cast throws ClassCastException after the first three lookups pass, not
      // the missing-ID exception below.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.ctlControl;
      ConstraintLayout ctlControl = ViewBindings.findChildViewById(rootView, id);
      if (ctlControl == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.digital;
      RelativeLayout digital = ViewBindings.findChildViewById(rootView, id);
      if (digital == null) {
        break missingId;
      }

      id = R.id.digitalClock2;
      TextClock digitalClock2 = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock2 == null) {
        break missingId;
      }

      id = R.id.groupSeekbar;
      ConstraintLayout groupSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (groupSeekbar == null) {
        break missingId;
      }

      id = R.id.imgThumbCircle;
      CircleImageView imgThumbCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbCircle == null) {
        break missingId;
      }

      id = R.id.imvMore;
      ImageView imvMore = ViewBindings.findChildViewById(rootView, id);
      if (imvMore == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivLoop;
      AppCompatImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.llLyrics;
      LinearLayout llLyrics = ViewBindings.findChildViewById(rootView, id);
      if (llLyrics == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.scvLockscreen;
      NestedScrollView scvLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (scvLockscreen == null) {
        break missingId;
      }

      id = R.id.seekBarPlayer;
      CircularSeekBar seekBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlayer == null) {
        break missingId;
      }

      // The ID resource name uses an underscore while the field is camel case; matching is by ID
      // alone, so renaming the field leaves the lookup unchanged.
      id = R.id.space_navigation;
      Space spaceNavigation = ViewBindings.findChildViewById(rootView, id);
      if (spaceNavigation == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLyrics;
      MyTextView tvLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvLyrics == null) {
        break missingId;
      }

      id = R.id.tvNameSong;
      TypeWriter tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = R.id.tvSlideToUnlock;
      TextView tvSlideToUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideToUnlock == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; rootView is passed twice, once as the
      // private root and once as constraint.
      return new ActivityLockscreenPlayerBinding((ConstraintLayout) rootView, animationView,
          btnNext, btnPrevious, constraint, ctlControl, datetime, digital, digitalClock2,
          groupSeekbar, imgThumbCircle, imvMore, ivBackground, ivFavorite, ivLoop, llLyrics, play,
          scvLockscreen, seekBarPlayer, spaceNavigation, tvDuration, tvLyrics, tvNameSong,
          tvSlideToUnlock);
    }
    // Reached only through a break, with id set to the failing lookup's ID; getResourceName turns
    // it into the package-qualified form, for example com.ak41.mp3playerx:id/tvLyrics when the
    // lyrics view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException so a layout lacking a required view fails at bind time rather
    // than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
