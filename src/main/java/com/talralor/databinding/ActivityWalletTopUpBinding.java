/*
 * Gives typed access to the views of activity_wallet_top_up, including a nested binding for the
 * view under top_up_processing_view. Both inflate methods build the tree and pass its root to
 * bind. bind looks up fifteen ids in a fixed order and wraps the processing view in a
 * TopUpProcessingViewBinding before checking the last id. It then passes everything to the private
 * constructor. A missing id ends bind with a NullPointerException naming it, and the object keeps
 * only the references it was given.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;

public final class ActivityWalletTopUpBinding implements ViewBinding {
  /**
   * The inflated root; it is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Both input fields are held as plain EditText; nothing here reads, filters or checks their
   * text.
   */
  @NonNull
  public final EditText easypaisaAccountNumber;

  @NonNull
  public final EditText etCnicLastDigits;

  @NonNull
  public final ConstraintLayout originalPaymentOptionsView;

  /**
   * Only the widget is stored; bind sets no adapter or selection listener on it.
   */
  @NonNull
  public final Spinner paymentMethodSpinner;

  @NonNull
  public final RelativeLayout paymentOptionsWrapper;

  @NonNull
  public final TextView titleTopUp;

  @NonNull
  public final TextView tokenStatusTv;

  @NonNull
  public final LinearLayout tokenStatusView;

  @NonNull
  public final ImageView topBg;

  /**
   * Held as the loading-button library's CircularProgressButton, so the view under top_up_btn must
   * be that class or the assignment in bind fails. Nothing here starts or stops its progress
   * state.
   */
  @NonNull
  public final CircularProgressButton topUpBtn;

  @NonNull
  public final RecyclerView topUpBuckets;

  /**
   * Unlike the other fields this is a binding, not a view. It is built by passing the view found
   * under top_up_processing_view to TopUpProcessingViewBinding.bind, and its views are reached
   * through it.
   */
  @NonNull
  public final TopUpProcessingViewBinding topUpProcessingView;

  @NonNull
  public final TextView uPaisaInstructions;

  /**
   * Private; bind is the only caller, and it passes the nested binding rather than the raw
   * processing view.
   */
  private ActivityWalletTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull ImageView closeBtn,
      @NonNull EditText easypaisaAccountNumber, @NonNull EditText etCnicLastDigits,
      @NonNull ConstraintLayout originalPaymentOptionsView, @NonNull Spinner paymentMethodSpinner,
      @NonNull RelativeLayout paymentOptionsWrapper, @NonNull TextView titleTopUp,
      @NonNull TextView tokenStatusTv, @NonNull LinearLayout tokenStatusView,
      @NonNull ImageView topBg, @NonNull CircularProgressButton topUpBtn,
      @NonNull RecyclerView topUpBuckets, @NonNull TopUpProcessingViewBinding topUpProcessingView,
      @NonNull TextView uPaisaInstructions) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.closeBtn = closeBtn;
    this.easypaisaAccountNumber = easypaisaAccountNumber;
    this.etCnicLastDigits = etCnicLastDigits;
    this.originalPaymentOptionsView = originalPaymentOptionsView;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.paymentOptionsWrapper = paymentOptionsWrapper;
    this.titleTopUp = titleTopUp;
    this.tokenStatusTv = tokenStatusTv;
    this.tokenStatusView = tokenStatusView;
    this.topBg = topBg;
    this.topUpBtn = topUpBtn;
    this.topUpBuckets = topUpBuckets;
    this.topUpProcessingView = topUpProcessingView;
    this.uPaisaInstructions = uPaisaInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root, which bind needs. The parent, if given,
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_wallet_top_up, parent, false);
    if (attachToParent) {
      // Manual attach; when attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.app_bar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.easypaisa_account_number;
      EditText easypaisaAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (easypaisaAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_cnic_last_digits;
      EditText etCnicLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (etCnicLastDigits == null) {
        break missingId;
      }

      id = R.id.original_payment_options_view;
      ConstraintLayout originalPaymentOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (originalPaymentOptionsView == null) {
        break missingId;
      }

      id = R.id.payment_method_spinner;
      Spinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.payment_options_wrapper;
      RelativeLayout paymentOptionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsWrapper == null) {
        break missingId;
      }

      id = R.id.title_top_up;
      TextView titleTopUp = ViewBindings.findChildViewById(rootView, id);
      if (titleTopUp == null) {
        break missingId;
      }

      id = R.id.token_status_tv;
      TextView tokenStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tokenStatusTv == null) {
        break missingId;
      }

      id = R.id.token_status_view;
      LinearLayout tokenStatusView = ViewBindings.findChildViewById(rootView, id);
      if (tokenStatusView == null) {
        break missingId;
      }

      // Lookups are scoped to the children of rootView, so the same top_bg id in other layouts
      // does not clash.
      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_up_btn;
      CircularProgressButton topUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (topUpBtn == null) {
        break missingId;
      }

      id = R.id.top_up_buckets;
      RecyclerView topUpBuckets = ViewBindings.findChildViewById(rootView, id);
      if (topUpBuckets == null) {
        break missingId;
      }

      id = R.id.top_up_processing_view;
      // Fetched as a plain View, because the nested binding's own bind handles the type of the
      // view it receives.
      View topUpProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (topUpProcessingView == null) {
        break missingId;
      }
      // Runs before the u_paisa_instructions lookup. Any exception thrown inside
      // TopUpProcessingViewBinding.bind leaves this method directly, without the id message below.
      TopUpProcessingViewBinding binding_topUpProcessingView = TopUpProcessingViewBinding.bind(topUpProcessingView);

      id = R.id.u_paisa_instructions;
      TextView uPaisaInstructions = ViewBindings.findChildViewById(rootView, id);
      if (uPaisaInstructions == null) {
        break missingId;
      }

      // The cast requires the root of activity_wallet_top_up to be a ConstraintLayout.
      return new ActivityWalletTopUpBinding((ConstraintLayout) rootView, appBar, closeBtn,
          easypaisaAccountNumber, etCnicLastDigits, originalPaymentOptionsView, paymentMethodSpinner,
          paymentOptionsWrapper, titleTopUp, tokenStatusTv, tokenStatusView, topBg, topUpBtn,
          topUpBuckets, binding_topUpProcessingView, uPaisaInstructions);
    }
    // getResourceName gives the full package:id/name form of the failed id, for example ending in
    // :id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
