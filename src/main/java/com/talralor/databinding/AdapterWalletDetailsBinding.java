/*
 * Binds the adapter_wallet_details layout, whose ConstraintLayout root contains amount, usage date
 * and usage title text, a content container, a date and title wrapper and a divider. inflate
 * produces the tree and calls bind. bind resolves six children in a fixed order and either returns
 * a fully populated instance or throws a NullPointerException naming the first missing child. Each
 * public field is therefore non-null after construction.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class AdapterWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountUsed;

  @NonNull
  public final ConstraintLayout contentAdapter;

  @NonNull
  public final LinearLayout dateTitleWrapper;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvUsageDate;

  @NonNull
  public final TextView tvUsageTitle;

  private AdapterWalletDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountUsed, @NonNull ConstraintLayout contentAdapter,
      @NonNull LinearLayout dateTitleWrapper, @NonNull View divider, @NonNull TextView tvUsageDate,
      @NonNull TextView tvUsageTitle) {
    this.rootView = rootView;
    this.amountUsed = amountUsed;
    this.contentAdapter = contentAdapter;
    this.dateTitleWrapper = dateTitleWrapper;
    this.divider = divider;
    this.tvUsageDate = tvUsageDate;
    this.tvUsageTitle = tvUsageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs only when requested and needs a non-null parent,
    // so the view is added at most once.
    View root = inflater.inflate(R.layout.adapter_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWalletDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one id variable. If divider is absent, amount_used, content_adapter
    // and date_title_wrapper have been found, id is R.id.divider and the message names divider.
    // The two later ids are never searched.
    missingId: {
      id = R.id.amount_used;
      TextView amountUsed = ViewBindings.findChildViewById(rootView, id);
      if (amountUsed == null) {
        break missingId;
      }

      id = R.id.content_adapter;
      ConstraintLayout contentAdapter = ViewBindings.findChildViewById(rootView, id);
      if (contentAdapter == null) {
        break missingId;
      }

      id = R.id.date_title_wrapper;
      LinearLayout dateTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_usage_date;
      TextView tvUsageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageDate == null) {
        break missingId;
      }

      id = R.id.tv_usage_title;
      TextView tvUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type passes every lookup and then throws
      // ClassCastException.
      return new AdapterWalletDetailsBinding((ConstraintLayout) rootView, amountUsed,
          contentAdapter, dateTitleWrapper, divider, tvUsageDate, tvUsageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
