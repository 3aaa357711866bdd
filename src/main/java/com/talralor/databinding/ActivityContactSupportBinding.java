/*
 * Holds typed references to the views of the activity_contact_support layout, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves eleven child views by id in a fixed order. It stops at the first one that is
 * absent and throws with that view's resource name; otherwise it hands every view to the private
 * constructor, so an instance exists only when all views were found. All fields are final and set
 * once, in the constructor.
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

public final class ActivityContactSupportBinding implements ViewBinding {
  /**
   * The layout's top view, reached only through getRoot. bind casts the root it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException, but only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionBarContainer;

  @NonNull
  public final View callDivider;

  @NonNull
  public final TextView callUsTv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView contactSupportTv;

  @NonNull
  public final ImageView icBike;

  @NonNull
  public final View mailDivider;

  @NonNull
  public final TextView mailUsTv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final View tutorialDivider;

  @NonNull
  public final TextView tutorialTv;

  private ActivityContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBarContainer, @NonNull View callDivider,
      @NonNull TextView callUsTv, @NonNull ImageView closeBtn, @NonNull TextView contactSupportTv,
      @NonNull ImageView icBike, @NonNull View mailDivider, @NonNull TextView mailUsTv,
      @NonNull ImageView topBg, @NonNull View tutorialDivider, @NonNull TextView tutorialTv) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.callDivider = callDivider;
    this.callUsTv = callUsTv;
    this.closeBtn = closeBtn;
    this.contactSupportTv = contactSupportTv;
    this.icBike = icBike;
    this.mailDivider = mailDivider;
    this.mailUsTv = mailUsTv;
    this.topBg = topBg;
    this.tutorialDivider = tutorialDivider;
    this.tutorialTv = tutorialTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // from it, while the addView below alone decides whether to attach. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup: a break skips the constructor
    // call and falls to the error path with id still holding the id that failed. For example, if
    // both call_divider and tutorial_tv are absent, the check for call_divider breaks first, so
    // only call_divider is reported.
    missingId: {
      id = R.id.action_bar_container;
      RelativeLayout actionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarContainer == null) {
        break missingId;
      }

      id = R.id.call_divider;
      View callDivider = ViewBindings.findChildViewById(rootView, id);
      if (callDivider == null) {
        break missingId;
      }

      id = R.id.call_us_tv;
      TextView callUsTv = ViewBindings.findChildViewById(rootView, id);
      if (callUsTv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contactSupport_tv;
      TextView contactSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTv == null) {
        break missingId;
      }

      id = R.id.ic_bike;
      ImageView icBike = ViewBindings.findChildViewById(rootView, id);
      if (icBike == null) {
        break missingId;
      }

      id = R.id.mail_divider;
      View mailDivider = ViewBindings.findChildViewById(rootView, id);
      if (mailDivider == null) {
        break missingId;
      }

      id = R.id.mail_us_tv;
      TextView mailUsTv = ViewBindings.findChildViewById(rootView, id);
      if (mailUsTv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tutorial_divider;
      View tutorialDivider = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDivider == null) {
        break missingId;
      }

      id = R.id.tutorial_tv;
      TextView tutorialTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTv == null) {
        break missingId;
      }

      return new ActivityContactSupportBinding((ConstraintLayout) rootView, actionBarContainer,
          callDivider, callUsTv, closeBtn, contactSupportTv, icBike, mailDivider, mailUsTv, topBg,
          tutorialDivider, tutorialTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
