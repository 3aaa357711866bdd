/*
 * Wraps the dlg_booking_status_confirmation layout, whose root must be a ConstraintLayout, with
 * fields for its buttons row, message text, negative and positive TextViews and separator. inflate
 * builds the view tree and hands it to bind. bind resolves the five children in a fixed order and
 * throws with the name of the first one that is absent. Instances come only from inflate or bind,
 * and their fields are final.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class DlgBookingStatusConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final View separator;

  private DlgBookingStatusConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull TextView message,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn, @NonNull View separator) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBookingStatusConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBookingStatusConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_booking_status_confirmation, parent, false);
    // The layout is inflated detached and added by hand afterwards, so attachToParent true with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBookingStatusConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      // This binding does not expose the root as a field, so all five fields come from lookups,
      // and the root is cast only when the object is constructed.
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new DlgBookingStatusConfirmationBinding((ConstraintLayout) rootView, buttonsLayout,
          message, negativeBtn, positiveBtn, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
