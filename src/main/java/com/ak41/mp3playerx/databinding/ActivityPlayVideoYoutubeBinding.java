/*
 * Binds the activity_play_video_youtube layout to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up twenty-two children by ID in a fixed order and
 * casts the root once for the constraint field, then passes everything to the private constructor.
 * Callers read the public fields directly and give getRoot to the window or a parent. The first
 * missing ID stops bind with an exception naming it, so any binding that is returned holds every
 * view.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityPlayVideoYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final CardView cardViewList;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout ctlControl;

  @NonNull
  public final ImageView imvFullscreen;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final ImageView ivPlaylist;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final View playerView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SeekBar seekBarVideo;

  @NonNull
  public final SwitchCompat swAutoPlay;

  @NonNull
  public final TextView textLogoYoutube;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final MyTextView tvChannels;

  @NonNull
  public final MyTextView tvDuration;

  @NonNull
  public final MyTextView tvNameVideo;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final MyTextView tvTimePlaying;

  @NonNull
  public final View view;

  /**
   * Called only from bind, after all twenty-two lookups have returned non-null views and the root
   * cast has succeeded.
   */
  private ActivityPlayVideoYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull CardView cardViewList,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout ctlControl,
      @NonNull ImageView imvFullscreen, @NonNull ImageView ivLoop, @NonNull ImageView ivPlaylist,
      @NonNull ImageView ivSearch, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView play, @NonNull View playerView, @NonNull RecyclerView rvRecommend,
      @NonNull SeekBar seekBarVideo, @NonNull SwitchCompat swAutoPlay,
      @NonNull TextView textLogoYoutube, @NonNull ImageView tvBack,
      @NonNull MyTextView tvChannels, @NonNull MyTextView tvDuration,
      @NonNull MyTextView tvNameVideo, @NonNull TextView tvRecommend,
      @NonNull MyTextView tvTimePlaying, @NonNull View view) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardViewList = cardViewList;
    this.constraint = constraint;
    this.ctlControl = ctlControl;
    this.imvFullscreen = imvFullscreen;
    this.ivLoop = ivLoop;
    this.ivPlaylist = ivPlaylist;
    this.ivSearch = ivSearch;
    this.nestedScrollView = nestedScrollView;
    this.play = play;
    this.playerView = playerView;
    this.rvRecommend = rvRecommend;
    this.seekBarVideo = seekBarVideo;
    this.swAutoPlay = swAutoPlay;
    this.textLogoYoutube = textLogoYoutube;
    this.tvBack = tvBack;
    this.tvChannels = tvChannels;
    this.tvDuration = tvDuration;
    this.tvNameVideo = tvNameVideo;
    this.tvRecommend = tvRecommend;
    this.tvTimePlaying = tvTimePlaying;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root itself. A non-null parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_play_video_youtube, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoYoutubeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before its lookup, so the value at a break names the failed view. For
    // example, if btnNext and btnPrevious exist but cardViewList does not, id is R.id.cardViewList
    // when the block exits, and no later ID is checked.
    missingId: {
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

      id = R.id.cardViewList;
      CardView cardViewList = ViewBindings.findChildViewById(rootView, id);
      if (cardViewList == null) {
        break missingId;
      }

      // The root cast sits between the third and fourth lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, which hides any missing IDs further down
      // the sequence.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.ctlControl;
      ConstraintLayout ctlControl = ViewBindings.findChildViewById(rootView, id);
      if (ctlControl == null) {
        break missingId;
      }

      id = R.id.imvFullscreen;
      ImageView imvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (imvFullscreen == null) {
        break missingId;
      }

      id = R.id.ivLoop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.ivPlaylist;
      ImageView ivPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylist == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Looked up as a plain View, so a view of any type with this ID satisfies the check.
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.seekBarVideo;
      // findChildViewById is generic, so if the view with this ID is of another type, this
      // assignment throws ClassCastException instead of yielding null.
      SeekBar seekBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideo == null) {
        break missingId;
      }

      id = R.id.swAutoPlay;
      SwitchCompat swAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (swAutoPlay == null) {
        break missingId;
      }

      id = R.id.textLogoYoutube;
      TextView textLogoYoutube = ViewBindings.findChildViewById(rootView, id);
      if (textLogoYoutube == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvChannels;
      MyTextView tvChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvChannels == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MyTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNameVideo;
      MyTextView tvNameVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVideo == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_time_playing;
      MyTextView tvTimePlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePlaying == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again for the private field. The constraint argument is the same object
      // from the earlier cast.
      return new ActivityPlayVideoYoutubeBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          cardViewList, constraint, ctlControl, imvFullscreen, ivLoop, ivPlaylist, ivSearch,
          nestedScrollView, play, playerView, rvRecommend, seekBarVideo, swAutoPlay, textLogoYoutube,
          tvBack, tvChannels, tvDuration, tvNameVideo, tvRecommend, tvTimePlaying, view);
    }
    // getResourceName gives a package:type/entry string. For example, it ends in id/tv_duration
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates as a crash whenever the layout lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
