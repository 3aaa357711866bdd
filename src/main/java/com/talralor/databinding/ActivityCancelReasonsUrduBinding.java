/*
 * Binds activity_cancel_reasons_urdu in the same way as the non-Urdu cancel-reasons binding, with
 * the same IDs, field names and CoordinatorLayout root. Only the inflated layout resource differs.
 * Callers can use btnSubmitReason and progressBar alike from either class, though the two classes
 * share no type beyond ViewBinding.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class ActivityCancelReasonsUrduBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubmitReason;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCancelReasonsUrduBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSubmitReason, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSubmitReason = btnSubmitReason;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelReasonsUrduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelReasonsUrduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout must still define both btn_submit_reason and progress_bar; if either is dropped,
    // bind throws for this screen alone.
    View root = inflater.inflate(R.layout.activity_cancel_reasons_urdu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelReasonsUrduBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the thrown message can name whichever view was missing. If
    // the button is absent, for example, btn_submit_reason is reported, since that lookup runs
    // first.
    int id;
    missingId: {
      id = R.id.btn_submit_reason;
      Button btnSubmitReason = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReason == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast fails with ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityCancelReasonsUrduBinding((CoordinatorLayout) rootView, btnSubmitReason,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
