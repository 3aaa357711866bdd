/*
 * Binds the dlg_enter_promo layout, whose root is a RelativeLayout. The layout holds a
 * CircularProgressButton for applying, a cancel Button, an EditText for the promo code, a
 * RelativeLayout named image, and a TextView named tittle. inflate builds the tree and delegates
 * to bind. bind confirms each of the five children exists before building the instance, and
 * otherwise throws with the missing id's name.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;

public final class DlgEnterPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressButton applyBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText etPromoCode;

  /**
   * Despite its name, this field is a RelativeLayout and not an image view; the lookup below casts
   * to that type.
   */
  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final TextView tittle;

  private DlgEnterPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressButton applyBtn, @NonNull Button cancelBtn,
      @NonNull EditText etPromoCode, @NonNull RelativeLayout image, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.cancelBtn = cancelBtn;
    this.etPromoCode = etPromoCode;
    this.image = image;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgEnterPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgEnterPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the root is added to parent separately, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_enter_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgEnterPromoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.apply_btn;
      // applyBtn is typed as the third-party CircularProgressButton, so the view declared for
      // apply_btn must be that class or this assignment throws ClassCastException.
      CircularProgressButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_promo_code;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.image;
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's narrowed return type.
      return new DlgEnterPromoBinding((RelativeLayout) rootView, applyBtn, cancelBtn, etPromoCode,
          image, tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
