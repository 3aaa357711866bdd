/*
 * Binds the adapter_request_days layout: a ConstraintLayout root holding a divider, a content
 * wrapper, a day name label and a selection image. inflate produces the tree and calls bind, which
 * checks the four children by id in order. It throws a NullPointerException naming the first one
 * that is absent. dayAdapterBg is not looked up: it is the root itself, so it and getRoot() refer
 * to the same view.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class AdapterRequestDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellDivider;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final ConstraintLayout dayAdapterBg;

  @NonNull
  public final TextView dayNameLabel;

  @NonNull
  public final ImageView selectionIndication;

  private AdapterRequestDaysBinding(@NonNull ConstraintLayout rootView, @NonNull View cellDivider,
      @NonNull ConstraintLayout contentWrapper, @NonNull ConstraintLayout dayAdapterBg,
      @NonNull TextView dayNameLabel, @NonNull ImageView selectionIndication) {
    this.rootView = rootView;
    this.cellDivider = cellDivider;
    this.contentWrapper = contentWrapper;
    this.dayAdapterBg = dayAdapterBg;
    this.dayNameLabel = dayNameLabel;
    this.selectionIndication = selectionIndication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRequestDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRequestDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes layout params, and attachment is done
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_request_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRequestDaysBinding bind(@NonNull View rootView) {
    int id;
    // If selection_indication is absent, the three earlier lookups succeed, id ends as
    // R.id.selection_indication, and that is the name in the exception.
    missingId: {
      id = R.id.cell_divider;
      View cellDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      // This cast does not touch id, so a root of the wrong type throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout dayAdapterBg = (ConstraintLayout) rootView;

      id = R.id.day_name_label;
      TextView dayNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayNameLabel == null) {
        break missingId;
      }

      id = R.id.selection_indication;
      ImageView selectionIndication = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndication == null) {
        break missingId;
      }

      return new AdapterRequestDaysBinding((ConstraintLayout) rootView, cellDivider, contentWrapper,
          dayAdapterBg, dayNameLabel, selectionIndication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
