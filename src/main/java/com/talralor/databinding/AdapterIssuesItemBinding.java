/*
 * Keeps typed references to the issue type label, arrow image and extra view of the
 * adapter_issues_item layout, whose root is a RelativeLayout. inflate builds the tree and calls
 * bind, which resolves the three children by id in a fixed order and constructs the instance only
 * once all of them are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class AdapterIssuesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView issueType;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View view;

  private AdapterIssuesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView issueType,
      @NonNull ImageView ivArrow, @NonNull View view) {
    this.rootView = rootView;
    this.issueType = issueType;
    this.ivArrow = ivArrow;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIssuesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIssuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation and attachment separate; addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_issues_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIssuesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; if iv_arrow is missing, the block exits with id equal to
    // R.id.iv_arrow, the message names that resource, and view is never looked up.
    missingId: {
      id = R.id.issue_type;
      TextView issueType = ViewBindings.findChildViewById(rootView, id);
      if (issueType == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterIssuesItemBinding((RelativeLayout) rootView, issueType, ivArrow, view);
    }
    // getResourceName turns the saved numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
