/*
 * Binds the activity_cancel_reasons layout, whose root is a CoordinatorLayout, and exposes its
 * submit button and progress bar as non-null fields. Both inflate overloads end in bind. bind
 * looks up btn_submit_reason and then progress_bar, and builds the instance only if both exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityCancelReasonsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubmitReason;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCancelReasonsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityCancelReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done separately so bind always receives the layout's own root.
    // Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelReasonsBinding bind(@NonNull View rootView) {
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

      // The cast requires the root to be a CoordinatorLayout, matching the declared type of
      // rootView and of getRoot.
      return new ActivityCancelReasonsBinding((CoordinatorLayout) rootView, btnSubmitReason,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
