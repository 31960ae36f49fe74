/*
 * Holds typed references to the sixteen views of the activity_view_lyrics layout besides its root,
 * looked up once so callers don't repeat findViewById. inflate always inflates unattached and then
 * adds the root to the parent if asked, and both paths end in bind. bind checks each view in
 * declaration order and returns only if all are found; the first absent one makes it throw with
 * that view's resource name.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class ActivityViewLyricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout container; bind treats it as required like every other field.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout bottomPlayer;

  @NonNull
  public final ImageView btnFavoritePlaylist;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnFindLyrics;

  @NonNull
  public final TextView btnFindOtherLyric;

  @NonNull
  public final EditText edtNameSong;

  @NonNull
  public final LinearLayout loadingView2;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout lyricsSearchView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * If the view under this id is of another class, the assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RoundCornerProgressBar seekBarButton;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final TextView tvNameSong;

  /**
   * Private; the only caller is bind, which passes every view non-null.
   */
  private ActivityViewLyricsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView, @NonNull RelativeLayout bottomPlayer, @NonNull ImageView btnFavoritePlaylist, @NonNull ImageButton btnPlayPause, @NonNull ImageView btnBack, @NonNull TextView btnFindLyrics, @NonNull TextView btnFindOtherLyric, @NonNull EditText edtNameSong, @NonNull LinearLayout loadingView2, @NonNull ConstraintLayout lyricsSearchView, @NonNull NestedScrollView scrollView, @NonNull RoundCornerProgressBar seekBarButton, @NonNull TextView songName, @NonNull TextView tvArtist, @NonNull TextView tvLyrics, @NonNull TextView tvNameSong) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomPlayer = bottomPlayer;
    this.btnFavoritePlaylist = btnFavoritePlaylist;
    this.btnPlayPause = btnPlayPause;
    this.btnBack = btnBack;
    this.btnFindLyrics = btnFindLyrics;
    this.btnFindOtherLyric = btnFindOtherLyric;
    this.edtNameSong = edtNameSong;
    this.loadingView2 = loadingView2;
    this.lyricsSearchView = lyricsSearchView;
    this.scrollView = scrollView;
    this.seekBarButton = seekBarButton;
    this.songName = songName;
    this.tvArtist = tvArtist;
    this.tvLyrics = tvLyrics;
    this.tvNameSong = tvNameSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root's layout params from XML
    // are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets inflate build layout params for that parent while
    // still returning the layout root.
    View root = inflater.inflate(R.layout.activity_view_lyrics, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the root is added with the params made during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewLyricsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that failed.
    int id;
    missingId: {
      id = R.id.adView;
      // findChildViewById looks through rootView's descendants, not rootView itself, and returns
      // null when none has the id.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Layout ids here mix snake_case and camelCase, e.g. bottom_player for bottomPlayer; each
      // field name is the camelCase form of its id.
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

      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFindLyrics;
      TextView btnFindLyrics = ViewBindings.findChildViewById(rootView, id);
      if (btnFindLyrics == null) {
        break missingId;
      }

      id = R.id.btnFindOtherLyric;
      TextView btnFindOtherLyric = ViewBindings.findChildViewById(rootView, id);
      if (btnFindOtherLyric == null) {
        break missingId;
      }

      id = R.id.edtNameSong;
      EditText edtNameSong = ViewBindings.findChildViewById(rootView, id);
      if (edtNameSong == null) {
        break missingId;
      }

      id = R.id.loadingView2;
      LinearLayout loadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView2 == null) {
        break missingId;
      }

      id = R.id.lyricsSearchView;
      ConstraintLayout lyricsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsSearchView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seek_bar_button;
      RoundCornerProgressBar seekBarButton = ViewBindings.findChildViewById(rootView, id);
      if (seekBarButton == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvLyrics;
      TextView tvLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvLyrics == null) {
        break missingId;
      }

      id = R.id.tvNameSong;
      TextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; rootView must be a ConstraintLayout
      // for the cast.
      return new ActivityViewLyricsBinding((ConstraintLayout) rootView, adView, bottomPlayer, btnFavoritePlaylist, btnPlayPause, btnBack, btnFindLyrics, btnFindOtherLyric, edtNameSong, loadingView2, lyricsSearchView, scrollView, seekBarButton, songName, tvArtist, tvLyrics, tvNameSong);
    }
    // Looks up the resource name of the failing id, of the form package:id/tvLyrics, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; later ones in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
