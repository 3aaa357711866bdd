/*
 * Binds the adapter_top_up_bucket layout: a ConstraintLayout root with bonus balance, expiry and
 * title text, a selection image, a title and expiry container, a content wrapper and a divider.
 * inflate creates the tree and passes it to bind. bind resolves all seven children in declaration
 * order and stops at the first absent one with a NullPointerException that names it. bind can also
 * wrap a tree the caller has inflated, as long as its root is a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class AdapterTopUpBucketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bucketBonusBalance;

  @NonNull
  public final TextView bucketExpiryLabel;

  @NonNull
  public final ImageView bucketSelectionRadio;

  @NonNull
  public final TextView bucketTitle;

  @NonNull
  public final RelativeLayout bucketTitleExpiry;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final View divider;

  private AdapterTopUpBucketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bucketBonusBalance, @NonNull TextView bucketExpiryLabel,
      @NonNull ImageView bucketSelectionRadio, @NonNull TextView bucketTitle,
      @NonNull RelativeLayout bucketTitleExpiry, @NonNull ConstraintLayout contentWrapper,
      @NonNull View divider) {
    this.rootView = rootView;
    this.bucketBonusBalance = bucketBonusBalance;
    this.bucketExpiryLabel = bucketExpiryLabel;
    this.bucketSelectionRadio = bucketSelectionRadio;
    this.bucketTitle = bucketTitle;
    this.bucketTitleExpiry = bucketTitleExpiry;
    this.contentWrapper = contentWrapper;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopUpBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether addView runs after inflation; the inflater itself never
   * attaches, so the result is added at most once. A true flag with a null parent fails at
   * addView.
   */
  @NonNull
  public static AdapterTopUpBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_top_up_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopUpBucketBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup stores its id before searching, and a failed search breaks out
    // with that id still set. For example, if bucket_title is missing, the first three lookups
    // pass and id is R.id.bucket_title. bucket_title_expiry, content_wrapper and divider are then
    // never searched.
    missingId: {
      id = R.id.bucket_bonus_balance;
      TextView bucketBonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (bucketBonusBalance == null) {
        break missingId;
      }

      id = R.id.bucket_expiry_label;
      TextView bucketExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (bucketExpiryLabel == null) {
        break missingId;
      }

      id = R.id.bucket_selection_radio;
      ImageView bucketSelectionRadio = ViewBindings.findChildViewById(rootView, id);
      if (bucketSelectionRadio == null) {
        break missingId;
      }

      id = R.id.bucket_title;
      TextView bucketTitle = ViewBindings.findChildViewById(rootView, id);
      if (bucketTitle == null) {
        break missingId;
      }

      id = R.id.bucket_title_expiry;
      RelativeLayout bucketTitleExpiry = ViewBindings.findChildViewById(rootView, id);
      if (bucketTitleExpiry == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast happens only after all seven views are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new AdapterTopUpBucketBinding((ConstraintLayout) rootView, bucketBonusBalance,
          bucketExpiryLabel, bucketSelectionRadio, bucketTitle, bucketTitleExpiry, contentWrapper,
          divider);
    }
    // Reached only through a break; getResourceName turns the saved id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
