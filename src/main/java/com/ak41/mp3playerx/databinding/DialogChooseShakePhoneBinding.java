/*
 * Turns the dialog_choose_shake_phone layout into one holder of typed views. The inflate methods
 * build the view tree and pass the root to bind. bind reads the root as ctlDialogChooseShake, then
 * finds four radio buttons, their RadioGroup and a text view in a fixed order. If any of them is
 * absent, bind throws an exception naming that one id. The returned object only holds the
 * references; it does no listening or state handling itself.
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

public final class DialogChooseShakePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, assigned from the root in bind without any lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout ctlDialogChooseShake;

  /**
   * radio0 is looked up by its own id, separately from the three radioShake buttons. A view with
   * that id of another class fails the cast with ClassCastException.
   */
  @NonNull
  public final MyCompatRadioButton radio0;

  @NonNull
  public final MyCompatRadioButton radioShake0Time;

  @NonNull
  public final MyCompatRadioButton radioShake1Time;

  @NonNull
  public final MyCompatRadioButton radioShake2Time;

  @NonNull
  public final RadioGroup rgShake;

  @NonNull
  public final MyTextView tvContent;

  private DialogChooseShakePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlDialogChooseShake, @NonNull MyCompatRadioButton radio0,
      @NonNull MyCompatRadioButton radioShake0Time, @NonNull MyCompatRadioButton radioShake1Time,
      @NonNull MyCompatRadioButton radioShake2Time, @NonNull RadioGroup rgShake,
      @NonNull MyTextView tvContent) {
    this.rootView = rootView;
    this.ctlDialogChooseShake = ctlDialogChooseShake;
    this.radio0 = radio0;
    this.radioShake0Time = radioShake0Time;
    this.radioShake1Time = radioShake1Time;
    this.radioShake2Time = radioShake2Time;
    this.rgShake = rgShake;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseShakePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from any parent, so layout
    // attributes on the root element have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseShakePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it gives the root matching layout parameters. The
    // manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_shake_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseShakePhoneBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any child is checked.
      ConstraintLayout ctlDialogChooseShake = (ConstraintLayout) rootView;

      // Six lookups follow in constructor order. The first null jumps to the throw, so for example
      // with radioShake1Time and rgShake both absent, only radioShake1Time is named.
      id = R.id.radio0;
      MyCompatRadioButton radio0 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radioShake0Time;
      MyCompatRadioButton radioShake0Time =
          (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioShake0Time == null) {
        break missingId;
      }

      id = R.id.radioShake1Time;
      MyCompatRadioButton radioShake1Time =
          (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioShake1Time == null) {
        break missingId;
      }

      id = R.id.radioShake2Time;
      MyCompatRadioButton radioShake2Time =
          (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioShake2Time == null) {
        break missingId;
      }

      id = R.id.rgShake;
      RadioGroup rgShake = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgShake == null) {
        break missingId;
      }

      // The id is tv_content, but the field and constructor parameter are named tvContent.
      id = R.id.tv_content;
      MyTextView tvContent = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogChooseShakePhoneBinding((ConstraintLayout) rootView, ctlDialogChooseShake,
          radio0, radioShake0Time, radioShake1Time, radioShake2Time, rgShake, tvContent);
    }
    // Resolves the int id to its resource name, for example com.ak41.mp3playerx:id/rgShake, so the
    // message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
