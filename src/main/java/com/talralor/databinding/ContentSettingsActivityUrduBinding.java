/*
 * Holds typed references to the views of the content_settings_activity_urdu layout. Its
 * RelativeLayout root carries language choices, help, logout, rating, version and terms entries.
 * Both inflate overloads end in bind, which looks up sixteen child ids in a fixed order. An object
 * is built only when every one of them is found, and its public fields are final, so callers read
 * views from them directly instead of searching the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class ContentSettingsActivityUrduBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView englishLangSelection;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlHelpButton;

  @NonNull
  public final RelativeLayout rlLogoutButton;

  @NonNull
  public final RelativeLayout rlMadeWith;

  @NonNull
  public final RelativeLayout rlRateEzbikeButton;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInPakistan;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMade;

  @NonNull
  public final TextView tvRateEzbike;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView urduLangSelection;

  /**
   * An ImageView despite its name; bind needs the element with id view to be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView view;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ContentSettingsActivityUrduBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView englishLangSelection, @NonNull ImageView ivHeart,
      @NonNull ImageView logo, @NonNull RelativeLayout rlHelpButton,
      @NonNull RelativeLayout rlLogoutButton, @NonNull RelativeLayout rlMadeWith,
      @NonNull RelativeLayout rlRateEzbikeButton, @NonNull TextView tvAppVersion,
      @NonNull TextView tvHelp, @NonNull TextView tvInPakistan, @NonNull TextView tvLogout,
      @NonNull TextView tvMade, @NonNull TextView tvRateEzbike,
      @NonNull TextView tvTermsConditions, @NonNull TextView urduLangSelection,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.englishLangSelection = englishLangSelection;
    this.ivHeart = ivHeart;
    this.logo = logo;
    this.rlHelpButton = rlHelpButton;
    this.rlLogoutButton = rlLogoutButton;
    this.rlMadeWith = rlMadeWith;
    this.rlRateEzbikeButton = rlRateEzbikeButton;
    this.tvAppVersion = tvAppVersion;
    this.tvHelp = tvHelp;
    this.tvInPakistan = tvInPakistan;
    this.tvLogout = tvLogout;
    this.tvMade = tvMade;
    this.tvRateEzbike = tvRateEzbike;
    this.tvTermsConditions = tvTermsConditions;
    this.urduLangSelection = urduLangSelection;
    this.view = view;
  }

  /**
   * Returns the same root object that bind received; this is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static ContentSettingsActivityUrduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsActivityUrduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // root from parent. Actual attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.content_settings_activity_urdu, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsActivityUrduBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this fixed order, and the first absent id stops the search. For example, if
    // both logo and tv_help are missing, only logo is reported, because it is checked third.
    missingId: {
      id = R.id.english_lang_selection;
      TextView englishLangSelection = ViewBindings.findChildViewById(rootView, id);
      if (englishLangSelection == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_help_button;
      RelativeLayout rlHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpButton == null) {
        break missingId;
      }

      id = R.id.rl_logout_button;
      RelativeLayout rlLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoutButton == null) {
        break missingId;
      }

      id = R.id.rl_made_with;
      RelativeLayout rlMadeWith = ViewBindings.findChildViewById(rootView, id);
      if (rlMadeWith == null) {
        break missingId;
      }

      id = R.id.rl_rate_ezbike_button;
      RelativeLayout rlRateEzbikeButton = ViewBindings.findChildViewById(rootView, id);
      if (rlRateEzbikeButton == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_in_pakistan;
      TextView tvInPakistan = ViewBindings.findChildViewById(rootView, id);
      if (tvInPakistan == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_made;
      TextView tvMade = ViewBindings.findChildViewById(rootView, id);
      if (tvMade == null) {
        break missingId;
      }

      id = R.id.tv_rate_ezbike;
      TextView tvRateEzbike = ViewBindings.findChildViewById(rootView, id);
      if (tvRateEzbike == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.urdu_lang_selection;
      TextView urduLangSelection = ViewBindings.findChildViewById(rootView, id);
      if (urduLangSelection == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new ContentSettingsActivityUrduBinding((RelativeLayout) rootView,
          englishLangSelection, ivHeart, logo, rlHelpButton, rlLogoutButton, rlMadeWith,
          rlRateEzbikeButton, tvAppVersion, tvHelp, tvInPakistan, tvLogout, tvMade,
          tvRateEzbike, tvTermsConditions, urduLangSelection, view);
    }
    // Turns the numeric id kept by the failed lookup into its resource name in package:type/entry
    // form, such as one ending in id/tv_logout, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
