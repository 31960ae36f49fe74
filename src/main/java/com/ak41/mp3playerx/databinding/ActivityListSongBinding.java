/*
 * Holds typed references to the views of the song list screen, built from
 * R.layout.activity_list_song. inflate creates the hierarchy and passes its root to bind; bind
 * also accepts a root inflated elsewhere. bind checks eighteen child ids in a fixed order and
 * builds the instance only if all are found, otherwise it throws with the missing view's resource
 * name. ctlListSongs is taken from the root itself rather than looked up, so it and the private
 * root field hold the same object.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityListSongBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as ctlListSongs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below except ctlListSongs is filled in bind from the view with the matching
   * R.id and is never reassigned.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout bottomPlayer;

  @NonNull
  public final ImageView btnFavoritePlaylist;

  @NonNull
  public final MyTextView btnPlayAll;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not found by id: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ctlListSongs;

  @NonNull
  public final TextView fixed;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView imgThumb2;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rvListSong;

  @NonNull
  public final RoundCornerProgressBar seekBarButton;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songName;

  @NonNull
  public final Toolbar toolbar4;

  @NonNull
  public final MyTextView tvCountSong;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; the
   * constructor just stores references and performs no checks.
   */
  private ActivityListSongBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout bottomPlayer,
      @NonNull ImageView btnFavoritePlaylist, @NonNull MyTextView btnPlayAll,
      @NonNull ImageButton btnPlayPause, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout ctlListSongs, @NonNull TextView fixed,
      @NonNull ImageView imgThumb, @NonNull ImageView imgThumb2,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView rvListSong,
      @NonNull RoundCornerProgressBar seekBarButton, @NonNull TextView songArtist,
      @NonNull TextView songName, @NonNull Toolbar toolbar4, @NonNull MyTextView tvCountSong,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.bottomPlayer = bottomPlayer;
    this.btnFavoritePlaylist = btnFavoritePlaylist;
    this.btnPlayAll = btnPlayAll;
    this.btnPlayPause = btnPlayPause;
    this.collapsingToolbar = collapsingToolbar;
    this.ctlListSongs = ctlListSongs;
    this.fixed = fixed;
    this.imgThumb = imgThumb;
    this.imgThumb2 = imgThumb2;
    this.mainContent = mainContent;
    this.rvListSong = rvListSong;
    this.seekBarButton = seekBarButton;
    this.songArtist = songArtist;
    this.songName = songName;
    this.toolbar4 = toolbar4;
    this.tvCountSong = tvCountSong;
    this.tvLocation = tvLocation;
  }

  /**
   * Returns the root view given to bind, typed as ConstraintLayout, which contains every view held
   * in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from any container and is not
   * attached.
   */
  @NonNull
  public static ActivityListSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for building the root's layout params; false keeps the inflater from
    // attaching, because attaching is handled explicitly just below.
    View root = inflater.inflate(R.layout.activity_list_song, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the returned fields point into the hierarchy now
    // inside the parent.
    return bind(root);
  }

  /**
   * Resolves the children in field order and stops at the first absent one, turning its id into a
   * NullPointerException message.
   */
  @NonNull
  public static ActivityListSongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block routes every failed lookup to the shared error path below while id still
    // holds the failing value.
    missingId: {
      // id is updated before each lookup so a break reports the right view; for example, if
      // rv_listSong were absent, the message would name that id and no lookups after it would run.
      id = R.id.adView;
      // findChildViewById yields null when no view with this id exists under rootView, the sole
      // trigger for the break.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_player;
      RelativeLayout bottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayer == null) {
        break missingId;
      }

      id = R.id.btn_favorite_playlist;
      ImageView btnFavoritePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoritePlaylist == null) {
        break missingId;
      }

      id = R.id.btn_play_all;
      MyTextView btnPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAll == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, and id is not updated, so this step
      // cannot cause a missing-view break; a root of another type throws ClassCastException here,
      // before the remaining lookups.
      ConstraintLayout ctlListSongs = (ConstraintLayout) rootView;

      id = R.id.fixed;
      TextView fixed = ViewBindings.findChildViewById(rootView, id);
      if (fixed == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.img_thumb2;
      ImageView imgThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb2 == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rv_listSong;
      RecyclerView rvListSong = ViewBindings.findChildViewById(rootView, id);
      if (rvListSong == null) {
        break missingId;
      }

      id = R.id.seek_bar_button;
      RoundCornerProgressBar seekBarButton = ViewBindings.findChildViewById(rootView, id);
      if (seekBarButton == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.toolbar4;
      Toolbar toolbar4 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar4 == null) {
        break missingId;
      }

      id = R.id.tv_count_song;
      MyTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the second cast of rootView yields the
      // object already held in ctlListSongs.
      return new ActivityListSongBinding((ConstraintLayout) rootView, adView, appbar, bottomPlayer,
          btnFavoritePlaylist, btnPlayAll, btnPlayPause, collapsingToolbar, ctlListSongs, fixed,
          imgThumb, imgThumb2, mainContent, rvListSong, seekBarButton, songArtist, songName, toolbar4,
          tvCountSong, tvLocation);
    }
    // Turns the numeric id that failed into its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; the message names the view id that the inflated layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
