/*
 * Holds typed references to the ten child views of the activity_easy_paisa_token layout, a mix of
 * RelativeLayout, LinearLayout, ImageView and TextView. Both inflate overloads inflate the layout
 * and pass its root to bind. bind is also usable on its own with a root the caller already has. It
 * looks up each view by id, fails on the first absent one with its resource name, and otherwise
 * builds an instance whose final fields all point into that one view tree.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class ActivityEasyPaisaTokenBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView copyTokenIv;

  @NonNull
  public final TextView labelActionBar;

  @NonNull
  public final TextView tokenExpiryTitle;

  @NonNull
  public final TextView tokenExpiryTv;

  @NonNull
  public final TextView tokenTitle;

  @NonNull
  public final TextView tokenTv;

  @NonNull
  public final LinearLayout tokenWrapper;

  @NonNull
  public final ImageView topBg;

  private ActivityEasyPaisaTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView closeIcon,
      @NonNull ImageView copyTokenIv, @NonNull TextView labelActionBar,
      @NonNull TextView tokenExpiryTitle, @NonNull TextView tokenExpiryTv,
      @NonNull TextView tokenTitle, @NonNull TextView tokenTv, @NonNull LinearLayout tokenWrapper,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.closeIcon = closeIcon;
    this.copyTokenIv = copyTokenIv;
    this.labelActionBar = labelActionBar;
    this.tokenExpiryTitle = tokenExpiryTitle;
    this.tokenExpiryTv = tokenExpiryTv;
    this.tokenTitle = tokenTitle;
    this.tokenTv = tokenTv;
    this.tokenWrapper = tokenWrapper;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyPaisaTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyPaisaTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the view is added to parent only through the explicit
    // addView. That requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_easy_paisa_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyPaisaTokenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to just after this block, so the constructor runs only when all ten
    // lookups succeed. For example, if action_bar through token_title are found but token_tv is
    // not, id holds token_tv's id when control reaches the error path, and that is the id
    // reported.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.copy_token_iv;
      ImageView copyTokenIv = ViewBindings.findChildViewById(rootView, id);
      if (copyTokenIv == null) {
        break missingId;
      }

      id = R.id.label_action_bar;
      TextView labelActionBar = ViewBindings.findChildViewById(rootView, id);
      if (labelActionBar == null) {
        break missingId;
      }

      id = R.id.tokenExpiry_title;
      TextView tokenExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tokenExpiryTitle == null) {
        break missingId;
      }

      id = R.id.tokenExpiry_tv;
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

      id = R.id.token_wrapper;
      LinearLayout tokenWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tokenWrapper == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Every local here has been checked for null above. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityEasyPaisaTokenBinding((ConstraintLayout) rootView, actionBar, closeIcon,
          copyTokenIv, labelActionBar, tokenExpiryTitle, tokenExpiryTv, tokenTitle, tokenTv,
          tokenWrapper, topBg);
    }
    // Converts the last id tried into its resource name. The exception then reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
