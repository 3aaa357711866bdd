/*
 * Binds the activity_change_pin layout to seven typed, non-null fields under a ConstraintLayout
 * root: three EditTexts, one CircularProgressButton and three ImageViews. Both inflate overloads
 * end in bind. bind resolves each ID in the order listed and constructs the binding only once all
 * of them are found. Otherwise it throws a NullPointerException with the first missing resource
 * name. The class only exposes the views; it does not read, compare or validate the entered PIN
 * text.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;

public final class ActivityChangePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText confirmLoginPinEt;

  @NonNull
  public final CircularProgressButton continueBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText newPinEt;

  @NonNull
  public final EditText oldPinEt;

  @NonNull
  public final ImageView topBg;

  /**
   * Private, so bind is the only way to build an instance. The three EditText parameters sit next
   * to each other, so their order must match the fields exactly.
   */
  private ActivityChangePinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull EditText confirmLoginPinEt, @NonNull CircularProgressButton continueBtn,
      @NonNull ImageView logo, @NonNull EditText newPinEt, @NonNull EditText oldPinEt,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.confirmLoginPinEt = confirmLoginPinEt;
    this.continueBtn = continueBtn;
    this.logo = logo;
    this.newPinEt = newPinEt;
    this.oldPinEt = oldPinEt;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done by hand so bind receives the layout root rather than the
    // parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Lookups run in this order, so a layout missing both confirm_login_pin_et and old_pin_et
      // reports confirm_login_pin_et.
      id = R.id.confirm_login_pin_et;
      EditText confirmLoginPinEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmLoginPinEt == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CircularProgressButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.new_pin_et;
      EditText newPinEt = ViewBindings.findChildViewById(rootView, id);
      if (newPinEt == null) {
        break missingId;
      }

      id = R.id.old_pin_et;
      EditText oldPinEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPinEt == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping newPinEt and oldPinEt,
      // for example, would still compile because both are EditTexts, but it would bind the wrong
      // fields.
      return new ActivityChangePinBinding((ConstraintLayout) rootView, backIcon, confirmLoginPinEt,
          continueBtn, logo, newPinEt, oldPinEt, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it escapes through inflate as well. The message is the fixed prefix followed
    // by the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
