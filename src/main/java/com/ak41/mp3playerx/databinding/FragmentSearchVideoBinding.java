/*
 * Binds the fragment_search_video layout, whose ConstraintLayout root holds nine required views,
 * among them a WebView, a RecyclerView and two AVLoadingIndicatorView instances. Construction runs
 * from inflate to bind to the private constructor. bind checks ids in field order and stops at the
 * first absent one with a NullPointerException naming it. The fields are final, so a binding
 * describes one view tree for its whole life.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentSearchVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRefresh;

  /**
   * The two indicator fields share a type, and bind tells them apart only by id. Swapping
   * loading_progress_bar and loading_progress_bar_load_more in the layout would swap the fields
   * with no error.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingProgressBar;

  @NonNull
  public final AVLoadingIndicatorView loadingProgressBarLoadMore;

  @NonNull
  public final RecyclerView rvListVideoYT;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHistory;

  /**
   * Declared as ConstraintLayout regardless of its name. bind casts whatever view carries this id
   * to ConstraintLayout, so a TextView under this id would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvNoInternet;

  @NonNull
  public final WebView webViewSearchVideo;

  private FragmentSearchVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRefresh,
      @NonNull AVLoadingIndicatorView loadingProgressBar,
      @NonNull AVLoadingIndicatorView loadingProgressBarLoadMore,
      @NonNull RecyclerView rvListVideoYT, @NonNull TextView tv1, @NonNull TextView tvError,
      @NonNull TextView tvHistory, @NonNull ConstraintLayout tvNoInternet,
      @NonNull WebView webViewSearchVideo) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingProgressBarLoadMore = loadingProgressBarLoadMore;
    this.rvListVideoYT = rvListVideoYT;
    this.tv1 = tv1;
    this.tvError = tvError;
    this.tvHistory = tvHistory;
    this.tvNoInternet = tvNoInternet;
    this.webViewSearchVideo = webViewSearchVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Passing false keeps the returned view
    // as the layout root, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_search_video, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Lookups run in field declaration order, and that order decides which id the exception
      // names when several are missing.
      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      AVLoadingIndicatorView loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar_load_more;
      AVLoadingIndicatorView loadingProgressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.rvListVideoYT;
      RecyclerView rvListVideoYT = ViewBindings.findChildViewById(rootView, id);
      if (rvListVideoYT == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      ConstraintLayout tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.webViewSearchVideo;
      // This is the last lookup. Reaching the return below means all nine views were found,
      // matching the @NonNull annotations on the fields.
      WebView webViewSearchVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewSearchVideo == null) {
        break missingId;
      }

      return new FragmentSearchVideoBinding((ConstraintLayout) rootView, btnRefresh,
          loadingProgressBar, loadingProgressBarLoadMore, rvListVideoYT, tv1, tvError, tvHistory,
          tvNoInternet, webViewSearchVideo);
    }
    // For example, if tvError is the first missing id, id equals R.id.tvError here, and the
    // message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
