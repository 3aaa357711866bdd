/*
 * Holds typed references to the views of the dlg_booking_rating layout so callers avoid repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind casts that
 * root to LinearLayout, finds rateBar, submit_button and tv_rate_your_ride beneath it, and
 * constructs the object only when all three exist. The bottomSheet field and getRoot() return the
 * same root view.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;
import com.talralor.utils.ColorRatingBar;

public final class DlgBookingRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ColorRatingBar rateBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView tvRateYourRide;

  private DlgBookingRatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ColorRatingBar rateBar,
      @NonNull Button submitButton, @NonNull TextView tvRateYourRide) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.rateBar = rateBar;
    this.submitButton = submitButton;
    this.tvRateYourRide = tvRateYourRide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBookingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBookingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, while parent still supplies layout params. The attach is then done by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_booking_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBookingRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the view that
    // was not found. Lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.rateBar;
      ColorRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_rate_your_ride;
      TextView tvRateYourRide = ViewBindings.findChildViewById(rootView, id);
      if (tvRateYourRide == null) {
        break missingId;
      }

      return new DlgBookingRatingBinding((LinearLayout) rootView, bottomSheet, rateBar, submitButton,
          tvRateYourRide);
    }
    // getResourceName turns the integer id into a package:type/name string; for example, a missing
    // rating bar gives a message ending in id/rateBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
