/*
 * Holds typed references to the views of the booking history layout, so callers reach them without
 * their own lookups. A binding is built through inflate, which builds the layout and hands its
 * root to bind, or through bind directly on a view tree that already exists. bind looks up each
 * child id in turn and either returns a binding with every field set or throws, naming the first
 * id it could not find. All fields are final and set once in the private constructor, so one
 * binding stays tied to one fixed view tree.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ContentBookingHistoryBinding implements ViewBinding {
  /**
   * The layout's top view. bind fills it by casting the given root to ConstraintLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookingRecycler;

  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final TextView checkBikeDescription;

  @NonNull
  public final ImageView ivEmptyCar;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout noBookingWrapper;

  @NonNull
  public final AVLoadingIndicatorView progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoBooking;

  private ContentBookingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookingRecycler, @NonNull Button btnBookNow,
      @NonNull TextView checkBikeDescription, @NonNull ImageView ivEmptyCar, @NonNull View line1,
      @NonNull RelativeLayout noBookingWrapper, @NonNull AVLoadingIndicatorView progressBar,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNoBooking) {
    this.rootView = rootView;
    this.bookingRecycler = bookingRecycler;
    this.btnBookNow = btnBookNow;
    this.checkBikeDescription = checkBikeDescription;
    this.ivEmptyCar = ivEmptyCar;
    this.line1 = line1;
    this.noBookingWrapper = noBookingWrapper;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.tvNoBooking = tvNoBooking;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it wherever it is needed.
   */
  @NonNull
  public static ContentBookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent is passed only so the root's layout params are
    // built for it. Adding by hand below makes sure bind always receives the layout root, because
    // an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.content_booking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine child ids in declaration order. If, say, btn_book_now is absent, id still
   * holds R.id.btn_book_now when the block is left, so the message names that view and the seven
   * later ids are never checked.
   */
  @NonNull
  public static ContentBookingHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.booking_recycler;
      RecyclerView bookingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookingRecycler == null) {
        break missingId;
      }

      id = R.id.btn_book_now;
      Button btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.check_bike_description;
      TextView checkBikeDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkBikeDescription == null) {
        break missingId;
      }

      id = R.id.iv_empty_car;
      ImageView ivEmptyCar = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCar == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.no_booking_wrapper;
      RelativeLayout noBookingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noBookingWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_booking;
      TextView tvNoBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBooking == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ContentBookingHistoryBinding((ConstraintLayout) rootView, bookingRecycler,
          btnBookNow, checkBikeDescription, ivEmptyCar, line1, noBookingWrapper, progressBar,
          swipeContainer, tvNoBooking);
    }
    // Turns the numeric id left by the break into its resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
