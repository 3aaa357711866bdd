/*
 * Holds typed references to the views of the dlg_bike_details layout. Its LinearLayout root
 * carries battery, distance, registration, fare and continue elements. inflate creates the tree
 * and passes it to bind, which looks up twelve ids in a fixed order. A binding exists only when
 * every id is present with a compatible type, and its final public fields are read directly by
 * callers.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class DlgBikeDetailsBinding implements ViewBinding {
  /**
   * Root view; bind casts whatever it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batteryPercentageWrapper;

  /**
   * A ProgressBar, so the bike_batter_percentage element must be a ProgressBar or a subclass such
   * as SeekBar.
   */
  @NonNull
  public final ProgressBar bikeBatterPercentage;

  @NonNull
  public final TextView bikeDistance;

  @NonNull
  public final RelativeLayout bikeDistanceWrapper;

  @NonNull
  public final TextView bikeRegNumber;

  @NonNull
  public final TextView contactSupportLabel;

  /**
   * Typed as TextView, so a Button under continue_btn also fits, since Button extends TextView.
   */
  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView fareSeparationTv;

  @NonNull
  public final TextView perMinuteFareTv;

  /**
   * Despite the Tv ending this is a LinearLayout, and the element with id ride_duration_fare_tv
   * must be a LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout rideDurationFareTv;

  @NonNull
  public final TextView rideFareTv;

  @NonNull
  public final TextView waitingTimeFareTv;

  private DlgBikeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batteryPercentageWrapper, @NonNull ProgressBar bikeBatterPercentage,
      @NonNull TextView bikeDistance, @NonNull RelativeLayout bikeDistanceWrapper,
      @NonNull TextView bikeRegNumber, @NonNull TextView contactSupportLabel,
      @NonNull TextView continueBtn, @NonNull TextView fareSeparationTv,
      @NonNull TextView perMinuteFareTv, @NonNull LinearLayout rideDurationFareTv,
      @NonNull TextView rideFareTv, @NonNull TextView waitingTimeFareTv) {
    this.rootView = rootView;
    this.batteryPercentageWrapper = batteryPercentageWrapper;
    this.bikeBatterPercentage = bikeBatterPercentage;
    this.bikeDistance = bikeDistance;
    this.bikeDistanceWrapper = bikeDistanceWrapper;
    this.bikeRegNumber = bikeRegNumber;
    this.contactSupportLabel = contactSupportLabel;
    this.continueBtn = continueBtn;
    this.fareSeparationTv = fareSeparationTv;
    this.perMinuteFareTv = perMinuteFareTv;
    this.rideDurationFareTv = rideDurationFareTv;
    this.rideFareTv = rideFareTv;
    this.waitingTimeFareTv = waitingTimeFareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBikeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBikeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, lends layout params to the root. Attachment is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_bike_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBikeDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Twelve lookups run in order, and the first null ends the block. If bike_distance and
    // waiting_time_fare_tv were both missing, only bike_distance, checked third, would be
    // reported.
    missingId: {
      id = R.id.battery_percentage_wrapper;
      LinearLayout batteryPercentageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentageWrapper == null) {
        break missingId;
      }

      id = R.id.bike_batter_percentage;
      ProgressBar bikeBatterPercentage = ViewBindings.findChildViewById(rootView, id);
      if (bikeBatterPercentage == null) {
        break missingId;
      }

      id = R.id.bike_distance;
      TextView bikeDistance = ViewBindings.findChildViewById(rootView, id);
      if (bikeDistance == null) {
        break missingId;
      }

      id = R.id.bike_distance_wrapper;
      RelativeLayout bikeDistanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bikeDistanceWrapper == null) {
        break missingId;
      }

      id = R.id.bike_reg_number;
      TextView bikeRegNumber = ViewBindings.findChildViewById(rootView, id);
      if (bikeRegNumber == null) {
        break missingId;
      }

      id = R.id.contact_support_label;
      TextView contactSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabel == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.fare_separation_tv;
      TextView fareSeparationTv = ViewBindings.findChildViewById(rootView, id);
      if (fareSeparationTv == null) {
        break missingId;
      }

      id = R.id.per_minute_fare_tv;
      TextView perMinuteFareTv = ViewBindings.findChildViewById(rootView, id);
      if (perMinuteFareTv == null) {
        break missingId;
      }

      id = R.id.ride_duration_fare_tv;
      // Assigned to a LinearLayout variable, so a different view type under this id fails with
      // ClassCastException rather than a missing-view error.
      LinearLayout rideDurationFareTv = ViewBindings.findChildViewById(rootView, id);
      if (rideDurationFareTv == null) {
        break missingId;
      }

      id = R.id.ride_fare_tv;
      TextView rideFareTv = ViewBindings.findChildViewById(rootView, id);
      if (rideFareTv == null) {
        break missingId;
      }

      id = R.id.waiting_time_fare_tv;
      TextView waitingTimeFareTv = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeFareTv == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the root must be a LinearLayout for this cast.
      return new DlgBikeDetailsBinding((LinearLayout) rootView, batteryPercentageWrapper,
          bikeBatterPercentage, bikeDistance, bikeDistanceWrapper, bikeRegNumber,
          contactSupportLabel, continueBtn, fareSeparationTv, perMinuteFareTv, rideDurationFareTv,
          rideFareTv, waitingTimeFareTv);
    }
    // id holds the constant of the failed lookup, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
