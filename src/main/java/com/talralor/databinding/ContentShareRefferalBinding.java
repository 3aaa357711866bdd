/*
 * Holds typed references to the views of the content_share_refferal layout. Its ConstraintLayout
 * root has five share icons, a top background image, a copy button and two referral text views.
 * inflate creates the view tree and hands it to bind, which finds all nine ids in order and
 * throws, naming the first one that is absent.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class ContentShareRefferalBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFbShare;

  @NonNull
  public final ImageView ivGmailShare;

  @NonNull
  public final ImageView ivMessangerShare;

  @NonNull
  public final ImageView ivTwitterShare;

  @NonNull
  public final ImageView ivWhatsappShare;

  @NonNull
  public final ImageView topBg;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under tv_copy_btn, Button included.
   */
  @NonNull
  public final TextView tvCopyBtn;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvReferralText;

  private ContentShareRefferalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFbShare, @NonNull ImageView ivGmailShare,
      @NonNull ImageView ivMessangerShare, @NonNull ImageView ivTwitterShare,
      @NonNull ImageView ivWhatsappShare, @NonNull ImageView topBg, @NonNull TextView tvCopyBtn,
      @NonNull TextView tvReferralCode, @NonNull TextView tvReferralText) {
    this.rootView = rootView;
    this.ivFbShare = ivFbShare;
    this.ivGmailShare = ivGmailShare;
    this.ivMessangerShare = ivMessangerShare;
    this.ivTwitterShare = ivTwitterShare;
    this.ivWhatsappShare = ivWhatsappShare;
    this.topBg = topBg;
    this.tvCopyBtn = tvCopyBtn;
    this.tvReferralCode = tvReferralCode;
    this.tvReferralText = tvReferralText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the result has no parent.
   */
  @NonNull
  public static ContentShareRefferalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShareRefferalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens in the addView
    // call below.
    View root = inflater.inflate(R.layout.content_share_refferal, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShareRefferalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked top to bottom. If iv_twitter_share and tv_copy_btn were both absent, the
    // exception would name iv_twitter_share, because it is checked fourth and tv_copy_btn seventh.
    missingId: {
      id = R.id.iv_fb_share;
      ImageView ivFbShare = ViewBindings.findChildViewById(rootView, id);
      if (ivFbShare == null) {
        break missingId;
      }

      id = R.id.iv_gmail_share;
      ImageView ivGmailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivGmailShare == null) {
        break missingId;
      }

      id = R.id.iv_messanger_share;
      ImageView ivMessangerShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMessangerShare == null) {
        break missingId;
      }

      id = R.id.iv_twitter_share;
      ImageView ivTwitterShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterShare == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp_share;
      ImageView ivWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappShare == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_copy_btn;
      TextView tvCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyBtn == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_referral_text;
      TextView tvReferralText = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralText == null) {
        break missingId;
      }

      // Built only once all nine views are found, so every public field is non-null.
      return new ContentShareRefferalBinding((ConstraintLayout) rootView, ivFbShare, ivGmailShare,
          ivMessangerShare, ivTwitterShare, ivWhatsappShare, topBg, tvCopyBtn, tvReferralCode,
          tvReferralText);
    }
    // id still holds the constant of the failed lookup, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
