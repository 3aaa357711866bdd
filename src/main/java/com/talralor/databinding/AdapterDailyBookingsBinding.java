/*
 * Binds four child views of adapter_daily_bookings: a plain separator view and three TextViews.
 * Both inflate methods build the layout and pass its root to bind. bind checks each id in order
 * and either builds the object or throws a NullPointerException naming the first missing id.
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

public final class AdapterDailyBookingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so any view type under separator passes bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvBookingPrice;

  @NonNull
  public final TextView tvBookingReference;

  @NonNull
  public final TextView tvDateTitle;

  private AdapterDailyBookingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull TextView tvBookingPrice,
      @NonNull TextView tvBookingReference, @NonNull TextView tvDateTitle) {
    this.rootView = rootView;
    this.separator = separator;
    this.tvBookingPrice = tvBookingPrice;
    this.tvBookingReference = tvBookingReference;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDailyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDailyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the new root; a given parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.adapter_daily_bookings, parent, false);
    // Attaching by hand; parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDailyBookingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every search, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_booking_price;
      TextView tvBookingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPrice == null) {
        break missingId;
      }

      id = R.id.tv_booking_reference;
      TextView tvBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingReference == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      // The cast requires the root of adapter_daily_bookings to be a ConstraintLayout.
      return new AdapterDailyBookingsBinding((ConstraintLayout) rootView, separator, tvBookingPrice,
          tvBookingReference, tvDateTitle);
    }
    // getResourceName expands the id to package:id/name, for example ending in
    // :id/tv_booking_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
