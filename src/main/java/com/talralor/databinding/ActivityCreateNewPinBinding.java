/*
 * Holds typed references to the six views of the activity_create_new_pin layout: two EditText
 * fields, a CircularProgressButton and three ImageViews. Both inflate overloads end in bind, which
 * looks up each view by id in a fixed order. bind either builds the instance with all six views or
 * throws, naming the first id it could not find.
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

public final class ActivityCreateNewPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText confirmLoginPinEt;

  @NonNull
  public final CircularProgressButton continueBtn;

  @NonNull
  public final EditText loginPinEt;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView topBg;

  private ActivityCreateNewPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull EditText confirmLoginPinEt,
      @NonNull CircularProgressButton continueBtn, @NonNull EditText loginPinEt,
      @NonNull ImageView logo, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.confirmLoginPinEt = confirmLoginPinEt;
    this.continueBtn = continueBtn;
    this.loginPinEt = loginPinEt;
    this.logo = logo;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView. Passing parent here lets the inflater derive
    // layout parameters from it without attaching. If attachToParent is true while parent is null,
    // the call fails in addView.
    View root = inflater.inflate(R.layout.activity_create_new_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block, which skips the return and lands on the error
    // path. The order of the checks decides which id is reported when several are absent;
    // back_icon is checked first, so it wins over all the others.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.confirm_loginPin_et;
      EditText confirmLoginPinEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmLoginPinEt == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CircularProgressButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.loginPin_et;
      EditText loginPinEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPinEt == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null views, which keeps the @NonNull
      // contract of the constructor. The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityCreateNewPinBinding((ConstraintLayout) rootView, backIcon,
          confirmLoginPinEt, continueBtn, loginPinEt, logo, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id surfaces here by resource name, e.g. "com.talralor:id/logo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
