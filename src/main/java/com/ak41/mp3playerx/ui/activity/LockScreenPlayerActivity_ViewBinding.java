/*
 * Connects LockScreenPlayerActivity's views to its fields and sends their clicks to one handler.
 * The constructor finds each required view under a root view, checks its class and assigns it.
 * Eight views get a debouncing listener that calls target.onClickControl with the clicked view, so
 * that one method tells them apart by the view it receives. Those eight are also kept in private
 * fields so unbind can remove their listeners. unbind nulls the activity fields, removes the
 * listeners and throws if called twice.
 */
package com.ak41.mp3playerx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.ak41.mp3playerx.widget.CircularSeekBar;
import com.ak41.mp3playerx.widget.TypeWriter;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;

public class LockScreenPlayerActivity_ViewBinding implements Unbinder {
  private LockScreenPlayerActivity target;

  /**
   * These hold the views that carry click listeners. play and llLyrics have no activity field, so
   * these references are the only way unbind can reach them.
   */
  private View playView;
  private View llLyricsView;
  private View groupSeekbarView;
  private View btnPreviousView;
  private View btnNextView;
  private View ivLoopView;
  private View ivFavoriteView;
  private View imvMoreView;

  public LockScreenPlayerActivity_ViewBinding(LockScreenPlayerActivity target) {
    // Searches from the window's decor view. The activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LockScreenPlayerActivity_ViewBinding(final LockScreenPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing, and each cast throws on a class mismatch. For
    // example, tvNameSong must be a TypeWriter and seekBarPlayer a CircularSeekBar in the layout,
    // or binding fails at once.
    target.tvSlideToUnlock = Utils.castView(Utils.findRequiredView(source, R.id.tvSlideToUnlock, "field 'tvSlideToUnlock'"), R.id.tvSlideToUnlock, "field 'tvSlideToUnlock'", TextView.class);
    target.ivBackground = Utils.castView(Utils.findRequiredView(source, R.id.ivBackground, "field 'ivBackground'"), R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.tvNameSong = Utils.castView(Utils.findRequiredView(source, R.id.tvNameSong, "field 'tvNameSong'"), R.id.tvNameSong, "field 'tvNameSong'", TypeWriter.class);
    target.tvDuration = Utils.castView(Utils.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.seekBarPlayer = Utils.castView(Utils.findRequiredView(source, R.id.seekBarPlayer, "field 'seekBarPlayer'"), R.id.seekBarPlayer, "field 'seekBarPlayer'", CircularSeekBar.class);
    target.imgThumbCircle = Utils.castView(Utils.findRequiredView(source, R.id.imgThumbCircle, "field 'imgThumbCircle'"), R.id.imgThumbCircle, "field 'imgThumbCircle'", CircleImageView.class);
    // The same view goes into the ivFavorite field and into ivFavoriteView. The activity can style
    // it, and unbind can still detach its listener.
    view = Utils.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'onClickControl'");
    target.ivFavorite = Utils.castView(view, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    ivFavoriteView = view;
    // The listener captures the final target. That reference stays alive until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    // btnPlay is bound as a field only. A play click arrives through the separate play view bound
    // further down.
    target.btnPlay = Utils.castView(Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay'"), R.id.btnPlay, "field 'btnPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivLoop, "field 'ivLoop' and method 'onClickControl'");
    target.ivLoop = Utils.castView(view, R.id.ivLoop, "field 'ivLoop'", AppCompatImageView.class);
    ivLoopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious' and method 'onClickControl'");
    // The previous and next controls are cast to Button, unlike the image-based controls. Changing
    // them to another widget class in the layout breaks this cast.
    target.btnPrevious = Utils.castView(view, R.id.btnPrevious, "field 'btnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickControl'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imvMore, "field 'imvMore' and method 'onClickControl'");
    target.imvMore = Utils.castView(view, R.id.imvMore, "field 'imvMore'", ImageView.class);
    imvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    target.tvClock = Utils.castView(Utils.findRequiredView(source, R.id.tvClock, "field 'tvClock'"), R.id.tvClock, "field 'tvClock'", TextClock.class);
    target.datetime = Utils.castView(Utils.findRequiredView(source, R.id.datetime, "field 'datetime'"), R.id.datetime, "field 'datetime'", TextView.class);
    target.space = Utils.castView(Utils.findRequiredView(source, R.id.space, "field 'space'"), R.id.space, "field 'space'", Space.class);
    target.tvLyrics = Utils.castView(Utils.findRequiredView(source, R.id.tvLyrics, "field 'tvLyrics'"), R.id.tvLyrics, "field 'tvLyrics'", TextView.class);
    target.scrollViewLockScreen = Utils.castView(Utils.findRequiredView(source, R.id.scrollViewLockScreen, "field 'scrollViewLockScreen'"), R.id.scrollViewLockScreen, "field 'scrollViewLockScreen'", NestedScrollView.class);
    // The whole seek-bar container is clickable, so a tap anywhere in it reaches onClickControl
    // with the container as the view.
    view = Utils.findRequiredView(source, R.id.groupSeekbar, "field 'groupSeekbar' and method 'onClickControl'");
    target.groupSeekbar = Utils.castView(view, R.id.groupSeekbar, "field 'groupSeekbar'", ConstraintLayout.class);
    groupSeekbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    target.constraint = Utils.castView(Utils.findRequiredView(source, R.id.constraint, "field 'constraint'"), R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    // play and llLyrics are bound for their click only, which is why the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.play, "method 'onClickControl'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLyrics, "method 'onClickControl'");
    llLyricsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockScreenPlayerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views the activity reads after this point are null.
    target.tvSlideToUnlock = null;
    target.ivBackground = null;
    target.tvNameSong = null;
    target.tvDuration = null;
    target.seekBarPlayer = null;
    target.imgThumbCircle = null;
    target.ivFavorite = null;
    target.btnPlay = null;
    target.ivLoop = null;
    target.btnPrevious = null;
    target.btnNext = null;
    target.imvMore = null;
    target.tvClock = null;
    target.datetime = null;
    target.space = null;
    target.tvLyrics = null;
    target.scrollViewLockScreen = null;
    target.groupSeekbar = null;
    target.constraint = null;

    // Each listener is removed before its reference is dropped. Otherwise a tap on a
    // still-attached view would keep calling onClickControl on the unbound activity.
    playView.setOnClickListener(null);
    playView = null;
    llLyricsView.setOnClickListener(null);
    llLyricsView = null;
    groupSeekbarView.setOnClickListener(null);
    groupSeekbarView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivLoopView.setOnClickListener(null);
    ivLoopView = null;
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
    imvMoreView.setOnClickListener(null);
    imvMoreView = null;
  }
}
