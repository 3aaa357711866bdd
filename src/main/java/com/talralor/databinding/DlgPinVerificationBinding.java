/*
 * Binds the dlg_pin_verification layout: a ConstraintLayout root with a RelativeLayout buttons
 * row, a message TextView, an EditText for the PIN, and a positive TextView. inflate builds the
 * tree and delegates to bind. bind checks the four children in order and either returns an
 * instance whose fields are all non-null or throws naming the missing id.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class DlgPinVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final TextView message;

  /**
   * pinEt is the only editable view in this binding; the binding holds the reference, and nothing
   * here reads or validates the entered text.
   */
  @NonNull
  public final EditText pinEt;

  @NonNull
  public final TextView positiveBtn;

  private DlgPinVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonsLayout, @NonNull TextView message, @NonNull EditText pinEt,
      @NonNull TextView positiveBtn) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.message = message;
    this.pinEt = pinEt;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPinVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for inflate(inflater, null, false). With no parent, the root is
    // detached and ignores the layout params declared on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_pin_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPinVerificationBinding bind(@NonNull View rootView) {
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

      id = R.id.pin_et;
      // The PIN field is looked up third, so a missing pin_et is reported only when buttons_layout
      // and message both exist.
      EditText pinEt = ViewBindings.findChildViewById(rootView, id);
      if (pinEt == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      return new DlgPinVerificationBinding((ConstraintLayout) rootView, buttonsLayout, message,
          pinEt, positiveBtn);
    }
    // id still holds the failed lookup's id, so the exception names the exact view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
