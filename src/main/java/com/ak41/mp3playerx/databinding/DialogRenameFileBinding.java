/*
 * Binds R.layout.dialog_rename_file, whose root is a RelativeLayout, to typed references for an
 * EditText, an ImageView, a Material TextInputLayout and a TextView. inflate creates the view tree
 * and hands its root to bind. bind looks up each child and throws if any is absent, so a returned
 * binding has every field set.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogRenameFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etFileName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvEditFileName;

  private DialogRenameFileBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFileName,
      @NonNull ImageView ivClose, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView tvEditFileName) {
    this.rootView = rootView;
    this.etFileName = etFileName;
    this.ivClose = ivClose;
    this.textInputLayout = textInputLayout;
    this.tvEditFileName = tvEditFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_rename_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup searches under the root independently of the others, so if et_file_name is
      // missing it is reported before iv_close or text_input_layout are checked.
      id = R.id.et_file_name;
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvEditFileName;
      TextView tvEditFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFileName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four children were found, so a
      // root of another class throws ClassCastException instead of the missing-id error.
      return new DialogRenameFileBinding((RelativeLayout) rootView, etFileName, ivClose,
          textInputLayout, tvEditFileName);
    }
    // The message carries the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
