/*
 * Holds typed references to views of activity_active_booking so callers need no repeated lookups.
 * Both inflate overloads build the layout and pass its root to bind. bind looks up fifteen views
 * by id in a fixed order and hands them to the private constructor, with the root cast to
 * RelativeLayout. If any lookup fails, bind throws at once, naming that view's resource, so a
 * returned binding never holds a null field.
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
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Typed handles to the views of activity_active_booking that ActiveBookingActivity uses, plus its
 * RelativeLayout root; the map is a fragment, so it has no field here.
 */
public final class ActivityActiveBookingBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activeBookingButtonWrapper;

  @NonNull
  public final AVLoadingIndicatorView aviLoader;

  @NonNull
  public final ProgressBar bikeBatteryPercentage;

  @NonNull
  public final TextView bikeDistance;

  @NonNull
  public final TextView bikeNumberTv;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView endBooking;

  @NonNull
  public final TextView minuteUsedLabel;

  @NonNull
  public final TextView minuteUsedTv;

  @NonNull
  public final TextView minutesRemainingLabel;

  @NonNull
  public final TextView minutesRemainingTv;

  @NonNull
  public final TextView pauseRestartBooking;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout topUpWrapper;

  @NonNull
  public final TextView walletTopUpLabel;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view is
   * present.
   */
  private ActivityActiveBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activeBookingButtonWrapper, @NonNull AVLoadingIndicatorView aviLoader,
      @NonNull ProgressBar bikeBatteryPercentage, @NonNull TextView bikeDistance,
      @NonNull TextView bikeNumberTv, @NonNull TextView contactSupport,
      @NonNull TextView endBooking, @NonNull TextView minuteUsedLabel,
      @NonNull TextView minuteUsedTv, @NonNull TextView minutesRemainingLabel,
      @NonNull TextView minutesRemainingTv, @NonNull TextView pauseRestartBooking,
      @NonNull TextView statusTv, @NonNull LinearLayout topUpWrapper,
      @NonNull TextView walletTopUpLabel) {
    this.rootView = rootView;
    this.activeBookingButtonWrapper = activeBookingButtonWrapper;
    this.aviLoader = aviLoader;
    this.bikeBatteryPercentage = bikeBatteryPercentage;
    this.bikeDistance = bikeDistance;
    this.bikeNumberTv = bikeNumberTv;
    this.contactSupport = contactSupport;
    this.endBooking = endBooking;
    this.minuteUsedLabel = minuteUsedLabel;
    this.minuteUsedTv = minuteUsedTv;
    this.minutesRemainingLabel = minutesRemainingLabel;
    this.minutesRemainingTv = minutesRemainingTv;
    this.pauseRestartBooking = pauseRestartBooking;
    this.statusTv = statusTv;
    this.topUpWrapper = topUpWrapper;
    this.walletTopUpLabel = walletTopUpLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand afterwards, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_active_booking, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, with id still holding the id of the lookup
    // that failed.
    missingId: {
      id = R.id.active_booking_button_wrapper;
      LinearLayout activeBookingButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activeBookingButtonWrapper == null) {
        break missingId;
      }

      id = R.id.avi_loader;
      // For example, if avi_loader is absent, id is R.id.avi_loader when the break runs, and the
      // exception names that resource.
      AVLoadingIndicatorView aviLoader = ViewBindings.findChildViewById(rootView, id);
      if (aviLoader == null) {
        break missingId;
      }

      id = R.id.bike_battery_percentage;
      ProgressBar bikeBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (bikeBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.bike_distance;
      TextView bikeDistance = ViewBindings.findChildViewById(rootView, id);
      if (bikeDistance == null) {
        break missingId;
      }

      id = R.id.bike_number_tv;
      TextView bikeNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumberTv == null) {
        break missingId;
      }

      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.end_booking;
      TextView endBooking = ViewBindings.findChildViewById(rootView, id);
      if (endBooking == null) {
        break missingId;
      }

      id = R.id.minute_used_label;
      TextView minuteUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (minuteUsedLabel == null) {
        break missingId;
      }

      id = R.id.minute_used_tv;
      TextView minuteUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteUsedTv == null) {
        break missingId;
      }

      id = R.id.minutes_remaining_label;
      TextView minutesRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesRemainingLabel == null) {
        break missingId;
      }

      id = R.id.minutes_remaining_tv;
      TextView minutesRemainingTv = ViewBindings.findChildViewById(rootView, id);
      if (minutesRemainingTv == null) {
        break missingId;
      }

      id = R.id.pause_restart_booking;
      TextView pauseRestartBooking = ViewBindings.findChildViewById(rootView, id);
      if (pauseRestartBooking == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.top_up_wrapper;
      LinearLayout topUpWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topUpWrapper == null) {
        break missingId;
      }

      id = R.id.wallet_top_up_label;
      TextView walletTopUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type would fail this cast with
      // ClassCastException.
      return new ActivityActiveBookingBinding((RelativeLayout) rootView, activeBookingButtonWrapper,
          aviLoader, bikeBatteryPercentage, bikeDistance, bikeNumberTv, contactSupport, endBooking,
          minuteUsedLabel, minuteUsedTv, minutesRemainingLabel, minutesRemainingTv,
          pauseRestartBooking, statusTv, topUpWrapper, walletTopUpLabel);
    }
    // getResourceName returns the full "package:type/entry" form, for example one ending in
    // "id/status_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
