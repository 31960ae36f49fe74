/*
 * Turns the dialog_choose_format_time layout into one holder of typed views. The inflate methods
 * build the tree from the layout and pass its root to bind. bind finds two radio buttons, their
 * group and a text view in a fixed order, and throws on the first one absent. The root
 * ConstraintLayout is exposed both through getRoot and through ctlDialogChooseShake.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyTextView;

public final class DialogChooseFormatTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root itself rather than by id. It can never be
   * missing, and any change through either field acts on one view.
   */
  @NonNull
  public final ConstraintLayout ctlDialogChooseShake;

  /**
   * Typed as MyCompatRadioButton, so a view with this id of another class fails the cast in bind
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MyCompatRadioButton radioFormatTime12;

  @NonNull
  public final MyCompatRadioButton radioFormatTime24;

  @NonNull
  public final RadioGroup rgFormatTime;

  @NonNull
  public final MyTextView tvFormattime;

  private DialogChooseFormatTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlDialogChooseShake,
      @NonNull MyCompatRadioButton radioFormatTime12,
      @NonNull MyCompatRadioButton radioFormatTime24, @NonNull RadioGroup rgFormatTime,
      @NonNull MyTextView tvFormattime) {
    this.rootView = rootView;
    this.ctlDialogChooseShake = ctlDialogChooseShake;
    this.radioFormatTime12 = radioFormatTime12;
    this.radioFormatTime24 = radioFormatTime24;
    this.rgFormatTime = rgFormatTime;
    this.tvFormattime = tvFormattime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFormatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from any parent, so its layout
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFormatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached only by the branch below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_format_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFormatTimeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout ctlDialogChooseShake = (ConstraintLayout) rootView;

      // Lookups run in the order of the constructor's parameters. The first null jumps to the
      // throw, so later ids are not searched.
      id = R.id.radioFormatTime12;
      MyCompatRadioButton radioFormatTime12 =
          (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioFormatTime12 == null) {
        break missingId;
      }

      id = R.id.radioFormatTime24;
      MyCompatRadioButton radioFormatTime24 =
          (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioFormatTime24 == null) {
        break missingId;
      }

      id = R.id.rgFormatTime;
      RadioGroup rgFormatTime = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgFormatTime == null) {
        break missingId;
      }

      // The id is tv_formattime while the field is tvFormattime; renaming the id in the layout
      // means renaming this reference too.
      id = R.id.tv_formattime;
      MyTextView tvFormattime = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormattime == null) {
        break missingId;
      }

      return new DialogChooseFormatTimeBinding((ConstraintLayout) rootView, ctlDialogChooseShake,
          radioFormatTime12, radioFormatTime24, rgFormatTime, tvFormattime);
    }
    // A missing rgFormatTime, for example, yields "Missing required view with ID:
    // com.ak41.mp3playerx:id/rgFormatTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
