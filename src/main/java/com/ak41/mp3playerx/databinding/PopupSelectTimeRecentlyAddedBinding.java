/*
 * Binds the popup_select_time_recently_added layout into typed fields. Its LinearLayoutCompat root
 * holds five RadioButtons for time ranges, the RadioGroup around them and a title TextView.
 * inflate builds the view tree and bind resolves the seven children by ID in field order. A
 * missing child throws before construction, so every field of a returned binding is non-null. The
 * selected range is kept in the group's checked state and not copied into the binding.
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

public final class PopupSelectTimeRecentlyAddedBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view the caller shows.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton rdLast180;

  @NonNull
  public final RadioButton rdLast30;

  @NonNull
  public final RadioButton rdLast7day;

  @NonNull
  public final RadioButton rdLast90;

  @NonNull
  public final RadioButton rdToday;

  /**
   * Owns the checked state for the five range buttons. Callers query or change the chosen range
   * through this group or the buttons.
   */
  @NonNull
  public final RadioGroup rgTimeRecently;

  @NonNull
  public final TextView tvRecently;

  private PopupSelectTimeRecentlyAddedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton rdLast180, @NonNull RadioButton rdLast30, @NonNull RadioButton rdLast7day,
      @NonNull RadioButton rdLast90, @NonNull RadioButton rdToday,
      @NonNull RadioGroup rgTimeRecently, @NonNull TextView tvRecently) {
    this.rootView = rootView;
    this.rdLast180 = rdLast180;
    this.rdLast30 = rdLast30;
    this.rdLast7day = rdLast7day;
    this.rdLast90 = rdLast90;
    this.rdToday = rdToday;
    this.rgTimeRecently = rgTimeRecently;
    this.tvRecently = tvRecently;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectTimeRecentlyAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectTimeRecentlyAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked. A null parent with attachToParent true
    // would make addView run on null.
    View root = inflater.inflate(R.layout.popup_select_time_recently_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectTimeRecentlyAddedBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow field order, so rdLast180 is checked before rdLast30 and rdToday comes last
      // among the buttons.
      id = R.id.rdLast180;
      RadioButton rdLast180 = ViewBindings.findChildViewById(rootView, id);
      if (rdLast180 == null) {
        break missingId;
      }

      id = R.id.rdLast30;
      RadioButton rdLast30 = ViewBindings.findChildViewById(rootView, id);
      if (rdLast30 == null) {
        break missingId;
      }

      id = R.id.rdLast7day;
      RadioButton rdLast7day = ViewBindings.findChildViewById(rootView, id);
      if (rdLast7day == null) {
        break missingId;
      }

      id = R.id.rdLast90;
      RadioButton rdLast90 = ViewBindings.findChildViewById(rootView, id);
      if (rdLast90 == null) {
        break missingId;
      }

      id = R.id.rdToday;
      RadioButton rdToday = ViewBindings.findChildViewById(rootView, id);
      if (rdToday == null) {
        break missingId;
      }

      id = R.id.rgTimeRecently;
      RadioGroup rgTimeRecently = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeRecently == null) {
        break missingId;
      }

      id = R.id.tvRecently;
      TextView tvRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvRecently == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root cast comes last, so a root of another type fails
      // here with a ClassCastException instead of the missing-view message.
      return new PopupSelectTimeRecentlyAddedBinding((LinearLayoutCompat) rootView, rdLast180,
          rdLast30, rdLast7day, rdLast90, rdToday, rgTimeRecently, tvRecently);
    }
    // id still holds the ID that failed. For example, if the first three buttons were found but
    // rdLast90 was not, the message ends with id/rdLast90.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
