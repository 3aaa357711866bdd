/*
 * Gives typed access to the Urdu wallet content layout, whose root is a ConstraintLayout. It
 * mirrors ContentActivityWalletBinding with the same id constants, but has no swipe-refresh root
 * and no balance progress bar, so it binds sixteen children. The inflate overloads create the
 * layout detached, optionally add it to a parent, and hand the root to bind. bind finds each child
 * in a fixed order and either builds the binding or throws with the first missing id.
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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ContentActivityWalletUrduBinding implements ViewBinding {
  /**
   * Unlike the other wallet binding, the root here is a plain ConstraintLayout and is not exposed
   * under any other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * aviLoader through walletBalanceWrapper share names, types and R.id constants with
   * ContentActivityWalletBinding, so each layout must contain a view with every one of these ids
   * for its bind to succeed.
   */
  @NonNull
  public final AVLoadingIndicatorView aviLoader;

  @NonNull
  public final CircularProgressButton continueBtn;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final ConstraintLayout loyaltyPointsContentView;

  @NonNull
  public final ConstraintLayout loyaltyPointsView;

  @NonNull
  public final TextView pointsDescLabel;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView tvRedeemPointsDescription;

  @NonNull
  public final TextView tvRedeemPointsHeading;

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
   * Private and reached only from bind, after all sixteen lookups succeed.
   */
  private ContentActivityWalletUrduBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView aviLoader, @NonNull CircularProgressButton continueBtn,
      @NonNull TextView currencyTv, @NonNull ConstraintLayout loyaltyPointsContentView,
      @NonNull ConstraintLayout loyaltyPointsView, @NonNull TextView pointsDescLabel,
      @NonNull TextView pointsLabel, @NonNull TextView tvRedeemPointsDescription,
      @NonNull TextView tvRedeemPointsHeading, @NonNull ImageView tvTopUpCredit,
      @NonNull TextView tvWalletBalanceDescription, @NonNull ConstraintLayout walletBalanceContainer,
      @NonNull TextView walletBalanceTv, @NonNull TextView walletBalanceTvSecond,
      @NonNull ConstraintLayout walletBalanceView, @NonNull RelativeLayout walletBalanceWrapper) {
    this.rootView = rootView;
    this.aviLoader = aviLoader;
    this.continueBtn = continueBtn;
    this.currencyTv = currencyTv;
    this.loyaltyPointsContentView = loyaltyPointsContentView;
    this.loyaltyPointsView = loyaltyPointsView;
    this.pointsDescLabel = pointsDescLabel;
    this.pointsLabel = pointsLabel;
    this.tvRedeemPointsDescription = tvRedeemPointsDescription;
    this.tvRedeemPointsHeading = tvRedeemPointsHeading;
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
  public static ContentActivityWalletUrduBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityWalletUrduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so parent only supplies layout parameters.
    // The addView below performs the single attach.
    View root = inflater.inflate(R.layout.content_activity_wallet_urdu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityWalletUrduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // No cast happens inside this block, so the root's type is only checked by the cast in the
    // return. A root that is not a ConstraintLayout throws ClassCastException there, after all
    // sixteen lookups have run.
    missingId: {
      // id is assigned before each search so that after a break it names the view that was
      // missing. Checking stops at the first failure.
      id = R.id.aviLoader;
      AVLoadingIndicatorView aviLoader = ViewBindings.findChildViewById(rootView, id);
      if (aviLoader == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CircularProgressButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.currency_tv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.loyalty_points_content_view;
      ConstraintLayout loyaltyPointsContentView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsContentView == null) {
        break missingId;
      }

      id = R.id.loyalty_points_view;
      ConstraintLayout loyaltyPointsView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsView == null) {
        break missingId;
      }

      id = R.id.points_desc_label;
      TextView pointsDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescLabel == null) {
        break missingId;
      }

      id = R.id.points_label;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.tvRedeemPointsDescription;
      TextView tvRedeemPointsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemPointsDescription == null) {
        break missingId;
      }

      id = R.id.tvRedeemPointsHeading;
      TextView tvRedeemPointsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemPointsHeading == null) {
        break missingId;
      }

      id = R.id.tvTopUpCredit;
      ImageView tvTopUpCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpCredit == null) {
        break missingId;
      }

      id = R.id.tvWalletBalanceDescription;
      TextView tvWalletBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceDescription == null) {
        break missingId;
      }

      id = R.id.wallet_balance_container;
      ConstraintLayout walletBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceContainer == null) {
        break missingId;
      }

      // Follows wallet_balance_container directly here. The other wallet binding checks
      // wallet_balance_progress_bar between them, which this layout does not need.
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

      return new ContentActivityWalletUrduBinding((ConstraintLayout) rootView, aviLoader,
          continueBtn, currencyTv, loyaltyPointsContentView, loyaltyPointsView, pointsDescLabel,
          pointsLabel, tvRedeemPointsDescription, tvRedeemPointsHeading, tvTopUpCredit,
          tvWalletBalanceDescription, walletBalanceContainer, walletBalanceTv, walletBalanceTvSecond,
          walletBalanceView, walletBalanceWrapper);
    }
    // Resolves the int id to its full resource name. If tvTopUpCredit is the first view not found,
    // the message ends with id/tvTopUpCredit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
