/*
 * Binds five child views of the adapter_booking_history layout: a RecyclerView, a RelativeLayout
 * wrapper, two plain dividers and a date TextView. Both inflate methods build the layout and pass
 * its root to bind. bind checks each id in order and either builds the object or throws a
 * NullPointerException naming the first missing id. No state is kept besides these references.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class AdapterBookingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the widget is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView dailyBookingRecycler;

  @NonNull
  public final RelativeLayout dateTitleWrapper;

  /**
   * Both dividers are held as plain View, so any view type under these ids passes bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvDateTitle;

  private AdapterBookingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dailyBookingRecycler, @NonNull RelativeLayout dateTitleWrapper,
      @NonNull View divider, @NonNull View dividerTop, @NonNull TextView tvDateTitle) {
    this.rootView = rootView;
    this.dailyBookingRecycler = dailyBookingRecycler;
    this.dateTitleWrapper = dateTitleWrapper;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets LayoutParams that fit the parent but
    // is not added to it. This suits a container that adds its children itself.
    View root = inflater.inflate(R.layout.adapter_booking_history, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBookingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id first, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.daily_booking_recycler;
      RecyclerView dailyBookingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dailyBookingRecycler == null) {
        break missingId;
      }

      id = R.id.date_title_wrapper;
      RelativeLayout dateTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      // The cast requires the root of adapter_booking_history to be a ConstraintLayout.
      return new AdapterBookingHistoryBinding((ConstraintLayout) rootView, dailyBookingRecycler,
          dateTitleWrapper, divider, dividerTop, tvDateTitle);
    }
    // getResourceName gives the full package:id/name, for example ending in :id/tv_date_title, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
