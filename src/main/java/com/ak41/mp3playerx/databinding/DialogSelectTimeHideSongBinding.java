/*
 * Binds the dialog_select_time_hide_song layout: inflate builds the tree, bind finds nine required
 * children by ID, among them a RadioGroup, six AppCompatRadioButtons and an EditText, and returns
 * a binding that exposes them. Each is a separate field, so callers can compare the group's
 * checked ID with a button's ID, or read the EditText, without searching the tree. The binding
 * attaches no listeners and sets no state.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogSelectTimeHideSongBinding implements ViewBinding {
  /**
   * Root cast in bind; any other root type throws ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtTimeHideSongs;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final AppCompatRadioButton rd10Second;

  @NonNull
  public final AppCompatRadioButton rd15Second;

  @NonNull
  public final AppCompatRadioButton rd30Second;

  @NonNull
  public final AppCompatRadioButton rd5Second;

  @NonNull
  public final AppCompatRadioButton rd60Second;

  @NonNull
  public final AppCompatRadioButton rdOptionOther;

  @NonNull
  public final RadioGroup rgTimeHideSong;

  /**
   * Arguments arrive in bind's lookup order, which is not ascending by the number in each field
   * name: rd30Second comes before rd5Second.
   */
  private DialogSelectTimeHideSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtTimeHideSongs, @NonNull LinearLayoutCompat ll1,
      @NonNull AppCompatRadioButton rd10Second, @NonNull AppCompatRadioButton rd15Second,
      @NonNull AppCompatRadioButton rd30Second, @NonNull AppCompatRadioButton rd5Second,
      @NonNull AppCompatRadioButton rd60Second, @NonNull AppCompatRadioButton rdOptionOther,
      @NonNull RadioGroup rgTimeHideSong) {
    this.rootView = rootView;
    this.edtTimeHideSongs = edtTimeHideSongs;
    this.ll1 = ll1;
    this.rd10Second = rd10Second;
    this.rd15Second = rd15Second;
    this.rd30Second = rd30Second;
    this.rd5Second = rd5Second;
    this.rd60Second = rd60Second;
    this.rdOptionOther = rdOptionOther;
    this.rgTimeHideSong = rgTimeHideSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeHideSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is unattached and its root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeHideSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attachToParent true then adds it to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_time_hide_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeHideSongBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.edtTimeHideSongs;
      EditText edtTimeHideSongs = ViewBindings.findChildViewById(rootView, id);
      if (edtTimeHideSongs == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayoutCompat ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // Radio buttons are searched from the root like every other child, not from rgTimeHideSong,
      // so each lookup is independent of where the button sits.
      id = R.id.rd10Second;
      AppCompatRadioButton rd10Second = ViewBindings.findChildViewById(rootView, id);
      if (rd10Second == null) {
        break missingId;
      }

      id = R.id.rd15Second;
      AppCompatRadioButton rd15Second = ViewBindings.findChildViewById(rootView, id);
      if (rd15Second == null) {
        break missingId;
      }

      id = R.id.rd30Second;
      AppCompatRadioButton rd30Second = ViewBindings.findChildViewById(rootView, id);
      if (rd30Second == null) {
        break missingId;
      }

      // Checked after rd30Second: if rd30Second is found and both rd5Second and rd60Second are
      // missing, the exception names rd5Second because it is checked first.
      id = R.id.rd5Second;
      AppCompatRadioButton rd5Second = ViewBindings.findChildViewById(rootView, id);
      if (rd5Second == null) {
        break missingId;
      }

      id = R.id.rd60Second;
      AppCompatRadioButton rd60Second = ViewBindings.findChildViewById(rootView, id);
      if (rd60Second == null) {
        break missingId;
      }

      id = R.id.rdOptionOther;
      AppCompatRadioButton rdOptionOther = ViewBindings.findChildViewById(rootView, id);
      if (rdOptionOther == null) {
        break missingId;
      }

      id = R.id.rgTimeHideSong;
      RadioGroup rgTimeHideSong = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeHideSong == null) {
        break missingId;
      }

      return new DialogSelectTimeHideSongBinding((ConstraintLayout) rootView, edtTimeHideSongs, ll1,
          rd10Second, rd15Second, rd30Second, rd5Second, rd60Second, rdOptionOther, rgTimeHideSong);
    }
    // Reached only after a break; id still holds the value set just before the failed lookup, and
    // getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
