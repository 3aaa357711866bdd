/*
 * Binds the barcode_field layout, whose FrameLayout root holds a label TextView and a value
 * TextView. inflate builds the tree and passes it to bind, which finds both text views by id and
 * throws a NullPointerException naming the first absent one. The container field is the root
 * itself rather than a child.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

/**
 * Layout for each barcode field.
 */
public final class BarcodeFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Root container.
   */
  @NonNull
  public final FrameLayout barcodeFieldContainer;

  /**
   * TextView displaying the name of the barcode field.
   */
  @NonNull
  public final TextView barcodeFieldLabel;

  /**
   * TextView displaying the value of the barcode field.
   */
  @NonNull
  public final TextView barcodeFieldValue;

  private BarcodeFieldBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout barcodeFieldContainer, @NonNull TextView barcodeFieldLabel,
      @NonNull TextView barcodeFieldValue) {
    this.rootView = rootView;
    this.barcodeFieldContainer = barcodeFieldContainer;
    this.barcodeFieldLabel = barcodeFieldLabel;
    this.barcodeFieldValue = barcodeFieldValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation and attachment apart; the addView below attaches when requested and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.barcode_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first set, so a root that is not a FrameLayout fails with
      // ClassCastException and never reaches the missing-view message.
      FrameLayout barcodeFieldContainer = (FrameLayout) rootView;

      // If barcode_field_label is absent, id is R.id.barcode_field_label at the break and
      // barcode_field_value is not searched.
      id = R.id.barcode_field_label;
      TextView barcodeFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFieldLabel == null) {
        break missingId;
      }

      id = R.id.barcode_field_value;
      TextView barcodeFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFieldValue == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and barcodeFieldContainer return the same object.
      return new BarcodeFieldBinding(barcodeFieldContainer, barcodeFieldContainer, barcodeFieldLabel,
          barcodeFieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
