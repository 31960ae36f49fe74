/*
 * Binds the fragment_permission1 layout to a Button, an ImageView and a TextView under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds the
 * three children by id in order and constructs the binding only when all are present. Otherwise it
 * throws with the missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class FragmentPermission1Binding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckPermision;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvContent;

  private FragmentPermission1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckPermision, @NonNull ImageView imgBg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCheckPermision = btnCheckPermision;
    this.imgBg = imgBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermission1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent. The caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermission1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_permission1, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermission1Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids btn_checkPermision, img_bg and tv_content use the layout's spelling. The fields
      // use their camel-case forms.
      id = R.id.btn_checkPermision;
      Button btnCheckPermision = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPermision == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Built only after all three views are found.
      return new FragmentPermission1Binding((ConstraintLayout) rootView, btnCheckPermision, imgBg,
          tvContent);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
