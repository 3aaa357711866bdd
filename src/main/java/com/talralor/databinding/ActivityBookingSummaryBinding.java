/*
 * Connects the booking summary layout to typed fields, so callers reach each child view without
 * repeating lookups. Both inflate overloads build the view tree from
 * R.layout.activity_booking_summary and pass its root to bind. bind looks up every required child
 * by id in a fixed order and calls the private constructor only once all of them are found. The
 * constructor only stores the references, and getRoot returns the top ConstraintLayout. A missing
 * child stops binding with a NullPointerException that names the resource, so a binding that
 * exists has every field set.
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

import com.talralor.R;
import com.talralor.utils.ColorRatingBar;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from inflate or bind, and each field
 * is set once and never reassigned.
 */
public final class ActivityBookingSummaryBinding implements ViewBinding {
  /**
   * Held separately from the public fields so that callers reach the root only through getRoot,
   * typed as the ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several fields come in groups bound from ids sharing a stem, such as active_ride_fare,
   * active_ride_fare_tv and active_ride_fare_wrapper. Each is looked up on its own, so dropping
   * any one of those ids from the layout makes bind fail even if the others are still there.
   */
  @NonNull
  public final TextView activeRideFare;

  @NonNull
  public final TextView activeRideFareTv;

  @NonNull
  public final RelativeLayout activeRideFareWrapper;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bookingDetailsWrapper;

  @NonNull
  public final TextView bookingReferenceTv;

  @NonNull
  public final TextView bookingSummary;

  @NonNull
  public final RelativeLayout cancelTvWrapper;

  /**
   * Typed as plain View, so whatever view class the layout puts under cell_divider binds without a
   * cast failure.
   */
  @NonNull
  public final View cellDivider;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final RelativeLayout discountWrapper;

  @NonNull
  public final TextView dropOffTime;

  @NonNull
  public final TextView dropOffTimeTv;

  @NonNull
  public final RelativeLayout dropOffTimeWrapper;

  @NonNull
  public final TextView penalty;

  @NonNull
  public final TextView penaltyTv;

  @NonNull
  public final RelativeLayout penaltyWrapper;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final TextView pickupTimeTv;

  @NonNull
  public final RelativeLayout pickupTimeWrapper;

