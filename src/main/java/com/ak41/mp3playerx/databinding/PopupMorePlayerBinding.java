/*
 * Gives typed access to the popup_more_player layout: a LinearLayoutCompat root with fourteen
 * required children, including a RadioGroup of three shape RadioButtons and several clickable
 * rows. inflate creates the tree, and bind resolves every child by ID in field order. A missing
 * view aborts with an exception instead of yielding a binding with null fields, so every public
 * field is non-null once construction succeeds. The binding only keeps references. Listener setup
 * and reading the checked shape are left to the caller, through the views themselves.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class PopupMorePlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the caller puts this view into the popup or container that shows the
   * menu.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat ctlChangeAvatar;

  @NonNull
  public final LinearLayoutCompat ctlDelete;

  /**
   * Unlike the other ctl rows this one is a ConstraintLayout. A view with this ID but of another
   * type fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout ctlGoto;

  @NonNull
  public final LinearLayoutCompat ctlSetRingtone;

  @NonNull
  public final LinearLayoutCompat ctlShare;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RadioButton rdCircleNoneRotate;

  @NonNull
  public final RadioButton rdCircleRotate;

  @NonNull
  public final RadioButton rdSquare;

  /**
   * The checked shape lives in this group's own state. The binding caches nothing, so reading a
   * selection always goes through rgShape or the three buttons.
   */
  @NonNull
  public final RadioGroup rgShape;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrderOfPlay;

  private PopupMorePlayerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ctlChangeAvatar, @NonNull LinearLayoutCompat ctlDelete,
      @NonNull ConstraintLayout ctlGoto, @NonNull LinearLayoutCompat ctlSetRingtone,
      @NonNull LinearLayoutCompat ctlShare, @NonNull ImageView image,
      @NonNull LinearLayoutCompat llTop, @NonNull RadioButton rdCircleNoneRotate,
      @NonNull RadioButton rdCircleRotate, @NonNull RadioButton rdSquare,
      @NonNull RadioGroup rgShape, @NonNull TextView tvGoto, @NonNull TextView tvHint,
      @NonNull TextView tvOrderOfPlay) {
    this.rootView = rootView;
    this.ctlChangeAvatar = ctlChangeAvatar;
    this.ctlDelete = ctlDelete;
    this.ctlGoto = ctlGoto;
    this.ctlSetRingtone = ctlSetRingtone;
    this.ctlShare = ctlShare;
    this.image = image;
    this.llTop = llTop;
    this.rdCircleNoneRotate = rdCircleNoneRotate;
    this.rdCircleRotate = rdCircleRotate;
    this.rdSquare = rdSquare;
    this.rgShape = rgShape;
    this.tvGoto = tvGoto;
    this.tvHint = tvHint;
    this.tvOrderOfPlay = tvOrderOfPlay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMorePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMorePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked. A null parent with attachToParent true
    // would make addView run on null, so callers must pass both or neither.
    View root = inflater.inflate(R.layout.popup_more_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMorePlayerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order. The first null leaves the labeled block and skips every later
      // lookup, so only one missing ID is ever reported per call.
      id = R.id.ctlChangeAvatar;
      LinearLayoutCompat ctlChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ctlChangeAvatar == null) {
        break missingId;
      }

      id = R.id.ctlDelete;
      LinearLayoutCompat ctlDelete = ViewBindings.findChildViewById(rootView, id);
      if (ctlDelete == null) {
        break missingId;
      }

      id = R.id.ctlGoto;
      ConstraintLayout ctlGoto = ViewBindings.findChildViewById(rootView, id);
      if (ctlGoto == null) {
        break missingId;
      }

      id = R.id.ctlSetRingtone;
      LinearLayoutCompat ctlSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ctlSetRingtone == null) {
        break missingId;
      }

      id = R.id.ctlShare;
      LinearLayoutCompat ctlShare = ViewBindings.findChildViewById(rootView, id);
      if (ctlShare == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The resource ID is ll_top while the field is llTop. A missing view here is therefore
      // reported under the name ll_top, not llTop.
      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rdCircleNoneRotate;
      RadioButton rdCircleNoneRotate = ViewBindings.findChildViewById(rootView, id);
      if (rdCircleNoneRotate == null) {
        break missingId;
      }

      id = R.id.rdCircleRotate;
      RadioButton rdCircleRotate = ViewBindings.findChildViewById(rootView, id);
      if (rdCircleRotate == null) {
        break missingId;
      }

      id = R.id.rdSquare;
      RadioButton rdSquare = ViewBindings.findChildViewById(rootView, id);
      if (rdSquare == null) {
        break missingId;
      }

      id = R.id.rgShape;
      RadioGroup rgShape = ViewBindings.findChildViewById(rootView, id);
      if (rgShape == null) {
        break missingId;
      }

      id = R.id.tvGoto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOrderOfPlay;
      TextView tvOrderOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOfPlay == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A missing child is thus reported
      // before a root of the wrong type would be.
      return new PopupMorePlayerBinding((LinearLayoutCompat) rootView, ctlChangeAvatar, ctlDelete,
          ctlGoto, ctlSetRingtone, ctlShare, image, llTop, rdCircleNoneRotate, rdCircleRotate,
          rdSquare, rgShape, tvGoto, tvHint, tvOrderOfPlay);
    }
    // id holds the ID whose lookup failed. For example, if every view up to image was found but
    // ll_top was not, the message ends with id/ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
