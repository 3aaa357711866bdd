/*
 * Gives typed access to the views of the dialog_force_update layout. Its RelativeLayout root holds
 * a title, an info text, yes and no buttons, and two divider views. bind checks the six ids in
 * order and throws on the first missing one; both inflate overloads route through it.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class DialogForceUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget under the line1 id satisfies bind; line2 works the same
   * way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * The Button fields need a Button or a subclass under no_button and yes_button. Otherwise the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView notificationTextInfo;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final Button yesButton;

  private DialogForceUpdateBinding(@NonNull RelativeLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull Button noButton, @NonNull TextView notificationTextInfo,
      @NonNull TextView tittle, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.noButton = noButton;
    this.notificationTextInfo = notificationTextInfo;
    this.tittle = tittle;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachment is asked for, addView does it on the parent,
    // which the caller must then supply as non-null.
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for reporting: with line2 and yes_button both missing, the message names
    // line2.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.notification_text_info;
      TextView notificationTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextInfo == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast requires the root view to be a
      // RelativeLayout.
      return new DialogForceUpdateBinding((RelativeLayout) rootView, line1, line2, noButton,
          notificationTextInfo, tittle, yesButton);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
