/*
 * Gives typed access to fourteen child views of the activity_wallet_detail layout, so callers do
 * not look them up themselves. Both inflate methods build the view tree and pass its root to bind.
 * bind can also take a tree inflated elsewhere. It finds each view by id in a fixed order and
 * hands all of them to the private constructor. If an id is absent, it throws a
 * NullPointerException naming that id. The object keeps only these references, and getRoot returns
 * the top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityWalletDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final AVLoadingIndicatorView aviLoader;

  /**
   * Only the widget is held; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView balanceDetailsRecycler;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView topBg;

  /**
   * Held as ImageView, so the view with id tv_top_up_credit must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTopUpCredit;

  @NonNull
  public final TextView tvWalletBalanceDescription;

  @NonNull
  public final ConstraintLayout walletBalanceContainer;

  @NonNull
  public final TextView walletBalanceTv;

  @NonNull
  public final TextView walletBalanceTvSecond;

  @NonNull
  public final ConstraintLayout walletBalanceView;

  @NonNull
  public final RelativeLayout walletBalanceWrapper;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling this.
   */
  private ActivityWalletDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull AVLoadingIndicatorView aviLoader,
      @NonNull RecyclerView balanceDetailsRecycler, @NonNull ImageView closeIcon,
      @NonNull TextView currencyTv, @NonNull ConstraintLayout topBar, @NonNull ImageView topBg,
      @NonNull ImageView tvTopUpCredit, @NonNull TextView tvWalletBalanceDescription,
      @NonNull ConstraintLayout walletBalanceContainer, @NonNull TextView walletBalanceTv,
      @NonNull TextView walletBalanceTvSecond, @NonNull ConstraintLayout walletBalanceView,
      @NonNull RelativeLayout walletBalanceWrapper) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.aviLoader = aviLoader;
    this.balanceDetailsRecycler = balanceDetailsRecycler;
    this.closeIcon = closeIcon;
    this.currencyTv = currencyTv;
    this.topBar = topBar;
    this.topBg = topBg;
    this.tvTopUpCredit = tvTopUpCredit;
    this.tvWalletBalanceDescription = tvWalletBalanceDescription;
    this.walletBalanceContainer = walletBalanceContainer;
    this.walletBalanceTv = walletBalanceTv;
    this.walletBalanceTvSecond = walletBalanceTvSecond;
    this.walletBalanceView = walletBalanceView;
    this.walletBalanceWrapper = walletBalanceWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the layout_*
    // attributes on the layout's root are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because the parent still supplies LayoutParams for the
    // root. Inflate then returns the new root rather than the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    // Adding the root by hand gives the same tree as inflating with attach set to true. When
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // failed. Leaving the block any other way happens only through the return at its end.
    missingId: {
      id = R.id.activity_title;
      // findChildViewById searches the children of rootView and returns null when none has the id.
      // The generic result is cast to the variable's type.
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.avi_loader;
      AVLoadingIndicatorView aviLoader = ViewBindings.findChildViewById(rootView, id);
      if (aviLoader == null) {
        break missingId;
      }

      id = R.id.balance_details_recycler;
      RecyclerView balanceDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (balanceDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.currency_tv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_top_up_credit;
      ImageView tvTopUpCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpCredit == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_description;
      TextView tvWalletBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceDescription == null) {
        break missingId;
      }

      id = R.id.wallet_balance_container;
      ConstraintLayout walletBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceContainer == null) {
        break missingId;
      }

      id = R.id.wallet_balance_tv;
      TextView walletBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTv == null) {
        break missingId;
      }

      id = R.id.wallet_balance_tv_second;
      TextView walletBalanceTvSecond = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTvSecond == null) {
        break missingId;
      }

      id = R.id.wallet_balance_view;
      ConstraintLayout walletBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceView == null) {
        break missingId;
      }

      id = R.id.wallet_balance_wrapper;
      RelativeLayout walletBalanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceWrapper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. The lookups check only ids
      // and types, so any tree holding all fourteen ids with matching view types would pass.
      return new ActivityWalletDetailBinding((ConstraintLayout) rootView, activityTitle, aviLoader,
          balanceDetailsRecycler, closeIcon, currencyTv, topBar, topBg, tvTopUpCredit,
          tvWalletBalanceDescription, walletBalanceContainer, walletBalanceTv, walletBalanceTvSecond,
          walletBalanceView, walletBalanceWrapper);
    }
    // getResourceName turns the int id into a full name of the form package:id/name, for example
    // ending in :id/avi_loader, so the message tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing a view fails here at bind time rather than later
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
