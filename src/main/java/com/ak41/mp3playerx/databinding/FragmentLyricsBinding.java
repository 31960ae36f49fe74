/*
 * Binds the fragment_lyrics layout, whose root is a FrameLayout, to nine typed view fields:
 * TextViews, an EditText, two containers and a NestedScrollView. The inflate methods create the
 * tree and pass its root to bind. bind finds each child by id in field order, and only when all
 * nine exist does it call the private constructor. A binding is tied to the single tree it was
 * built from. A missing child stops construction with an exception that names that child.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class FragmentLyricsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout, so a different root type in
   * the layout fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancelFindLyrics;

  @NonNull
  public final TextView btnFindLyrics;

  @NonNull
  public final TextView btnFindOtherLyric;

  @NonNull
  public final EditText edtNameSong;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ConstraintLayout lyricsSearchView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLyrics;

  /**
   * Reached only from bind after every lookup succeeded, so none of the stored fields can be null.
   */
  private FragmentLyricsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancelFindLyrics, @NonNull TextView btnFindLyrics,
      @NonNull TextView btnFindOtherLyric, @NonNull EditText edtNameSong,
      @NonNull LinearLayout loadingView, @NonNull ConstraintLayout lyricsSearchView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvContent,
      @NonNull TextView tvLyrics) {
    this.rootView = rootView;
    this.btnCancelFindLyrics = btnCancelFindLyrics;
    this.btnFindLyrics = btnFindLyrics;
    this.btnFindOtherLyric = btnFindOtherLyric;
    this.edtNameSong = edtNameSong;
    this.loadingView = loadingView;
    this.lyricsSearchView = lyricsSearchView;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvLyrics = tvLyrics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching. The caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root, which bind
    // expects. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_lyrics, parent, false);
    // Requires a non-null parent when true. Otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the earliest one in this sequence.
      id = R.id.btnCancelFindLyrics;
      TextView btnCancelFindLyrics = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFindLyrics == null) {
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

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLyrics;
      TextView tvLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvLyrics == null) {
        break missingId;
      }

      // Built only after all nine children were found. The FrameLayout cast assumes the root
      // element of fragment_lyrics is a FrameLayout.
      return new FragmentLyricsBinding((FrameLayout) rootView, btnCancelFindLyrics, btnFindLyrics,
          btnFindOtherLyric, edtNameSong, loadingView, lyricsSearchView, scrollView, tvContent,
          tvLyrics);
    }
    // Converts the failing numeric id into its package:type/entry name before throwing, so the
    // error names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
