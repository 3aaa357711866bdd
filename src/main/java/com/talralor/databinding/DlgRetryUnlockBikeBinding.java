/*
 * Connects the views of R.layout.dlg_retry_unlock_bike to typed final fields. inflate loads the
 * layout unattached, optionally adds it to the parent, and passes the root to bind, which resolves
 * five children by id before calling the private constructor. If any lookup returns null, bind
 * throws instead of returning, naming the first id it missed.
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

public final class DlgRetryUnlockBikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  /**
   * Held as a plain View. It is the last id checked, so it is reported as missing only when the
   * four earlier lookups all succeed.
   */
  @NonNull
  public final View separator;

  private DlgRetryUnlockBikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull TextView message,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn, @NonNull View separator) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRetryUnlockBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRetryUnlockBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the inflater returns the layout root, not the
    // parent, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dlg_retry_unlock_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRetryUnlockBikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; a different root type
      // throws ClassCastException here, after all five lookups have passed.
      return new DlgRetryUnlockBikeBinding((ConstraintLayout) rootView, buttonsLayout, message,
          negativeBtn, positiveBtn, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
