/*
 * Binds the popup_select_loop layout into typed fields. Its LinearLayoutCompat root holds two
 * RadioGroups, one for repeat and one for play order, plus six RadioButtons and a title TextView.
 * inflate creates the view tree and bind resolves all nine children by ID in field order. The
 * first missing child stops the lookups and throws, so a binding that is returned has every field
 * non-null. The binding holds no selection state, because checked choices are read from or set on
 * the groups and buttons directly.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class PopupSelectLoopBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view the caller shows in its popup.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton rdOrderOriginal;

  @NonNull
  public final RadioButton rdPlayNewOrder;

  @NonNull
  public final RadioButton rdRepeatAll;

  @NonNull
  public final RadioButton rdRepeatAllFinish;

  @NonNull
  public final RadioButton rdRepeatOne;

  @NonNull
  public final RadioButton rdRepeatOneFinish;

  /**
   * The groups and buttons are looked up independently. The binding neither checks nor assumes
   * which buttons sit inside which group.
   */
  @NonNull
  public final RadioGroup rgOrder;

  @NonNull
  public final RadioGroup rgRepeat;

  @NonNull
  public final TextView tvOrderOfPlay;

  private PopupSelectLoopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton rdOrderOriginal, @NonNull RadioButton rdPlayNewOrder,
      @NonNull RadioButton rdRepeatAll, @NonNull RadioButton rdRepeatAllFinish,
      @NonNull RadioButton rdRepeatOne, @NonNull RadioButton rdRepeatOneFinish,
      @NonNull RadioGroup rgOrder, @NonNull RadioGroup rgRepeat, @NonNull TextView tvOrderOfPlay) {
    this.rootView = rootView;
    this.rdOrderOriginal = rdOrderOriginal;
    this.rdPlayNewOrder = rdPlayNewOrder;
    this.rdRepeatAll = rdRepeatAll;
    this.rdRepeatAllFinish = rdRepeatAllFinish;
    this.rdRepeatOne = rdRepeatOne;
    this.rdRepeatOneFinish = rdRepeatOneFinish;
    this.rgOrder = rgOrder;
    this.rgRepeat = rgRepeat;
    this.tvOrderOfPlay = tvOrderOfPlay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. With attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.popup_select_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectLoopBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Buttons are found before the groups that hold them; a missing button is reported even when
      // its group is also missing.
      id = R.id.rdOrderOriginal;
      RadioButton rdOrderOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rdOrderOriginal == null) {
        break missingId;
      }

      id = R.id.rdPlayNewOrder;
      RadioButton rdPlayNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (rdPlayNewOrder == null) {
        break missingId;
      }

      id = R.id.rdRepeatAll;
      RadioButton rdRepeatAll = ViewBindings.findChildViewById(rootView, id);
      if (rdRepeatAll == null) {
        break missingId;
      }

      id = R.id.rdRepeatAllFinish;
      RadioButton rdRepeatAllFinish = ViewBindings.findChildViewById(rootView, id);
      if (rdRepeatAllFinish == null) {
        break missingId;
      }

      id = R.id.rdRepeatOne;
      RadioButton rdRepeatOne = ViewBindings.findChildViewById(rootView, id);
      if (rdRepeatOne == null) {
        break missingId;
      }

      id = R.id.rdRepeatOneFinish;
      RadioButton rdRepeatOneFinish = ViewBindings.findChildViewById(rootView, id);
      if (rdRepeatOneFinish == null) {
        break missingId;
      }

      id = R.id.rgOrder;
      RadioGroup rgOrder = ViewBindings.findChildViewById(rootView, id);
      if (rgOrder == null) {
        break missingId;
      }

      id = R.id.rgRepeat;
      RadioGroup rgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rgRepeat == null) {
        break missingId;
      }

      id = R.id.tvOrderOfPlay;
      TextView tvOrderOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOfPlay == null) {
        break missingId;
      }

      // All nine lookups have passed at this point. The root cast runs last, so a root that is not
      // a LinearLayoutCompat fails with a ClassCastException rather than the missing-view message.
      return new PopupSelectLoopBinding((LinearLayoutCompat) rootView, rdOrderOriginal,
          rdPlayNewOrder, rdRepeatAll, rdRepeatAllFinish, rdRepeatOne, rdRepeatOneFinish, rgOrder,
          rgRepeat, tvOrderOfPlay);
    }
    // id names the failed lookup. For example, if the two order buttons and rdRepeatAll were found
    // but rdRepeatAllFinish was not, the message ends with id/rdRepeatAllFinish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
