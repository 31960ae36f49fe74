/*
 * Gives typed, non-null access to the views of the content_player layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the view tree and hands its root to bind.
 * Callers that already hold an inflated view call bind directly. bind looks up each required child
 * by resource id in a fixed order and passes all of them to the private constructor. Every field
 * is final and set once, so a binding keeps pointing at the view tree it was built from. If any
 * required child is absent, bind throws instead of returning a partly filled binding.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ak41.mp3playerx.R;
import com.google.android.material.tabs.TabLayout;
import com.simplemobiletools.commons.views.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field is non-null once constructed, because bind reaches the constructor only after
 * all of its lookups have succeeded.
 */
public final class ContentPlayerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and the same object getRoot hands back on
   * every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView btnAddPlaylist;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnLoop;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnNextBig;

  @NonNull
  public final ImageView btnNowPlaying;

  @NonNull
  public final ImageView btnPlayPauseBig;

  @NonNull
  public final ImageView btnPriveBig;

  @NonNull
  public final ImageView btnShuffle;

  @NonNull
  public final ImageView btnSpeeker;

  @NonNull
  public final ImageView btnTimer;

  /**
   * Same instance as the root, taken by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout ctlTimer;

  @NonNull
  public final CircleImageView imgThumb;

  @NonNull
  public final ImageView imvHideAds;

  @NonNull
  public final FrameLayout nativeView;

  @NonNull
  public final LinearLayout navControl;

  @NonNull
  public final SeekBar seekBarSmall;

  @NonNull
  public final TextView spaceNavigation;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ConstraintLayout toolbarFake;

  @NonNull
  public final MyTextView tvArtist;

  @NonNull
  public final MyTextView tvDuration;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvTimePlaying;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout viewPlayer2;

  /**
   * Only bind calls this, so it stores its arguments without checks. Many parameters share a type,
   * such as ImageView or MyTextView, so a mismatch between this parameter order and the call in
   * bind would still compile but silently wire the wrong views to fields.
   */
  private ContentPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ImageView btnAddPlaylist, @NonNull ImageView btnBack, @NonNull ImageView btnFavorite,
      @NonNull ImageView btnLoop, @NonNull ImageView btnMore, @NonNull ImageView btnNextBig,
      @NonNull ImageView btnNowPlaying, @NonNull ImageView btnPlayPauseBig,
      @NonNull ImageView btnPriveBig, @NonNull ImageView btnShuffle, @NonNull ImageView btnSpeeker,
      @NonNull ImageView btnTimer, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout ctlTimer, @NonNull CircleImageView imgThumb,
      @NonNull ImageView imvHideAds, @NonNull FrameLayout nativeView,
      @NonNull LinearLayout navControl, @NonNull SeekBar seekBarSmall,
      @NonNull TextView spaceNavigation, @NonNull TabLayout tabDots,
      @NonNull ConstraintLayout toolbarFake, @NonNull MyTextView tvArtist,
      @NonNull MyTextView tvDuration, @NonNull TextView tvLyrics, @NonNull MyTextView tvName,
      @NonNull MyTextView tvTimePlaying, @NonNull TextView tvTimer, @NonNull TextView tvVideo,
      @NonNull ViewPager viewPager, @NonNull ConstraintLayout viewPlayer2) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnLoop = btnLoop;
    this.btnMore = btnMore;
    this.btnNextBig = btnNextBig;
    this.btnNowPlaying = btnNowPlaying;
    this.btnPlayPauseBig = btnPlayPauseBig;
    this.btnPriveBig = btnPriveBig;
    this.btnShuffle = btnShuffle;
    this.btnSpeeker = btnSpeeker;
    this.btnTimer = btnTimer;
    this.constraint = constraint;
    this.ctlTimer = ctlTimer;
    this.imgThumb = imgThumb;
    this.imvHideAds = imvHideAds;
    this.nativeView = nativeView;
    this.navControl = navControl;
    this.seekBarSmall = seekBarSmall;
    this.spaceNavigation = spaceNavigation;
    this.tabDots = tabDots;
    this.toolbarFake = toolbarFake;
    this.tvArtist = tvArtist;
    this.tvDuration = tvDuration;
    this.tvLyrics = tvLyrics;
    this.tvName = tvName;
    this.tvTimePlaying = tvTimePlaying;
    this.tvTimer = tvTimer;
    this.tvVideo = tvVideo;
    this.viewPager = viewPager;
    this.viewPlayer2 = viewPlayer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's XML layout attributes are not applied and the view is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it supplies layout params for the root
    // while attaching is decided here. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it, and reaching
    // the return inside means every child was found. For example, if btn_back is absent, id still
    // holds R.id.btn_back at the break, so the message names btn_back and the later views are
    // never checked.
    missingId: {
      id = R.id.adView;
      // The lookup searches the root's descendants. If the id belongs to a view of another type,
      // the cast throws ClassCastException instead of taking the missing-view path.
      FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_add_playlist;
      ImageView btnAddPlaylist = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_loop;
      ImageView btnLoop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLoop == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnNextBig;
      ImageView btnNextBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnNextBig == null) {
        break missingId;
      }

      id = R.id.btn_now_Playing;
      ImageView btnNowPlaying = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnNowPlaying == null) {
        break missingId;
      }

      id = R.id.btnPlayPauseBig;
      ImageView btnPlayPauseBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseBig == null) {
        break missingId;
      }

      id = R.id.btnPriveBig;
      ImageView btnPriveBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPriveBig == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      ImageView btnShuffle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.btnSpeeker;
      ImageView btnSpeeker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSpeeker == null) {
        break missingId;
      }

      id = R.id.btn_timer;
      ImageView btnTimer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      // The root itself serves as the constraint view, so no lookup is needed and this step can
      // never trigger the missing-view error. It fails only with ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.ctlTimer;
      ConstraintLayout ctlTimer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlTimer == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      // Cast to the third-party CircleImageView type, so the layout must declare this id with that
      // class, not a plain ImageView.
      CircleImageView imgThumb = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.imvHideAds;
      ImageView imvHideAds = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvHideAds == null) {
        break missingId;
      }

      id = R.id.native_view;
      FrameLayout nativeView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.navControl;
      LinearLayout navControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navControl == null) {
        break missingId;
      }

      id = R.id.seekBar_small;
      SeekBar seekBarSmall = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarSmall == null) {
        break missingId;
      }

      id = R.id.space_navigation;
      TextView spaceNavigation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spaceNavigation == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.toolbar_fake;
      ConstraintLayout toolbarFake = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarFake == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      MyTextView tvArtist = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MyTextView tvDuration = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLyrics;
      TextView tvLyrics = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLyrics == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_playing;
      MyTextView tvTimePlaying = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimePlaying == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Final lookup; a break here means every earlier child was found.
      id = R.id.view_player2;
      ConstraintLayout viewPlayer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and constraint end up as one object.
      return new ContentPlayerBinding((ConstraintLayout) rootView, adView, btnAddPlaylist, btnBack,
          btnFavorite, btnLoop, btnMore, btnNextBig, btnNowPlaying, btnPlayPauseBig, btnPriveBig,
          btnShuffle, btnSpeeker, btnTimer, constraint, ctlTimer, imgThumb, imvHideAds, nativeView,
          navControl, seekBarSmall, spaceNavigation, tabDots, toolbarFake, tvArtist, tvDuration,
          tvLyrics, tvName, tvTimePlaying, tvTimer, tvVideo, viewPager, viewPlayer2);
    }
    // Turns the numeric id kept from the failed lookup into its package:type/entry name for the
    // message. If these resources do not know the id, Resources.NotFoundException is thrown
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees callers never hold a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
