/*
 * Binds the fragment_lyrics_new layout to one nested binding and twelve typed views under a
 * ConstraintLayout root. The inflate methods create the tree and pass its root to bind. bind first
 * locates an included sub-layout and wraps it with LayoutBottomPlayerFragmentBinding.bind. It then
 * looks up the remaining twelve views in field order. The private constructor runs only once every
 * lookup has produced a view. Otherwise bind throws with the resource name of the first missing
 * id.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class FragmentLyricsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view itself but the binding of an included sub-layout. Its children are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final LayoutBottomPlayerFragmentBinding includeControlPlayer;

  @NonNull
  public final ImageView ivSettingLyrics;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayoutCompat llNoLyrics;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final LinearLayout loadingView2;

  @NonNull
  public final NestedScrollView scvLyrics;

  @NonNull
  public final TextView tvAddLocalLyrics;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvEditLyrics;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final TextView tvNameSong;

  @NonNull
  public final TextView tvSearchLyricOnline;

  /**
   * Stores exactly what bind found. Because it is private, a binding cannot exist with any of
   * these fields unset.
   */
  private FragmentLyricsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomPlayerFragmentBinding includeControlPlayer,
      @NonNull ImageView ivSettingLyrics, @NonNull ImageView ivThumb,
      @NonNull LinearLayoutCompat llNoLyrics, @NonNull LinearLayoutCompat llTop,
      @NonNull LinearLayout loadingView2, @NonNull NestedScrollView scvLyrics,
      @NonNull TextView tvAddLocalLyrics, @NonNull TextView tvArtist,
      @NonNull TextView tvEditLyrics, @NonNull TextView tvLyrics, @NonNull TextView tvNameSong,
      @NonNull TextView tvSearchLyricOnline) {
    this.rootView = rootView;
    this.includeControlPlayer = includeControlPlayer;
    this.ivSettingLyrics = ivSettingLyrics;
    this.ivThumb = ivThumb;
    this.llNoLyrics = llNoLyrics;
    this.llTop = llTop;
    this.loadingView2 = loadingView2;
    this.scvLyrics = scvLyrics;
    this.tvAddLocalLyrics = tvAddLocalLyrics;
    this.tvArtist = tvArtist;
    this.tvEditLyrics = tvEditLyrics;
    this.tvLyrics = tvLyrics;
    this.tvNameSong = tvNameSong;
    this.tvSearchLyricOnline = tvSearchLyricOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent. Attaching to a hierarchy is left to the caller via
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is this layout's root and not the parent.
    // That keeps bind searching the right tree.
    View root = inflater.inflate(R.layout.fragment_lyrics_new, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsNewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The include's root is found as a plain View because only the outer layout knows it as an
      // include.
      id = R.id.includeControlPlayer;
      View includeControlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (includeControlPlayer == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found, before the other twelve
      // lookups. Any exception from that nested bind leaves this method before those lookups run.
      LayoutBottomPlayerFragmentBinding binding_includeControlPlayer = LayoutBottomPlayerFragmentBinding.bind(includeControlPlayer);

      id = R.id.ivSettingLyrics;
      ImageView ivSettingLyrics = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLyrics == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llNoLyrics;
      LinearLayoutCompat llNoLyrics = ViewBindings.findChildViewById(rootView, id);
      if (llNoLyrics == null) {
        break missingId;
      }

      // The layout id ll_top maps to the field llTop. The generated R.id name follows the layout's
      // spelling.
      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // From here the same pattern repeats. Each lookup records its id first, so a miss reports
      // exactly that view.
      id = R.id.loadingView2;
      LinearLayout loadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView2 == null) {
        break missingId;
      }

      id = R.id.scvLyrics;
      NestedScrollView scvLyrics = ViewBindings.findChildViewById(rootView, id);
      if (scvLyrics == null) {
        break missingId;
      }

      id = R.id.tvAddLocalLyrics;
      TextView tvAddLocalLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocalLyrics == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvEditLyrics;
      TextView tvEditLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLyrics == null) {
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

      id = R.id.tvSearchLyricOnline;
      TextView tvSearchLyricOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLyricOnline == null) {
        break missingId;
      }

      // Every field is known non-null at this point. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentLyricsNewBinding((ConstraintLayout) rootView, binding_includeControlPlayer,
          ivSettingLyrics, ivThumb, llNoLyrics, llTop, loadingView2, scvLyrics, tvAddLocalLyrics,
          tvArtist, tvEditLyrics, tvLyrics, tvNameSong, tvSearchLyricOnline);
    }
    // Turns the integer id into its package:type/entry resource name so the error identifies the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
