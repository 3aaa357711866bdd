/*
 * Binds the same three ids as the plain cancel reason binding (radioGroup, tv_reason and
 * tvTittle), but for the content_cancel_reason_urdu layout, whose root is a RelativeLayout.
 * inflate builds the layout, optionally adds it to a parent, and hands the root to bind. bind
 * either returns a binding with all fields set or throws, naming the first missing id.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class ContentCancelReasonUrduBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout root of the other cancel reason binding,
   * so getRoot gives a different type depending on which binding is held.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTittle;

  private ContentCancelReasonUrduBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvReason, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.tvReason = tvReason;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCancelReasonUrduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCancelReasonUrduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching by hand keeps root as the layout's own
    // top view for bind.
    View root = inflater.inflate(R.layout.content_cancel_reason_urdu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null lookup. Because id is set before each search, the thrown message names
   * that view.
   */
  @NonNull
  public static ContentCancelReasonUrduBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // A view whose root is not a RelativeLayout, for example the root of the other cancel reason
      // layout, fails on this cast even though all three ids would be found.
      return new ContentCancelReasonUrduBinding((RelativeLayout) rootView, radioGroup, tvReason,
          tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
