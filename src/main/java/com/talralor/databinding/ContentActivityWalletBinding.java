/*
 * Gives typed access to the wallet content layout, whose root is a SwipeRefreshLayout wrapping the
 * balance and loyalty-points views. The inflate overloads create the layout detached, optionally
 * add it to a parent, and pass the new root to bind. bind looks up seventeen children by id in a
 * fixed order, takes the root itself as swipeContainer, and either builds the binding or throws
 * with the first id it could not find. The constructor only stores what bind collected, so each
 * field of a returned binding refers to a view in that tree.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ContentActivityWalletBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout, so getRoot lets callers use refresh methods without a cast. It is
   * the same object as swipeContainer.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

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

  /**
   * Not looked up by id: bind fills it by casting the root, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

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

  /**
   * Present only in this binding. ContentActivityWalletUrduBinding has no such field, so code
   * shared by both layouts cannot rely on it.
   */
  @NonNull
  public final ProgressBar walletBalanceProgressBar;

  @NonNull
  public final TextView walletBalanceTv;

  @NonNull
  public final TextView walletBalanceTvSecond;

  @NonNull
  public final ConstraintLayout walletBalanceView;

  @NonNull
  public final RelativeLayout walletBalanceWrapper;

  /**
   * Private and reached only from bind, once all seventeen lookups and the root cast have
   * succeeded.
   */
  private ContentActivityWalletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AVLoadingIndicatorView aviLoader, @NonNull CircularProgressButton continueBtn,
      @NonNull TextView currencyTv, @NonNull ConstraintLayout loyaltyPointsContentView,
      @NonNull ConstraintLayout loyaltyPointsView, @NonNull TextView pointsDescLabel,
      @NonNull TextView pointsLabel, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvRedeemPointsDescription, @NonNull TextView tvRedeemPointsHeading,
      @NonNull ImageView tvTopUpCredit, @NonNull TextView tvWalletBalanceDescription,
      @NonNull ConstraintLayout walletBalanceContainer,
      @NonNull ProgressBar walletBalanceProgressBar, @NonNull TextView walletBalanceTv,
      @NonNull TextView walletBalanceTvSecond, @NonNull ConstraintLayout walletBalanceView,
      @NonNull RelativeLayout walletBalanceWrapper) {
    this.rootView = rootView;
    this.aviLoader = aviLoader;
    this.continueBtn = continueBtn;
    this.currencyTv = currencyTv;
    this.loyaltyPointsContentView = loyaltyPointsContentView;
    this.loyaltyPointsView = loyaltyPointsView;
    this.pointsDescLabel = pointsDescLabel;
    this.pointsLabel = pointsLabel;
    this.swipeContainer = swipeContainer;
    this.tvRedeemPointsDescription = tvRedeemPointsDescription;
    this.tvRedeemPointsHeading = tvRedeemPointsHeading;
    this.tvTopUpCredit = tvTopUpCredit;
    this.tvWalletBalanceDescription = tvWalletBalanceDescription;
    this.walletBalanceContainer = walletBalanceContainer;
    this.walletBalanceProgressBar = walletBalanceProgressBar;
    this.walletBalanceTv = walletBalanceTv;
    this.walletBalanceTvSecond = walletBalanceTvSecond;
    this.walletBalanceView = walletBalanceView;
    this.walletBalanceWrapper = walletBalanceWrapper;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. A non-null parent only provides layout parameters
    // for the root, and the addView below attaches it, so the view is never added twice.
    View root = inflater.inflate(R.layout.content_activity_wallet, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, since addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its id before searching. On a break, id still holds the failing one,
      // which the code after the block turns into the error message.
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

      // This cast comes after seven lookups. A root of another type throws ClassCastException only
      // when aviLoader through points_label are all found; if one of them is missing, the
      // missing-id exception is thrown first.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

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

      // Checked here but absent from the Urdu binding's bind, so a layout used with that binding
      // may omit this id while this one may not.
      id = R.id.wallet_balance_progress_bar;
      ProgressBar walletBalanceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceProgressBar == null) {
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

      return new ContentActivityWalletBinding((SwipeRefreshLayout) rootView, aviLoader, continueBtn,
          currencyTv, loyaltyPointsContentView, loyaltyPointsView, pointsDescLabel, pointsLabel,
          swipeContainer, tvRedeemPointsDescription, tvRedeemPointsHeading, tvTopUpCredit,
          tvWalletBalanceDescription, walletBalanceContainer, walletBalanceProgressBar,
          walletBalanceTv, walletBalanceTvSecond, walletBalanceView, walletBalanceWrapper);
    }
    // Converts the int id into its full resource name. If wallet_balance_tv_second were the first
    // missing view, the message would end with id/wallet_balance_tv_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
