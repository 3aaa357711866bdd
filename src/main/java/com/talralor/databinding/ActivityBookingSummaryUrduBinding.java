/*
 * Binds the views of the activity_booking_summary_urdu layout to typed final fields, so callers
 * can reach each view without repeated id lookups. Callers get an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or by calling bind directly on a
 * hierarchy that is already inflated. bind looks up forty child views by id in a fixed order,
 * stops at the first one it cannot find, and passes all of them with the root to the private
 * constructor. The root is then available through getRoot. Instances share no mutable state, and
 * every field is set once at construction.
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
 * Implementing ViewBinding lets generic code accept this binding and call getRoot without knowing
 * the layout.
 */
public final class ActivityBookingSummaryUrduBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed ConstraintLayout because bind casts
   * the given root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in groups sharing a stem, such as activeRideFare, activeRideFareTv and
   * activeRideFareWrapper; each is found by its own id, so nothing here checks that a wrapper
   * actually contains the two text views of its group.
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
   * Typed as plain View, so only View methods are available on this field without a cast.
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
   * Unlike the framework widgets, this type comes from the app's own utils package, and the layout
   * must declare exactly this class (or a subclass) under rateBar for bind to succeed.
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

  private ActivityBookingSummaryUrduBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeRideFare, @NonNull TextView activeRideFareTv,
      @NonNull RelativeLayout activeRideFareWrapper, @NonNull RelativeLayout appbar,
      @NonNull ImageView backIcon, @NonNull LinearLayout bookingDetailsWrapper,
      @NonNull TextView bookingReferenceTv, @NonNull TextView bookingSummary,
      @NonNull RelativeLayout cancelTvWrapper, @NonNull View cellDivider, @NonNull TextView discount,
      @NonNull TextView discountTv, @NonNull RelativeLayout discountWrapper,
      @NonNull TextView dropOffTime, @NonNull TextView dropOffTimeTv,
      @NonNull RelativeLayout dropOffTimeWrapper, @NonNull TextView penalty,
      @NonNull TextView penaltyTv, @NonNull RelativeLayout penaltyWrapper,
      @NonNull TextView pickupTime, @NonNull TextView pickupTimeTv,
      @NonNull RelativeLayout pickupTimeWrapper, @NonNull ColorRatingBar rateBar,
      @NonNull TextView rateTripLabel, @NonNull RelativeLayout ratingView,
      @NonNull TextView reportProblemTv, @NonNull ImageView topBg, @NonNull TextView totalFare,
      @NonNull TextView totalFareTv, @NonNull RelativeLayout totalFareWrapper,
      @NonNull TextView tripDuration, @NonNull TextView tripDurationTv,
      @NonNull RelativeLayout tripDurationWrapper, @NonNull TextView tvCancelled,
      @NonNull TextView unlockingFare, @NonNull TextView unlockingFareTv,
      @NonNull RelativeLayout unlockingFareWrapper, @NonNull TextView waitingTime,
      @NonNull TextView waitingTimeTv, @NonNull RelativeLayout waitingTimeWrapper) {
    // Fields are final and assigned once, so if a child view is later removed or replaced in the
    // hierarchy, the binding keeps pointing at the original instance.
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
   * Returns exactly the view given to bind; the ConstraintLayout return type narrows the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build layout params for the layout's root from its
   * XML attributes, so the caller's container decides them when the root is added.
   */
  @NonNull
  public static ActivityBookingSummaryUrduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly with
   * no null check.
   */
  @NonNull
  public static ActivityBookingSummaryUrduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, so this returns the layout's
    // own root rather than the parent, while a non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_booking_summary_urdu, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if a required view turns out to be missing, the exception
      // is thrown after the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any hierarchy, not only one from inflate; if the root is not a ConstraintLayout, the
   * cast at construction throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityBookingSummaryUrduBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found breaks out with its id.
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break, and
    // id then holds the lookup that failed. Because lookups run in a fixed order, when several
    // views are missing only the first is reported; for example, if both discount and penalty are
    // absent, the message names discount.
    missingId: {
      id = R.id.active_ride_fare;
      // findChildViewById searches the views under rootView; if the layout reuses an id, which
      // match gets bound depends on that search order, not on this code.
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

      id = R.id.cancel_tvWrapper;
      RelativeLayout cancelTvWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cancelTvWrapper == null) {
        break missingId;
      }

      id = R.id.cell_divider;
      // Any view class under this id satisfies the lookup, since the target type is View.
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

      id = R.id.rateBar;
      // The generic lookup is assigned without an explicit cast, so a view of another class under
      // this id fails with ClassCastException here rather than with the missing-view exception
      // below.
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

      id = R.id.waiting_time_wrapper;
      RelativeLayout waitingTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeWrapper == null) {
        break missingId;
      }

      // Arguments must stay in the same order as the constructor parameters; adding a view means
      // adding its lookup, field, parameter and assignment together, or values land in the wrong
      // fields.
      return new ActivityBookingSummaryUrduBinding((ConstraintLayout) rootView, activeRideFare,
          activeRideFareTv, activeRideFareWrapper, appbar, backIcon, bookingDetailsWrapper,
          bookingReferenceTv, bookingSummary, cancelTvWrapper, cellDivider, discount, discountTv,
          discountWrapper, dropOffTime, dropOffTimeTv, dropOffTimeWrapper, penalty, penaltyTv,
          penaltyWrapper, pickupTime, pickupTimeTv, pickupTimeWrapper, rateBar, rateTripLabel,
          ratingView, reportProblemTv, topBg, totalFare, totalFareTv, totalFareWrapper, tripDuration,
          tripDurationTv, tripDurationWrapper, tvCancelled, unlockingFare, unlockingFareTv,
          unlockingFareWrapper, waitingTime, waitingTimeTv, waitingTimeWrapper);
    }
    // Reached only on failure; getResourceName turns the integer id back into its
    // package:type/entry resource name for the message and would itself throw
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than a dedicated type, so a caller that wants to
    // handle a missing view must catch that exception; the message ends with the resolved resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
