/*
 * Turns the dialog_choose_language layout into a holder for its RecyclerView and one TextView.
 * inflate builds the tree and hands the root to bind. bind finds both children by id or throws
 * naming the one it could not find.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class DialogChooseLanguageBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout only after both lookups succeed, so a missing child is reported
   * first.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tv12;

  private DialogChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLanguage, @NonNull TextView tv12) {
    this.rootView = rootView;
    this.rvLanguage = rvLanguage;
    this.tv12 = tv12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent without attaching it, then added by hand when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLanguageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // rvLanguage is checked first, so if both ids are absent the message names rvLanguage, not
      // tv12.
      id = R.id.rvLanguage;
      RecyclerView rvLanguage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      return new DialogChooseLanguageBinding((ConstraintLayout) rootView, rvLanguage, tv12);
    }
    // The message carries the full resource name, such as com.ak41.mp3playerx:id/tv12 when tv12 is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
