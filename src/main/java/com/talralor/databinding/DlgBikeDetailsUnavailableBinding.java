/*
 * Provides typed references to the views of the dlg_bike_details_unavailable layout. Its
 * LinearLayout root has battery, distance and registration views, an unavailability description
 * and a support label. For the shared elements it looks up the same id constants as
 * DlgBikeDetailsBinding, but within its own layout. It adds bike_unavailable_desc and has no fare
 * or continue views. bind checks seven ids in order and throws on the first missing one.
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

public final class DlgBikeDetailsUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batteryPercentageWrapper;

  /**
   * ProgressBar type; bind needs bike_batter_percentage in this layout to be a ProgressBar or a
   * subclass.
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
  public final TextView bikeUnavailableDesc;

  @NonNull
  public final TextView contactSupportLabel;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DlgBikeDetailsUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batteryPercentageWrapper, @NonNull ProgressBar bikeBatterPercentage,
      @NonNull TextView bikeDistance, @NonNull RelativeLayout bikeDistanceWrapper,
      @NonNull TextView bikeRegNumber, @NonNull TextView bikeUnavailableDesc,
      @NonNull TextView contactSupportLabel) {
    this.rootView = rootView;
    this.batteryPercentageWrapper = batteryPercentageWrapper;
    this.bikeBatterPercentage = bikeBatterPercentage;
    this.bikeDistance = bikeDistance;
    this.bikeDistanceWrapper = bikeDistanceWrapper;
    this.bikeRegNumber = bikeRegNumber;
    this.bikeUnavailableDesc = bikeUnavailableDesc;
    this.contactSupportLabel = contactSupportLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBikeDetailsUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBikeDetailsUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the tree detached. addView follows only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_bike_details_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBikeDetailsUnavailableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order decides the reported id: if bike_reg_number and contact_support_label were both
    // absent, the message names bike_reg_number, the fifth check.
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

      id = R.id.bike_unavailable_desc;
      TextView bikeUnavailableDesc = ViewBindings.findChildViewById(rootView, id);
      if (bikeUnavailableDesc == null) {
        break missingId;
      }

      id = R.id.contact_support_label;
      TextView contactSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabel == null) {
        break missingId;
      }

      // All seven views were found. The root is cast to LinearLayout, which fails if the layout's
      // top element is another type.
      return new DlgBikeDetailsUnavailableBinding((LinearLayout) rootView, batteryPercentageWrapper,
          bikeBatterPercentage, bikeDistance, bikeDistanceWrapper, bikeRegNumber, bikeUnavailableDesc,
          contactSupportLabel);
    }
    // Maps the numeric id of the failed lookup back to its resource name, so the
    // NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
