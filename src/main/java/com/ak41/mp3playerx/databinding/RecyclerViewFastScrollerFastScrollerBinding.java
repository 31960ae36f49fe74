/*
 * Binds the fast scroller's bubble TextView and handle ImageView. Unlike the other bindings here,
 * inflate adds the layout's views straight into the given parent and binds the parent itself. The
 * parent therefore becomes the root and must be non-null.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

import java.util.Objects;

public final class RecyclerViewFastScrollerFastScrollerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fastscrollerBubble;

  @NonNull
  public final ImageView fastscrollerHandle;

  private RecyclerViewFastScrollerFastScrollerBinding(@NonNull View rootView,
      @NonNull TextView fastscrollerBubble, @NonNull ImageView fastscrollerHandle) {
    this.rootView = rootView;
    this.fastscrollerBubble = fastscrollerBubble;
    this.fastscrollerHandle = fastscrollerHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFastScrollerFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent", since this layout can
    // only be inflated into a container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the lookup below runs
    // on parent rather than on a returned view.
    inflater.inflate(R.layout.recycler_view_fast_scroller__fast_scroller, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerViewFastScrollerFastScrollerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bubble first, then handle, and id holds whichever was absent for the exception
    // message.
    missingId: {
      id = R.id.fastscroller_bubble;
      TextView fastscrollerBubble = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerBubble == null) {
        break missingId;
      }

      id = R.id.fastscroller_handle;
      ImageView fastscrollerHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerHandle == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type can serve as root here.
      return new RecyclerViewFastScrollerFastScrollerBinding(rootView, fastscrollerBubble,
          fastscrollerHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