  /**
   * Typed as the project's ColorRatingBar, so the view under rate_bar must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ColorRatingBar rateBar;

  @NonNull
  public final TextView rateTripLabel;

  @NonNull
  public final RelativeLayout ratingView;

  @NonNull
  public final TextView reportProblemTv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView totalFare;

  @NonNull
  public final TextView totalFareTv;

  @NonNull
  public final RelativeLayout totalFareWrapper;

  @NonNull
  public final TextView tripDuration;

  @NonNull
  public final TextView tripDurationTv;

  @NonNull
  public final RelativeLayout tripDurationWrapper;

  @NonNull
  public final TextView tvCancelled;

  @NonNull
  public final TextView unlockingFare;

  @NonNull
  public final TextView unlockingFareTv;

  @NonNull
  public final RelativeLayout unlockingFareWrapper;

  @NonNull
  public final TextView waitingTime;

  @NonNull
  public final TextView waitingTimeTv;

  @NonNull
  public final RelativeLayout waitingTimeWrapper;

  /**
   * Called only from bind after every lookup has returned non-null, so no argument here is null.
   * Its parameter order must match the argument order at the single call site in bind, because
   * most parameters share a type and a swap would still compile.
   */
  private ActivityBookingSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeRideFare, @NonNull TextView activeRideFareTv,
      @NonNull RelativeLayout activeRideFareWrapper, @NonNull RelativeLayout appbar,
      @NonNull ImageView backIcon, @NonNull LinearLayout bookingDetailsWrapper,
      @NonNull TextView bookingReferenceTv, @NonNull TextView bookingSummary,
      @NonNull RelativeLayout cancelTvWrapper, @NonNull View cellDivider,
      @NonNull TextView discount, @NonNull TextView discountTv,
      @NonNull RelativeLayout discountWrapper, @NonNull TextView dropOffTime,
      @NonNull TextView dropOffTimeTv, @NonNull RelativeLayout dropOffTimeWrapper,
      @NonNull TextView penalty, @NonNull TextView penaltyTv,
      @NonNull RelativeLayout penaltyWrapper, @NonNull TextView pickupTime,
      @NonNull TextView pickupTimeTv, @NonNull RelativeLayout pickupTimeWrapper,
      @NonNull ColorRatingBar rateBar, @NonNull TextView rateTripLabel,
      @NonNull RelativeLayout ratingView, @NonNull TextView reportProblemTv,
      @NonNull ImageView topBg, @NonNull TextView totalFare, @NonNull TextView totalFareTv,
      @NonNull RelativeLayout totalFareWrapper, @NonNull TextView tripDuration,
      @NonNull TextView tripDurationTv, @NonNull RelativeLayout tripDurationWrapper,
      @NonNull TextView tvCancelled, @NonNull TextView unlockingFare,
      @NonNull TextView unlockingFareTv, @NonNull RelativeLayout unlockingFareWrapper,
      @NonNull TextView waitingTime, @NonNull TextView waitingTimeTv,
      @NonNull RelativeLayout waitingTimeWrapper) {
    this.rootView = rootView;
    this.activeRideFare = activeRideFare;
    this.activeRideFareTv = activeRideFareTv;
    this.activeRideFareWrapper = activeRideFareWrapper;
    this.appbar = appbar;
    this.backIcon = backIcon;
    this.bookingDetailsWrapper = bookingDetailsWrapper;
    this.bookingReferenceTv = bookingReferenceTv;
    this.bookingSummary = bookingSummary;
    this.cancelTvWrapper = cancelTvWrapper;
    this.cellDivider = cellDivider;
    this.discount = discount;
    this.discountTv = discountTv;
    this.discountWrapper = discountWrapper;
    this.dropOffTime = dropOffTime;
    this.dropOffTimeTv = dropOffTimeTv;
    this.dropOffTimeWrapper = dropOffTimeWrapper;
    this.penalty = penalty;
    this.penaltyTv = penaltyTv;
    this.penaltyWrapper = penaltyWrapper;
    this.pickupTime = pickupTime;
    this.pickupTimeTv = pickupTimeTv;
    this.pickupTimeWrapper = pickupTimeWrapper;
    this.rateBar = rateBar;
    this.rateTripLabel = rateTripLabel;
    this.ratingView = ratingView;
    this.reportProblemTv = reportProblemTv;
    this.topBg = topBg;
    this.totalFare = totalFare;
    this.totalFareTv = totalFareTv;
    this.totalFareWrapper = totalFareWrapper;
    this.tripDuration = tripDuration;
    this.tripDurationTv = tripDurationTv;
    this.tripDurationWrapper = tripDurationWrapper;
    this.tvCancelled = tvCancelled;
    this.unlockingFare = unlockingFare;
    this.unlockingFareTv = unlockingFareTv;
    this.unlockingFareWrapper = unlockingFareWrapper;
    this.waitingTime = waitingTime;
    this.waitingTimeTv = waitingTimeTv;
    this.waitingTimeWrapper = waitingTimeWrapper;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, the one bind cast from the inflated
   * root. This is the view a caller hands to setContentView or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root is inflated without a parent to resolve its layout_
   * attributes against. The result is left detached for the caller to place.
   */
  @NonNull
  public static ActivityBookingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it still supplies layout params for the inflated root, even when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityBookingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent rather than the layout's own root, and bind needs that root. Attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.activity_booking_summary, parent, false);
    // Passing true for attachToParent with a null parent throws a NullPointerException at addView,
    // before any binding happens.
    if (attachToParent) {
      // The view is added only after it has been inflated in full, and bind then runs on the same
      // root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one made by inflate. Lookups run
   * in the order below, and the first one that returns null decides which id is reported. For
   * example, if both discount and penalty are absent, the exception names discount, because its
   * lookup comes first.
   */
  @NonNull
  public static ActivityBookingSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any break leaves this labeled block and skips the return at its end, so the only way out
    // with a result is falling through every null check. Leaving the block always leads to the
    // throw after it.
    missingId: {
      id = R.id.active_ride_fare;
      // findChildViewById returns null when no view under rootView carries the id. The check below
      // turns that into an exit from the block, with id still holding the value that failed.
      TextView activeRideFare = ViewBindings.findChildViewById(rootView, id);
      if (activeRideFare == null) {
        break missingId;
      }

      id = R.id.active_ride_fare_tv;
      TextView activeRideFareTv = ViewBindings.findChildViewById(rootView, id);
      if (activeRideFareTv == null) {
        break missingId;
      }

      id = R.id.active_ride_fare_wrapper;
      RelativeLayout activeRideFareWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activeRideFareWrapper == null) {
        break missingId;
      }

      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.booking_details_wrapper;
      LinearLayout bookingDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.booking_reference_tv;
      TextView bookingReferenceTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceTv == null) {
        break missingId;
      }

      id = R.id.booking_summary;
      TextView bookingSummary = ViewBindings.findChildViewById(rootView, id);
      if (bookingSummary == null) {
        break missingId;
      }

      id = R.id.cancel_tv_wrapper;
      RelativeLayout cancelTvWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cancelTvWrapper == null) {
        break missingId;
      }

      id = R.id.cell_divider;
      // Declared as View to match the field, so this lookup fails only when the id is absent,
      // whatever the view's class.
      View cellDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.discount_wrapper;
      RelativeLayout discountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (discountWrapper == null) {
        break missingId;
      }

      id = R.id.drop_off_time;
      TextView dropOffTime = ViewBindings.findChildViewById(rootView, id);
      if (dropOffTime == null) {
        break missingId;
      }

      id = R.id.drop_off_time_tv;
      TextView dropOffTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dropOffTimeTv == null) {
        break missingId;
      }

      id = R.id.drop_off_time_wrapper;
      RelativeLayout dropOffTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dropOffTimeWrapper == null) {
        break missingId;
      }

      id = R.id.penalty;
      TextView penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      id = R.id.penalty_tv;
      TextView penaltyTv = ViewBindings.findChildViewById(rootView, id);
      if (penaltyTv == null) {
        break missingId;
      }

      id = R.id.penalty_wrapper;
      RelativeLayout penaltyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (penaltyWrapper == null) {
        break missingId;
      }

      id = R.id.pickup_time;
      TextView pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      id = R.id.pickup_time_tv;
      TextView pickupTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeTv == null) {
        break missingId;
      }

      id = R.id.pickup_time_wrapper;
      RelativeLayout pickupTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeWrapper == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      // The generic lookup gives back whatever view carries rate_bar, and assigning it to a
      // ColorRatingBar variable makes Java check the cast here. A view of another class causes a
      // ClassCastException rather than the missing-view exception.
      ColorRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.rate_trip_label;
      TextView rateTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateTripLabel == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RelativeLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.report_problem_tv;
      TextView reportProblemTv = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemTv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.total_fare;
      TextView totalFare = ViewBindings.findChildViewById(rootView, id);
      if (totalFare == null) {
        break missingId;
      }

      id = R.id.total_fare_tv;
      TextView totalFareTv = ViewBindings.findChildViewById(rootView, id);
      if (totalFareTv == null) {
        break missingId;
      }

      id = R.id.total_fare_wrapper;
      RelativeLayout totalFareWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalFareWrapper == null) {
        break missingId;
      }

      id = R.id.trip_duration;
      TextView tripDuration = ViewBindings.findChildViewById(rootView, id);
      if (tripDuration == null) {
        break missingId;
      }

      id = R.id.trip_duration_tv;
      TextView tripDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationTv == null) {
        break missingId;
      }

      id = R.id.trip_duration_wrapper;
      RelativeLayout tripDurationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationWrapper == null) {
        break missingId;
      }

      id = R.id.tv_cancelled;
      TextView tvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelled == null) {
        break missingId;
      }

      id = R.id.unlocking_fare;
      TextView unlockingFare = ViewBindings.findChildViewById(rootView, id);
      if (unlockingFare == null) {
        break missingId;
      }

      id = R.id.unlocking_fare_tv;
      TextView unlockingFareTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockingFareTv == null) {
        break missingId;
      }

      id = R.id.unlocking_fare_wrapper;
      RelativeLayout unlockingFareWrapper = ViewBindings.findChildViewById(rootView, id);
      if (unlockingFareWrapper == null) {
        break missingId;
      }

      id = R.id.waiting_time;
      TextView waitingTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingTime == null) {
        break missingId;
      }

      id = R.id.waiting_time_tv;
      TextView waitingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeTv == null) {
        break missingId;
      }

      // This is the last lookup, and passing its check is the only way to reach the constructor
      // call below.
      id = R.id.waiting_time_wrapper;
      RelativeLayout waitingTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeWrapper == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout whose top element is another class
      // fails here with a ClassCastException. The argument list must stay in the constructor's
      // parameter order.
      return new ActivityBookingSummaryBinding((ConstraintLayout) rootView, activeRideFare,
          activeRideFareTv, activeRideFareWrapper, appbar, backIcon, bookingDetailsWrapper,
          bookingReferenceTv, bookingSummary, cancelTvWrapper, cellDivider, discount, discountTv,
          discountWrapper, dropOffTime, dropOffTimeTv, dropOffTimeWrapper, penalty, penaltyTv,
          penaltyWrapper, pickupTime, pickupTimeTv, pickupTimeWrapper, rateBar, rateTripLabel,
          ratingView, reportProblemTv, topBg, totalFare, totalFareTv, totalFareWrapper, tripDuration,
          tripDurationTv, tripDurationWrapper, tvCancelled, unlockingFare, unlockingFareTv,
          unlockingFareWrapper, waitingTime, waitingTimeTv, waitingTimeWrapper);
    }
    // Reached only through a break, so id is the last value written in the block, the one whose
    // lookup failed. getResourceName turns it into the package:id/name form, so a missing penalty
    // view is reported with a name ending in id/penalty.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding throws here instead of returning null, so callers of bind or inflate never receive a
    // partly filled binding. The message ends with the resource name from the lookup above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
