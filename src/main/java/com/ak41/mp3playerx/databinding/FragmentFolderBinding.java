/*
 * Binds the fragment_folder layout, exposing its two recycler views, empty-state text, tutorial
 * image, button and a plain view as final fields on top of a ConstraintLayout root. Either inflate
 * overload produces the view tree and delegates to bind. bind checks six ids one after another and
 * throws on the first absent one, so each field of a returned instance is non-null.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class FragmentFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUnderstand;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView imvTutorial;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final RecyclerView rvQuickFolder;

  /**
   * Any View subclass under the view id fills this field. No narrower type is required.
   */
  @NonNull
  public final View view;

  private FragmentFolderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUnderstand,
      @NonNull TextView emptyView, @NonNull ImageView imvTutorial, @NonNull RecyclerView rvFolder,
      @NonNull RecyclerView rvQuickFolder, @NonNull View view) {
    this.rootView = rootView;
    this.btnUnderstand = btnUnderstand;
    this.emptyView = emptyView;
    this.imvTutorial = imvTutorial;
    this.rvFolder = rvFolder;
    this.rvQuickFolder = rvQuickFolder;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the inflated root instead of the parent, and bind
    // receives that root. When a parent is given, it lends layout params before the explicit
    // addView.
    View root = inflater.inflate(R.layout.fragment_folder, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent would dereference null, so a
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The order of checks is the order of the fields. If btnUnderstand and rvFolder are both
    // absent, only btnUnderstand is named.
    missingId: {
      id = R.id.btnUnderstand;
      Button btnUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstand == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imvTutorial;
      ImageView imvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imvTutorial == null) {
        break missingId;
      }

      id = R.id.rvFolder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.rvQuickFolder;
      RecyclerView rvQuickFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickFolder == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root type.
      return new FragmentFolderBinding((ConstraintLayout) rootView, btnUnderstand, emptyView,
          imvTutorial, rvFolder, rvQuickFolder, view);
    }
    // id holds the failing lookup's value, for example R.id.rvQuickFolder when only that list is
    // absent. getResourceName converts it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
