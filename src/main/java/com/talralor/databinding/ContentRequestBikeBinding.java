/*
 * Holds the views of the bike request form. These are a days list, a location row and a time row
 * (each with a wrapper, label, value and divider), and a CircularProgressButton to submit. inflate
 * builds the layout, optionally adds it to a parent, and hands the root to bind. bind looks up the
 * ten children in a fixed order and either builds the binding with every field set or throws,
 * naming the first missing id. Fields are final, so one binding stays tied to one view tree.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;

public final class ContentRequestBikeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from a cast in bind, so the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView daysRecycler;

  @NonNull
  public final View locationDivider;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView locationLatLngValue;

  @NonNull
  public final ConstraintLayout locationWrapper;

  /**
   * Comes from the loading button library. The lookup in bind assigns the found view to this type,
   * so a view of another class under R.id.submitRequest fails with a ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final CircularProgressButton submitRequest;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final ConstraintLayout timeWrapper;

  /**
   * Called only by bind, with all ten views non-null.
   */
  private ContentRequestBikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView daysRecycler, @NonNull View locationDivider,
      @NonNull TextView locationLabel, @NonNull TextView locationLatLngValue,
      @NonNull ConstraintLayout locationWrapper, @NonNull CircularProgressButton submitRequest,
      @NonNull View timeDivider, @NonNull TextView timeLabel, @NonNull TextView timeValue,
      @NonNull ConstraintLayout timeWrapper) {
    this.rootView = rootView;
    this.daysRecycler = daysRecycler;
    this.locationDivider = locationDivider;
    this.locationLabel = locationLabel;
    this.locationLatLngValue = locationLatLngValue;
    this.locationWrapper = locationWrapper;
    this.submitRequest = submitRequest;
    this.timeDivider = timeDivider;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
    this.timeWrapper = timeWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRequestBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRequestBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root; with attaching on, the
    // inflater would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.content_request_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from days_recycler first to time_wrapper last. If location_label and time_value
   * were both missing, only location_label is reported, because the block is left at the first
   * null.
   */
  @NonNull
  public static ContentRequestBikeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.days_recycler;
      RecyclerView daysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (daysRecycler == null) {
        break missingId;
      }

      id = R.id.location_divider;
      View locationDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationDivider == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.location_lat_lng_value;
      TextView locationLatLngValue = ViewBindings.findChildViewById(rootView, id);
      if (locationLatLngValue == null) {
        break missingId;
      }

      id = R.id.location_wrapper;
      ConstraintLayout locationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (locationWrapper == null) {
        break missingId;
      }

      id = R.id.submitRequest;
      CircularProgressButton submitRequest = ViewBindings.findChildViewById(rootView, id);
      if (submitRequest == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.time_wrapper;
      ConstraintLayout timeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timeWrapper == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails on a root of any other type.
      return new ContentRequestBikeBinding((ConstraintLayout) rootView, daysRecycler,
          locationDivider, locationLabel, locationLatLngValue, locationWrapper, submitRequest,
          timeDivider, timeLabel, timeValue, timeWrapper);
    }
    // Turns the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
