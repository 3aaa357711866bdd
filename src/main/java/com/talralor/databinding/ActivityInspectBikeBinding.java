/*
 * Holds typed references to five views of the activity_inspect_bike layout, among them a
 * RecyclerView and two ImageViews. Both inflate overloads end in bind, which resolves each view by
 * id in a fixed order. bind builds the instance only if all five are found and otherwise throws,
 * naming the first absent id.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class ActivityInspectBikeBinding implements ViewBinding {
  /**
   * The layout root, handed out by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView issuesList;

  @NonNull
  public final TextView reportProblemTitle;

  @NonNull
  public final ImageView view;

  private ActivityInspectBikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull ImageView backIcon,
      @NonNull RecyclerView issuesList, @NonNull TextView reportProblemTitle,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIcon = backIcon;
    this.issuesList = issuesList;
    this.reportProblemTitle = reportProblemTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent without
    // adding it. The addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inspect_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectBikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the error path, with id left at the failing
    // lookup. If, say, appbar is present but back_icon is not, the message names back_icon, and
    // issues_list, report_problem_title and view are never searched.
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.issues_list;
      RecyclerView issuesList = ViewBindings.findChildViewById(rootView, id);
      if (issuesList == null) {
        break missingId;
      }

      id = R.id.report_problem_title;
      TextView reportProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemTitle == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached after all five lookups returned views. The cast assumes the root is a
      // ConstraintLayout.
      return new ActivityInspectBikeBinding((ConstraintLayout) rootView, appbar, backIcon,
          issuesList, reportProblemTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
