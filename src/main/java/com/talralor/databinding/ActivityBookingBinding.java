/*
 * Gives typed access to the views of the activity_booking layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads expand the layout, attach it to a parent only when
 * asked, and pass the root to bind. bind looks up every required child by id in a fixed order. It
 * then either builds the binding from all of them or throws a NullPointerException naming the
 * first id it could not find. The root must be a ConstraintLayout because bind casts it, and every
 * field is final and set once by the private constructor.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityBookingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding contract requires; it
   * holds the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the descendant found under the matching snake_case id in bind,
   * for example actionBarDivider from R.id.action_bar_divider, and none is null once a binding
   * exists.
   */
  @NonNull
  public final View actionBarDivider;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView bikeNumber;

  @NonNull
  public final View bikeNumberDivider;

  @NonNull
  public final TextView bikeNumberLabel;

  @NonNull
  public final RelativeLayout bikeNumberWrapper;

  @NonNull
  public final RelativeLayout bookingActionsWrapper;

  @NonNull
  public final View bookingChargesDivider;

  @NonNull
  public final TextView bookingExpiryTime;

  @NonNull
  public final TextView bookingExpiryTimeLabel;

  @NonNull
  public final RelativeLayout bookingExpiryTimeWrapper;

  @NonNull
  public final TextView bookingFare;

  @NonNull
  public final TextView bookingFareLabel;

  @NonNull
  public final LinearLayout bookingFareWrapper;

  @NonNull
  public final TextView bookingHeader;

  @NonNull
  public final TextView cancelBooking;

  @NonNull
  public final TextView changeBookingDetails;

  @NonNull
  public final View expiryTimeDivider;

  @NonNull
  public final View fareDivider;

  @NonNull
  public final RelativeLayout fareWrapper;

  @NonNull
  public final LinearLayout fromToWrapper;

  @NonNull
  public final LinearLayout hourlyFareWrapper;

  @NonNull
  public final TextView perMinuteFare;

  @NonNull
  public final TextView perMinuteFareLabel;

  /**
   * Typed as the AVLoadingIndicatorView library widget, so the layout must declare that class
   * under R.id.progress_bar.
   */
  @NonNull
  public final AVLoadingIndicatorView progressBar;

  @NonNull
  public final TextView promoCode;

  @NonNull
  public final TextView promoCodeLabel;

  @NonNull
  public final RelativeLayout promoCodeWrapper;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Typed as the loading-button library's CircularProgressButton, so the element under
   * R.id.unlock_bike must be that class or a subclass.
   */
  @NonNull
  public final CircularProgressButton unlockBike;

  @NonNull
  public final TextView waitingCharges;

  @NonNull
  public final TextView waitingChargesLabel;

  @NonNull
  public final LinearLayout waitingChargesWrapper;

  /**
   * Private so that bind is the only way to create a binding, which means every argument has
   * already passed a null check. The parameter order must match the argument list in bind exactly.
   * Many arguments share the types View, TextView or RelativeLayout, so a swapped pair would still
   * compile but wire the wrong view to a field.
   */
  private ActivityBookingBinding(@NonNull ConstraintLayout rootView, @NonNull View actionBarDivider,
      @NonNull ImageView backIcon, @NonNull TextView bikeNumber, @NonNull View bikeNumberDivider,
      @NonNull TextView bikeNumberLabel, @NonNull RelativeLayout bikeNumberWrapper,
      @NonNull RelativeLayout bookingActionsWrapper, @NonNull View bookingChargesDivider,
      @NonNull TextView bookingExpiryTime, @NonNull TextView bookingExpiryTimeLabel,
      @NonNull RelativeLayout bookingExpiryTimeWrapper, @NonNull TextView bookingFare,
      @NonNull TextView bookingFareLabel, @NonNull LinearLayout bookingFareWrapper,
      @NonNull TextView bookingHeader, @NonNull TextView cancelBooking,
      @NonNull TextView changeBookingDetails, @NonNull View expiryTimeDivider,
      @NonNull View fareDivider, @NonNull RelativeLayout fareWrapper,
      @NonNull LinearLayout fromToWrapper, @NonNull LinearLayout hourlyFareWrapper,
      @NonNull TextView perMinuteFare, @NonNull TextView perMinuteFareLabel,
      @NonNull AVLoadingIndicatorView progressBar, @NonNull TextView promoCode,
      @NonNull TextView promoCodeLabel, @NonNull RelativeLayout promoCodeWrapper,
      @NonNull RelativeLayout topBar, @NonNull CircularProgressButton unlockBike,
      @NonNull TextView waitingCharges, @NonNull TextView waitingChargesLabel,
      @NonNull LinearLayout waitingChargesWrapper) {
    this.rootView = rootView;
    this.actionBarDivider = actionBarDivider;
    this.backIcon = backIcon;
    this.bikeNumber = bikeNumber;
    this.bikeNumberDivider = bikeNumberDivider;
    this.bikeNumberLabel = bikeNumberLabel;
    this.bikeNumberWrapper = bikeNumberWrapper;
    this.bookingActionsWrapper = bookingActionsWrapper;
    this.bookingChargesDivider = bookingChargesDivider;
    this.bookingExpiryTime = bookingExpiryTime;
    this.bookingExpiryTimeLabel = bookingExpiryTimeLabel;
    this.bookingExpiryTimeWrapper = bookingExpiryTimeWrapper;
    this.bookingFare = bookingFare;
    this.bookingFareLabel = bookingFareLabel;
    this.bookingFareWrapper = bookingFareWrapper;
    this.bookingHeader = bookingHeader;
    this.cancelBooking = cancelBooking;
    this.changeBookingDetails = changeBookingDetails;
    this.expiryTimeDivider = expiryTimeDivider;
    this.fareDivider = fareDivider;
    this.fareWrapper = fareWrapper;
    this.fromToWrapper = fromToWrapper;
    this.hourlyFareWrapper = hourlyFareWrapper;
    this.perMinuteFare = perMinuteFare;
    this.perMinuteFareLabel = perMinuteFareLabel;
    this.progressBar = progressBar;
    this.promoCode = promoCode;
    this.promoCodeLabel = promoCodeLabel;
    this.promoCodeWrapper = promoCodeWrapper;
    this.topBar = topBar;
    this.unlockBike = unlockBike;
    this.waitingCharges = waitingCharges;
    this.waitingChargesLabel = waitingChargesLabel;
    this.waitingChargesWrapper = waitingChargesWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that LayoutInflater returns the inflated layout's own
    // root, which bind needs to search. With true it would return the parent instead. The parent
    // is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_booking, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater, keeping root pointing at the layout's
      // top view for bind.
      parent.addView(root);
    }
    // Any missing required view makes bind throw, and that exception propagates out of inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still holding the failing id. Only the path where all lookups succeed returns
    // from inside the block.
    missingId: {
      id = R.id.action_bar_divider;
      // The lookup searches rootView's descendants. Lookups run in the alphabetical order of the
      // field names, so when several ids are missing only the first is reported. For example, if
      // both promo_code and top_bar are absent, the message names promo_code.
      View actionBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionBarDivider == null) {
        break missingId;
      }

      id = R.id.back_icon;
      // The generic result is assigned to an ImageView variable, so a view of another class under
      // this id fails with a ClassCastException here rather than producing null.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bike_number;
      TextView bikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumber == null) {
        break missingId;
      }

      id = R.id.bike_number_divider;
      View bikeNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumberDivider == null) {
        break missingId;
      }

      id = R.id.bike_number_label;
      TextView bikeNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumberLabel == null) {
        break missingId;
      }

      id = R.id.bike_number_wrapper;
      RelativeLayout bikeNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumberWrapper == null) {
        break missingId;
      }

      id = R.id.booking_actions_wrapper;
      RelativeLayout bookingActionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bookingActionsWrapper == null) {
        break missingId;
      }

      id = R.id.booking_charges_divider;
      View bookingChargesDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookingChargesDivider == null) {
        break missingId;
      }

      id = R.id.booking_expiry_time;
      TextView bookingExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingExpiryTime == null) {
        break missingId;
      }

      id = R.id.booking_expiry_time_label;
      TextView bookingExpiryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingExpiryTimeLabel == null) {
        break missingId;
      }

      id = R.id.booking_expiry_time_wrapper;
      RelativeLayout bookingExpiryTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bookingExpiryTimeWrapper == null) {
        break missingId;
      }

      id = R.id.booking_fare;
      TextView bookingFare = ViewBindings.findChildViewById(rootView, id);
      if (bookingFare == null) {
        break missingId;
      }

      id = R.id.booking_fare_label;
      TextView bookingFareLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingFareLabel == null) {
        break missingId;
      }

      id = R.id.booking_fare_wrapper;
      LinearLayout bookingFareWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bookingFareWrapper == null) {
        break missingId;
      }

      id = R.id.booking_header;
      TextView bookingHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeader == null) {
        break missingId;
      }

      id = R.id.cancel_booking;
      TextView cancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (cancelBooking == null) {
        break missingId;
      }

      id = R.id.change_booking_details;
      TextView changeBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingDetails == null) {
        break missingId;
      }

      id = R.id.expiry_time_divider;
      View expiryTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (expiryTimeDivider == null) {
        break missingId;
      }

      id = R.id.fare_divider;
      View fareDivider = ViewBindings.findChildViewById(rootView, id);
      if (fareDivider == null) {
        break missingId;
      }

      id = R.id.fare_wrapper;
      RelativeLayout fareWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fareWrapper == null) {
        break missingId;
      }

      id = R.id.from_to_wrapper;
      LinearLayout fromToWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fromToWrapper == null) {
        break missingId;
      }

      id = R.id.hourly_fare_wrapper;
      LinearLayout hourlyFareWrapper = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFareWrapper == null) {
        break missingId;
      }

      id = R.id.per_minute_fare;
      TextView perMinuteFare = ViewBindings.findChildViewById(rootView, id);
      if (perMinuteFare == null) {
        break missingId;
      }

      id = R.id.per_minute_fare_label;
      TextView perMinuteFareLabel = ViewBindings.findChildViewById(rootView, id);
      if (perMinuteFareLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_code;
      TextView promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promo_code_label;
      TextView promoCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLabel == null) {
        break missingId;
      }

      id = R.id.promo_code_wrapper;
      RelativeLayout promoCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeWrapper == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.unlock_bike;
      // This is the one lookup typed as a third-party button class, so a plain Button under
      // unlock_bike would fail at this assignment.
      CircularProgressButton unlockBike = ViewBindings.findChildViewById(rootView, id);
      if (unlockBike == null) {
        break missingId;
      }

      id = R.id.waiting_charges;
      TextView waitingCharges = ViewBindings.findChildViewById(rootView, id);
      if (waitingCharges == null) {
        break missingId;
      }

      id = R.id.waiting_charges_label;
      TextView waitingChargesLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingChargesLabel == null) {
        break missingId;
      }

      id = R.id.waiting_charges_wrapper;
      LinearLayout waitingChargesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (waitingChargesWrapper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException, but only after all thirty-three child lookups have succeeded.
      return new ActivityBookingBinding((ConstraintLayout) rootView, actionBarDivider, backIcon,
          bikeNumber, bikeNumberDivider, bikeNumberLabel, bikeNumberWrapper, bookingActionsWrapper,
          bookingChargesDivider, bookingExpiryTime, bookingExpiryTimeLabel, bookingExpiryTimeWrapper,
          bookingFare, bookingFareLabel, bookingFareWrapper, bookingHeader, cancelBooking,
          changeBookingDetails, expiryTimeDivider, fareDivider, fareWrapper, fromToWrapper,
          hourlyFareWrapper, perMinuteFare, perMinuteFareLabel, progressBar, promoCode,
          promoCodeLabel, promoCodeWrapper, topBar, unlockBike, waitingCharges, waitingChargesLabel,
          waitingChargesWrapper);
    }
    // getResourceName turns the integer id back into its package:type/entry name so the message is
    // readable. If the id cannot be resolved, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
