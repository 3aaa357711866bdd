/*
 * Holds typed references to the views of the adapter_header_item_view layout so callers can reach
 * them as fields. Both inflate overloads create the view tree and hand it to bind. bind looks up
 * each required child by id and throws if one is absent, and it also works on a tree that is
 * already inflated. The root must be a RelativeLayout and also serves as howToRide.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class AdapterHeaderItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headerSelectionView;

  @NonNull
  public final TextView headerTv;

  /**
   * Not a child lookup: bind stores the root itself here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout howToRide;

  private AdapterHeaderItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View headerSelectionView, @NonNull TextView headerTv,
      @NonNull RelativeLayout howToRide) {
    this.rootView = rootView;
    this.headerSelectionView = headerSelectionView;
    this.headerTv = headerTv;
    this.howToRide = howToRide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params; attaching happens through
    // addView, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.adapter_header_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHeaderItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports the first missing view; if header_tv is
    // absent, id is R.id.header_tv when the block exits.
    missingId: {
      id = R.id.header_selection_view;
      View headerSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (headerSelectionView == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      RelativeLayout howToRide = (RelativeLayout) rootView;

      return new AdapterHeaderItemViewBinding((RelativeLayout) rootView, headerSelectionView,
          headerTv, howToRide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
