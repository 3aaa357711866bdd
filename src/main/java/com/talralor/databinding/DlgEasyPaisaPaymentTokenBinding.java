/*
 * Holds typed references for a payment-token dialog layout: a ConstraintLayout root with a close
 * icon, a copy icon, title and value TextViews for the token and its expiry, and a RelativeLayout
 * token wrapper. inflate builds the tree and passes the root to bind. bind resolves the seven
 * children in order, and the first absent one aborts construction with its resource name in the
 * exception. All fields are final, so one instance stays tied to one inflated tree.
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

public final class DlgEasyPaisaPaymentTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView copyTokenIv;

  @NonNull
  public final TextView tokenExpiryTitle;

  @NonNull
  public final TextView tokenExpiryTv;

  @NonNull
  public final TextView tokenTitle;

  @NonNull
  public final TextView tokenTv;

  @NonNull
  public final RelativeLayout tokenWrapper;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private DlgEasyPaisaPaymentTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView copyTokenIv,
      @NonNull TextView tokenExpiryTitle, @NonNull TextView tokenExpiryTv,
      @NonNull TextView tokenTitle, @NonNull TextView tokenTv,
      @NonNull RelativeLayout tokenWrapper) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.copyTokenIv = copyTokenIv;
    this.tokenExpiryTitle = tokenExpiryTitle;
    this.tokenExpiryTv = tokenExpiryTv;
    this.tokenTitle = tokenTitle;
    this.tokenTv = tokenTv;
    this.tokenWrapper = tokenWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgEasyPaisaPaymentTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgEasyPaisaPaymentTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this call returns it directly. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dlg_easy_paisa_payment_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgEasyPaisaPaymentTokenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_icon;
      // Seven lookups run in a fixed order; the first one that returns null ends the block, so the
      // views after it are not searched.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.copy_token_iv;
      ImageView copyTokenIv = ViewBindings.findChildViewById(rootView, id);
      if (copyTokenIv == null) {
        break missingId;
      }

      id = R.id.token_expiry_title;
      TextView tokenExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tokenExpiryTitle == null) {
        break missingId;
      }

      id = R.id.token_expiry_tv;
      TextView tokenExpiryTv = ViewBindings.findChildViewById(rootView, id);
      if (tokenExpiryTv == null) {
        break missingId;
      }

      id = R.id.token_title;
      TextView tokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tokenTitle == null) {
        break missingId;
      }

      id = R.id.token_tv;
      TextView tokenTv = ViewBindings.findChildViewById(rootView, id);
      if (tokenTv == null) {
        break missingId;
      }

      // R.id.tokenWrapper keeps its camel-case resource name, unlike the underscore ids above; the
      // field name is tokenWrapper either way.
      id = R.id.tokenWrapper;
      RelativeLayout tokenWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tokenWrapper == null) {
        break missingId;
      }

      // The root cast matches getRoot's ConstraintLayout return type; a layout with a different
      // root type throws ClassCastException here.
      return new DlgEasyPaisaPaymentTokenBinding((ConstraintLayout) rootView, closeIcon, copyTokenIv,
          tokenExpiryTitle, tokenExpiryTv, tokenTitle, tokenTv, tokenWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
