/*
 * Binds the dialog_editext layout, a CardView root holding one EditText and two TextViews, cancel
 * and create. It hands back typed references to these views. Both inflate overloads funnel into
 * bind, which looks up the three ids in order. If any is missing, bind throws a
 * NullPointerException naming the first one, so a returned binding never has an unset field.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogEditextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  private DialogEditextBinding(@NonNull CardView rootView, @NonNull EditText edtName,
      @NonNull TextView tvCancel, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the CardView detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the CardView itself is the returned view. If attachToParent is
    // true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_editext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException before any
      // binding exists.
      return new DialogEditextBinding((CardView) rootView, edtName, tvCancel, tvCreate);
    }
    // Only reached through a break. For example, a layout missing tv_create but holding the other
    // two leaves id at R.id.tv_create, and that full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
