/*
 * Connects the views of R.layout.dlg_report_ride_problem to typed final fields. Either inflate
 * overload ends in bind, which looks up seven ids below the root one by one. It stops at the first
 * that returns null and throws with that id's resource name; otherwise it hands all seven views
 * plus the root to the private constructor. getRoot returns that root, which bind casts to
 * ConstraintLayout, so the layout must keep a ConstraintLayout at the top.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;

public final class DlgReportRideProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dragIcon;

  @NonNull
  public final Spinner issuesListSpinner;

  @NonNull
  public final RelativeLayout issuesListSpinnerWrapper;

  @NonNull
  public final TextView problemLabelTv;

  @NonNull
  public final TextView problemTitleTv;

  /**
   * Bound as CircularProgressButton from the loading button library, so that class's own methods
   * are callable without a cast.
   */
  @NonNull
  public final CircularProgressButton reportProblemTv;

  @NonNull
  public final TextView swipeInstructionLabel;

  private DlgReportRideProblemBinding(@NonNull ConstraintLayout rootView, @NonNull View dragIcon,
      @NonNull Spinner issuesListSpinner, @NonNull RelativeLayout issuesListSpinnerWrapper,
      @NonNull TextView problemLabelTv, @NonNull TextView problemTitleTv,
      @NonNull CircularProgressButton reportProblemTv, @NonNull TextView swipeInstructionLabel) {
    this.rootView = rootView;
    this.dragIcon = dragIcon;
    this.issuesListSpinner = issuesListSpinner;
    this.issuesListSpinnerWrapper = issuesListSpinnerWrapper;
    this.problemLabelTv = problemLabelTv;
    this.problemTitleTv = problemTitleTv;
    this.reportProblemTv = reportProblemTv;
    this.swipeInstructionLabel = swipeInstructionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgReportRideProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgReportRideProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the inflater never attaches the view. When
    // attachToParent is true the view is added with addView, so a null parent in that case ends in
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dlg_report_ride_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgReportRideProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.drag_icon;
      View dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      // If issues_list_spinner and swipe_instruction_label are both missing, this check breaks out
      // first, so the message names issues_list_spinner and the remaining lookups never run.
      id = R.id.issues_list_spinner;
      Spinner issuesListSpinner = ViewBindings.findChildViewById(rootView, id);
      if (issuesListSpinner == null) {
        break missingId;
      }

      id = R.id.issues_list_spinner_wrapper;
      RelativeLayout issuesListSpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (issuesListSpinnerWrapper == null) {
        break missingId;
      }

      id = R.id.problem_label_tv;
      TextView problemLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (problemLabelTv == null) {
        break missingId;
      }

      id = R.id.problem_title_tv;
      TextView problemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTitleTv == null) {
        break missingId;
      }

      id = R.id.report_problem_tv;
      CircularProgressButton reportProblemTv = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemTv == null) {
        break missingId;
      }

      id = R.id.swipe_instruction_label;
      TextView swipeInstructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (swipeInstructionLabel == null) {
        break missingId;
      }

      return new DlgReportRideProblemBinding((ConstraintLayout) rootView, dragIcon, issuesListSpinner,
          issuesListSpinnerWrapper, problemLabelTv, problemTitleTv, reportProblemTv,
          swipeInstructionLabel);
    }
    // getResourceName gives the full package:type/entry name, so the text ends with something like
    // id/issues_list_spinner. It is thrown as NullPointerException to report a required view that
    // resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
