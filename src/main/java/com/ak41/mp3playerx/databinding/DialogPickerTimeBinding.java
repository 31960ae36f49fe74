/*
 * Gives typed access to the root ConstraintLayout of R.layout.dialog_picker_time and twenty-four
 * views under it: two Buttons, four ConstraintLayouts, four ImageViews, three PickerViews, nine
 * TextViews and two plain Views. A binding is built only by bind, which the inflate overloads call
 * after inflating the layout. bind resolves every id in the order the fields are declared, then
 * passes all of them to the private constructor in one call. Because the fields are final and set
 * once, a binding never changes which views it refers to.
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
import com.ak41.mp3playerx.widget.PickerView;

public final class DialogPickerTimeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ConstraintLayout ctl15m;

  @NonNull
  public final ConstraintLayout ctl30m;

  @NonNull
  public final ConstraintLayout ctl45m;

  @NonNull
  public final ConstraintLayout ctl60m;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imageTimer2;

  @NonNull
  public final ImageView imageTimer3;

  @NonNull
  public final ImageView imageTimer4;

  /**
   * The generic lookup result is cast to the declared field type on assignment, so bind requires a
   * PickerView instance at pv_hour, and likewise at pv_minute and pv_second.
   */
  @NonNull
  public final PickerView pvHour;

  @NonNull
  public final PickerView pvMinute;

  @NonNull
  public final PickerView pvSecond;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvStopSongEnd;

  @NonNull
  public final TextView tvTime15;

  @NonNull
  public final TextView tvTime30;

  @NonNull
  public final TextView tvTime45;

  @NonNull
  public final TextView tvTime60;

  @NonNull
  public final TextView tvhour;

  /**
   * Typed as plain View, so any view class at this id satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this private constructor, and only after every lookup returned non-null, which
   * is what keeps each field non-null.
   */
  private DialogPickerTimeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull ConstraintLayout ctl15m, @NonNull ConstraintLayout ctl30m,
      @NonNull ConstraintLayout ctl45m, @NonNull ConstraintLayout ctl60m,
      @NonNull ImageView imageTimer, @NonNull ImageView imageTimer2, @NonNull ImageView imageTimer3,
      @NonNull ImageView imageTimer4, @NonNull PickerView pvHour, @NonNull PickerView pvMinute,
      @NonNull PickerView pvSecond, @NonNull TextView tv1, @NonNull TextView tvMinute,
      @NonNull TextView tvSecond, @NonNull TextView tvStopSongEnd, @NonNull TextView tvTime15,
      @NonNull TextView tvTime30, @NonNull TextView tvTime45, @NonNull TextView tvTime60,
      @NonNull TextView tvhour, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.ctl15m = ctl15m;
    this.ctl30m = ctl30m;
    this.ctl45m = ctl45m;
    this.ctl60m = ctl60m;
    this.imageTimer = imageTimer;
    this.imageTimer2 = imageTimer2;
    this.imageTimer3 = imageTimer3;
    this.imageTimer4 = imageTimer4;
    this.pvHour = pvHour;
    this.pvMinute = pvMinute;
    this.pvSecond = pvSecond;
    this.tv1 = tv1;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvStopSongEnd = tvStopSongEnd;
    this.tvTime15 = tvTime15;
    this.tvTime30 = tvTime30;
    this.tvTime45 = tvTime45;
    this.tvTime60 = tvTime60;
    this.tvhour = tvhour;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; bind
    // needs that root to find the children and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_picker_time, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the throw after the block can name the view that was
      // absent; with btnCancel and btnOK present but ctl15m absent, the block is left with id
      // equal to R.id.ctl15m.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.ctl15m;
      ConstraintLayout ctl15m = ViewBindings.findChildViewById(rootView, id);
      if (ctl15m == null) {
        break missingId;
      }

      id = R.id.ctl30m;
      ConstraintLayout ctl30m = ViewBindings.findChildViewById(rootView, id);
      if (ctl30m == null) {
        break missingId;
      }

      id = R.id.ctl45m;
      ConstraintLayout ctl45m = ViewBindings.findChildViewById(rootView, id);
      if (ctl45m == null) {
        break missingId;
      }

      id = R.id.ctl60m;
      ConstraintLayout ctl60m = ViewBindings.findChildViewById(rootView, id);
      if (ctl60m == null) {
        break missingId;
      }

      // Each of the four ImageViews and each of the four ConstraintLayouts is required on its own;
      // one missing id stops the lookup even if the others exist.
      id = R.id.imageTimer;
      ImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer == null) {
        break missingId;
      }

      id = R.id.imageTimer2;
      ImageView imageTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer2 == null) {
        break missingId;
      }

      id = R.id.imageTimer3;
      ImageView imageTimer3 = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer3 == null) {
        break missingId;
      }

      id = R.id.imageTimer4;
      ImageView imageTimer4 = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer4 == null) {
        break missingId;
      }

      // The field name and the resource id differ here (pvHour versus pv_hour); on failure the
      // message shows the resource name, not the field name.
      id = R.id.pv_hour;
      PickerView pvHour = ViewBindings.findChildViewById(rootView, id);
      if (pvHour == null) {
        break missingId;
      }

      id = R.id.pv_minute;
      PickerView pvMinute = ViewBindings.findChildViewById(rootView, id);
      if (pvMinute == null) {
        break missingId;
      }

      id = R.id.pv_second;
      PickerView pvSecond = ViewBindings.findChildViewById(rootView, id);
      if (pvSecond == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvStopSongEnd;
      TextView tvStopSongEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSongEnd == null) {
        break missingId;
      }

      id = R.id.tvTime15;
      TextView tvTime15 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime15 == null) {
        break missingId;
      }

      id = R.id.tvTime30;
      TextView tvTime30 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime30 == null) {
        break missingId;
      }

      id = R.id.tvTime45;
      TextView tvTime45 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime45 == null) {
        break missingId;
      }

      id = R.id.tvTime60;
      TextView tvTime60 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime60 == null) {
        break missingId;
      }

      id = R.id.tvhour;
      TextView tvhour = ViewBindings.findChildViewById(rootView, id);
      if (tvhour == null) {
        break missingId;
      }

      // view1 and view2 only need to exist, since no class beyond View is demanded of them.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the root is cast here, so a
      // layout root that is not a ConstraintLayout throws ClassCastException at this point.
      return new DialogPickerTimeBinding((ConstraintLayout) rootView, btnCancel, btnOK, ctl15m,
          ctl30m, ctl45m, ctl60m, imageTimer, imageTimer2, imageTimer3, imageTimer4, pvHour,
          pvMinute, pvSecond, tv1, tvMinute, tvSecond, tvStopSongEnd, tvTime15, tvTime30, tvTime45,
          tvTime60, tvhour, view1, view2);
    }
    // Runs only after a break; the full resource name is appended to the NullPointerException
    // message, so a missing tvhour shows its resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
