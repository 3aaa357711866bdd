/*
 * Wraps the barcode_bottom_sheet layout, a LinearLayout root containing one RecyclerView. inflate
 * creates the tree and calls bind, which looks up the list by id and returns the binding, or
 * throws if the list is missing.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class BarcodeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RecyclerView that lists the barcode fields.
   */
  @NonNull
  public final RecyclerView barcodeFieldRecyclerView;

  private BarcodeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView barcodeFieldRecyclerView) {
    this.rootView = rootView;
    this.barcodeFieldRecyclerView = barcodeFieldRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only shapes layout params, and addView attaches when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.barcode_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeBottomSheetBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: the id constant is used directly in
    // both the lookup and the error message.
    RecyclerView barcodeFieldRecyclerView = ViewBindings.findChildViewById(rootView, R.id.barcode_field_recycler_view);
    if (barcodeFieldRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.barcode_field_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a root that contains the list but is not a
    // LinearLayout still fails, with ClassCastException.
    return new BarcodeBottomSheetBinding((LinearLayout) rootView, barcodeFieldRecyclerView);
  }
}
