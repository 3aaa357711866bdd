/*
 * Binds three child views of activity_wallet_urdu: an AppBarLayout, an appcompat Toolbar and an
 * ImageView. Both inflate methods build the tree and pass its root to bind. bind looks up each id
 * in order and throws a NullPointerException naming the first one not found.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of activity_wallet_urdu, whose root is a RelativeLayout as in activity_wallet.
 */
public final class ActivityWalletUrduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Material AppBarLayout; the toolbar is found separately under rootView, not through this
   * field.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBg;

  private ActivityWalletUrduBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletUrduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletUrduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the new root; the parent only supplies LayoutParams until the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_wallet_urdu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletUrduBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves the id of the missing view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The AndroidX appcompat Toolbar; a platform android.widget.Toolbar under this id would fail
      // the assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, unlike the ConstraintLayout roots of
      // the other bindings shown.
      return new ActivityWalletUrduBinding((RelativeLayout) rootView, appBar, toolbar, topBg);
    }
    // getResourceName expands the int id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
