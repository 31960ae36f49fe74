/*
 * Binds the activity_browser_lyric layout to typed references. inflate builds the tree and calls
 * bind, which looks up twelve children by id in a fixed order and stops at the first one missing.
 * The root ConstraintLayout is stored twice, as the private rootView and as the public ctlLyrics,
 * so both refer to one object. Among the children are a WebView, a BootstrapProgressBar, a
 * NestedScrollView, several MyTextViews, a LinearLayout and two ConstraintLayout groups, all held
 * in final fields set once.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityBrowserLyricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout askSaveLyric;

  @NonNull
  public final MyTextView btnAcceptTooltip;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MyTextView btnCancelSave;

  @NonNull
  public final MyTextView btnSaveLyric;

  @NonNull
  public final ConstraintLayout ctl;

  /**
   * Refers to the same object as rootView. bind assigns the root here without an id lookup, so
   * this is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout ctlLyrics;

  @NonNull
  public final BootstrapProgressBar loadingView;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final LinearLayout tooltipCopy;

  @NonNull
  public final MyTextView tvPreviewLyric;

  /**
   * Holds the NestedScrollView found under R.id.view, not the root.
   */
  @NonNull
  public final NestedScrollView view;

  @NonNull
  public final WebView webViewLyric;

  /**
   * Receives views that bind has already checked; the rootView and ctlLyrics arguments arrive as
   * the same reference.
   */
  private ActivityBrowserLyricBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout askSaveLyric, @NonNull MyTextView btnAcceptTooltip,
      @NonNull ImageButton btnBack, @NonNull MyTextView btnCancelSave,
      @NonNull MyTextView btnSaveLyric, @NonNull ConstraintLayout ctl,
      @NonNull ConstraintLayout ctlLyrics, @NonNull BootstrapProgressBar loadingView,
      @NonNull MyTextView title, @NonNull LinearLayout tooltipCopy,
      @NonNull MyTextView tvPreviewLyric, @NonNull NestedScrollView view,
      @NonNull WebView webViewLyric) {
    this.rootView = rootView;
    this.askSaveLyric = askSaveLyric;
    this.btnAcceptTooltip = btnAcceptTooltip;
    this.btnBack = btnBack;
    this.btnCancelSave = btnCancelSave;
    this.btnSaveLyric = btnSaveLyric;
    this.ctl = ctl;
    this.ctlLyrics = ctlLyrics;
    this.loadingView = loadingView;
    this.title = title;
    this.tooltipCopy = tooltipCopy;
    this.tvPreviewLyric = tvPreviewLyric;
    this.view = view;
    this.webViewLyric = webViewLyric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserLyricBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView below. A
    // null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.activity_browser_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserLyricBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Each break leaves this block with id set to the view that was not found. The return inside
    // runs only if every lookup succeeded.
    missingId: {
      id = R.id.askSaveLyric;
      ConstraintLayout askSaveLyric = ViewBindings.findChildViewById(rootView, id);
      if (askSaveLyric == null) {
        break missingId;
      }

      id = R.id.btnAcceptTooltip;
      MyTextView btnAcceptTooltip = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptTooltip == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelSave;
      MyTextView btnCancelSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSave == null) {
        break missingId;
      }

      id = R.id.btnSaveLyric;
      MyTextView btnSaveLyric = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLyric == null) {
        break missingId;
      }

      id = R.id.ctl;
      ConstraintLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root is the ConstraintLayout for
      // ctlLyrics. If the root is of another type, this cast throws ClassCastException before any
      // later lookup runs.
      ConstraintLayout ctlLyrics = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      BootstrapProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltipCopy;
      LinearLayout tooltipCopy = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCopy == null) {
        break missingId;
      }

      id = R.id.tvPreviewLyric;
      MyTextView tvPreviewLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewLyric == null) {
        break missingId;
      }

      id = R.id.view;
      NestedScrollView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webViewLyric;
      WebView webViewLyric = ViewBindings.findChildViewById(rootView, id);
      if (webViewLyric == null) {
        break missingId;
      }

      // rootView is cast again here. This cannot fail, because the same cast already succeeded
      // above.
      return new ActivityBrowserLyricBinding((ConstraintLayout) rootView, askSaveLyric,
          btnAcceptTooltip, btnBack, btnCancelSave, btnSaveLyric, ctl, ctlLyrics, loadingView,
          title, tooltipCopy, tvPreviewLyric, view, webViewLyric);
    }
    // Converts the numeric id into a name such as "...:id/webViewLyric", so the message identifies
    // the first absent view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
