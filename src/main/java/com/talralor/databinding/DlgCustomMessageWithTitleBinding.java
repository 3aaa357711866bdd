/*
 * Binds the dlg_custom_message_with_title layout: a ConstraintLayout root with a RelativeLayout
 * buttons row, a message, a positive TextView and a title. inflate creates the tree and delegates
 * to bind. bind looks up each child in turn and either returns a fully populated instance or
 * throws naming the first missing id. getRoot gives the root view for use as dialog content.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class DlgCustomMessageWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView title;

  private DlgCustomMessageWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonsLayout, @NonNull TextView message,
      @NonNull TextView positiveBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.message = message;
    this.positiveBtn = positiveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCustomMessageWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCustomMessageWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind needs; an attach request is
    // then honored with addView on parent.
    View root = inflater.inflate(R.layout.dlg_custom_message_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCustomMessageWithTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked last, so when several views are absent the reported id is the earliest in
      // the order buttons_layout, message, positive_btn, title.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DlgCustomMessageWithTitleBinding((ConstraintLayout) rootView, buttonsLayout,
          message, positiveBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException instead of a null result, so bind's
    // @NonNull return holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
