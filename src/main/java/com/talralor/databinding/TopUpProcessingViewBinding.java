/*
 * Gives typed access to the five TextViews of top_up_processing_view under its LinearLayout root.
 * inflate creates the layout detached, adds it to the parent only on request, and passes the root
 * to bind. bind looks up the five views in a fixed order and returns a binding only when all of
 * them are found; otherwise it throws, naming the first missing id.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

/**
 * Holds the views of top_up_processing_view, which activity_wallet_top_up includes with the id
 * top_up_processing_view; the include's id replaces the root's own.
 */
public final class TopUpProcessingViewBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot; the five text views sit beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherCarrierCustomersInstruction;

  @NonNull
  public final TextView otherCarrierCustomersTitle;

  @NonNull
  public final TextView processingLabel;

  @NonNull
  public final TextView telenorCustomersInstruction;

  @NonNull
  public final TextView telenorCustomersTitle;

  /**
   * Private, so it is reached only from bind after all five lookups have succeeded.
   */
  private TopUpProcessingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otherCarrierCustomersInstruction,
      @NonNull TextView otherCarrierCustomersTitle, @NonNull TextView processingLabel,
      @NonNull TextView telenorCustomersInstruction, @NonNull TextView telenorCustomersTitle) {
    this.rootView = rootView;
    this.otherCarrierCustomersInstruction = otherCarrierCustomersInstruction;
    this.otherCarrierCustomersTitle = otherCarrierCustomersTitle;
    this.processingLabel = processingLabel;
    this.telenorCustomersInstruction = telenorCustomersInstruction;
    this.telenorCustomersTitle = telenorCustomersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpProcessingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpProcessingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because a true value would make inflate
    // return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.top_up_processing_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpProcessingViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view; for example, if only the first two
    // views exist, the message names processing_label.
    missingId: {
      id = R.id.other_carrier_customers_instruction;
      TextView otherCarrierCustomersInstruction = ViewBindings.findChildViewById(rootView, id);
      if (otherCarrierCustomersInstruction == null) {
        break missingId;
      }

      id = R.id.other_carrier_customers_title;
      TextView otherCarrierCustomersTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherCarrierCustomersTitle == null) {
        break missingId;
      }

      id = R.id.processing_label;
      TextView processingLabel = ViewBindings.findChildViewById(rootView, id);
      if (processingLabel == null) {
        break missingId;
      }

      id = R.id.telenor_customers_instruction;
      TextView telenorCustomersInstruction = ViewBindings.findChildViewById(rootView, id);
      if (telenorCustomersInstruction == null) {
        break missingId;
      }

      id = R.id.telenor_customers_title;
      TextView telenorCustomersTitle = ViewBindings.findChildViewById(rootView, id);
      if (telenorCustomersTitle == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type would fail this cast.
      return new TopUpProcessingViewBinding((LinearLayout) rootView,
          otherCarrierCustomersInstruction, otherCarrierCustomersTitle, processingLabel,
          telenorCustomersInstruction, telenorCustomersTitle);
    }
    // The message carries the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
