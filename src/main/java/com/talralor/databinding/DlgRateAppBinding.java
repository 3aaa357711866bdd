/*
 * Connects the views of R.layout.dlg_rate_app to typed final fields. inflate loads the layout
 * without attaching it, adds it to the parent by hand when asked, and passes the root to bind.
 * bind looks up five children by id and either builds the object or throws, naming the first id it
 * could not find. The private constructor runs only after every lookup succeeds, so every view
 * field of an instance is non-null, and getRoot returns the ConstraintLayout at the top of the
 * layout.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class DlgRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  private DlgRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Guideline guideline,
      @NonNull TextView message, @NonNull TextView negativeBtn, @NonNull TextView positiveBtn) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.guideline = guideline;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build the root's layout params from that parent.
    // Passing false keeps the return value equal to the inflated root instead of the parent, which
    // is what bind needs. Attaching is then done by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      return new DlgRateAppBinding((ConstraintLayout) rootView, buttonsLayout, guideline, message,
          negativeBtn, positiveBtn);
    }
    // The lookups run in a fixed order, so if both message and positive_btn are absent the check
    // stops at message and only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
