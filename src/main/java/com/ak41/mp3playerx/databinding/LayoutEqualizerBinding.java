/*
 * Binds the views of layout_equalizer, which is inflated straight into a parent that the caller
 * supplies rather than under a root of its own. inflate adds the layout's views to that parent and
 * then runs bind on it, so getRoot returns the parent and all twenty child lookups search inside
 * it. bind checks the children in a fixed order: five centerFreq text views, five
 * VerticalSeekBarWrapper containers, five VerticalSeekBar controls and five textView labels. It
 * throws a NullPointerException naming the first id not found, so a returned binding has no null
 * fields.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.VerticalSeekBar;
import com.ak41.mp3playerx.widget.VerticalSeekBarWrapper;

public final class LayoutEqualizerBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind receives; when reached through
   * inflate it is the parent, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The groups are numbered differently: centerFreq and mySeekBar run 0 to 4, frameLayout 3 to 7
   * and textView 2 to 6, so match views by their ids, not by their numeric suffixes.
   */
  @NonNull
  public final TextView centerFreq0;

  @NonNull
  public final TextView centerFreq1;

  @NonNull
  public final TextView centerFreq2;

  @NonNull
  public final TextView centerFreq3;

  @NonNull
  public final TextView centerFreq4;

  @NonNull
  public final VerticalSeekBarWrapper frameLayout3;

  @NonNull
  public final VerticalSeekBarWrapper frameLayout4;

  @NonNull
  public final VerticalSeekBarWrapper frameLayout5;

  @NonNull
  public final VerticalSeekBarWrapper frameLayout6;

  @NonNull
  public final VerticalSeekBarWrapper frameLayout7;

  @NonNull
  public final VerticalSeekBar mySeekBar0;

  @NonNull
  public final VerticalSeekBar mySeekBar1;

  @NonNull
  public final VerticalSeekBar mySeekBar2;

  @NonNull
  public final VerticalSeekBar mySeekBar3;

  @NonNull
  public final VerticalSeekBar mySeekBar4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private; bind supplies the root and all twenty children, each already checked for null.
   */
  private LayoutEqualizerBinding(@NonNull View rootView, @NonNull TextView centerFreq0,
      @NonNull TextView centerFreq1, @NonNull TextView centerFreq2, @NonNull TextView centerFreq3,
      @NonNull TextView centerFreq4, @NonNull VerticalSeekBarWrapper frameLayout3,
      @NonNull VerticalSeekBarWrapper frameLayout4, @NonNull VerticalSeekBarWrapper frameLayout5,
      @NonNull VerticalSeekBarWrapper frameLayout6, @NonNull VerticalSeekBarWrapper frameLayout7,
      @NonNull VerticalSeekBar mySeekBar0, @NonNull VerticalSeekBar mySeekBar1,
      @NonNull VerticalSeekBar mySeekBar2, @NonNull VerticalSeekBar mySeekBar3,
      @NonNull VerticalSeekBar mySeekBar4, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.centerFreq0 = centerFreq0;
    this.centerFreq1 = centerFreq1;
    this.centerFreq2 = centerFreq2;
    this.centerFreq3 = centerFreq3;
    this.centerFreq4 = centerFreq4;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.frameLayout7 = frameLayout7;
    this.mySeekBar0 = mySeekBar0;
    this.mySeekBar1 = mySeekBar1;
    this.mySeekBar2 = mySeekBar2;
    this.mySeekBar3 = mySeekBar3;
    this.mySeekBar4 = mySeekBar4;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // here with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so its
    // result is not needed and bind receives parent. Calling this twice on the same parent adds
    // the views twice.
    inflater.inflate(R.layout.layout_equalizer, parent);
    // bind searches the whole parent, so views the parent already held before inflation can also
    // match these ids.
    return bind(parent);
  }

  @NonNull
  public static LayoutEqualizerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // First of twenty lookups. The order decides which id the exception reports when several are
      // absent: if centerFreq2 and mySeekBar0 are both missing, only centerFreq2 is reported.
      id = R.id.centerFreq0;
      TextView centerFreq0 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq0 == null) {
        break missingId;
      }

      id = R.id.centerFreq1;
      TextView centerFreq1 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq1 == null) {
        break missingId;
      }

      id = R.id.centerFreq2;
      TextView centerFreq2 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq2 == null) {
        break missingId;
      }

      id = R.id.centerFreq3;
      TextView centerFreq3 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq3 == null) {
        break missingId;
      }

      id = R.id.centerFreq4;
      TextView centerFreq4 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq4 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      // VerticalSeekBarWrapper is one of this app's own widget classes; a view of another class
      // under this id fails with ClassCastException at this assignment, not with the missing-view
      // message.
      VerticalSeekBarWrapper frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      VerticalSeekBarWrapper frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.frameLayout5;
      VerticalSeekBarWrapper frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.frameLayout6;
      VerticalSeekBarWrapper frameLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = R.id.frameLayout7;
      VerticalSeekBarWrapper frameLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout7 == null) {
        break missingId;
      }

      id = R.id.mySeekBar0;
      // Same rule for VerticalSeekBar: the lookup is assigned without a type check, so only a null
      // result reaches the break.
      VerticalSeekBar mySeekBar0 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar0 == null) {
        break missingId;
      }

      id = R.id.mySeekBar1;
      VerticalSeekBar mySeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar1 == null) {
        break missingId;
      }

      id = R.id.mySeekBar2;
      VerticalSeekBar mySeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar2 == null) {
        break missingId;
      }

      id = R.id.mySeekBar3;
      VerticalSeekBar mySeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar3 == null) {
        break missingId;
      }

      id = R.id.mySeekBar4;
      VerticalSeekBar mySeekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar4 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so bind accepts a root of any View type, unlike
      // bindings whose root must be a ConstraintLayout.
      return new LayoutEqualizerBinding(rootView, centerFreq0, centerFreq1, centerFreq2, centerFreq3,
          centerFreq4, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7,
          mySeekBar0, mySeekBar1, mySeekBar2, mySeekBar3, mySeekBar4, textView2, textView3,
          textView4, textView5, textView6);
    }
    // id holds the id of the failed lookup; getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
