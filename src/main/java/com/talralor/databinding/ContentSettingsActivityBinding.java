/*
 * Binds the views of the settings screen layout. These include the language choice text views, the
 * help, logout and rating rows with their labels, the app version and terms text, and several
 * images. inflate builds the layout, optionally adds it to a parent, and hands the root to bind.
 * bind finds all sixteen children by id in order and either returns a binding with every field set
 * or throws, naming the first missing id. The root is a RelativeLayout, which getRoot returns, and
 * all fields are assigned once in the private constructor.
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

public final class ContentSettingsActivityBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top view has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView englishLangSelection;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView logo;

  /**
   * Each rl-prefixed field is a RelativeLayout found by its own id, separately from the TextView
   * whose name shares its stem, such as tvHelp for rlHelpButton.
   */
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
   * Named view but typed ImageView. The lookup in bind assigns the found view to ImageView, so a
   * different view class under R.id.view fails with a ClassCastException.
   */
  @NonNull
  public final ImageView view;

  /**
   * Private; bind is the only caller, and it passes sixteen non-null views in the order the fields
   * are declared.
   */
  private ContentSettingsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView englishLangSelection, @NonNull ImageView ivHeart, @NonNull ImageView logo,
      @NonNull RelativeLayout rlHelpButton, @NonNull RelativeLayout rlLogoutButton,
      @NonNull RelativeLayout rlMadeWith, @NonNull RelativeLayout rlRateEzbikeButton,
      @NonNull TextView tvAppVersion, @NonNull TextView tvHelp, @NonNull TextView tvInPakistan,
      @NonNull TextView tvLogout, @NonNull TextView tvMade, @NonNull TextView tvRateEzbike,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attaching happens by
    // addView next, which keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.content_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen lookups run from english_lang_selection to view. If logo were missing, id would still
   * hold R.id.logo when the block is left, and the exception would name it without checking the
   * thirteen ids after it.
   */
  @NonNull
  public static ContentSettingsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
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

      // R.id.view is checked last, so its absence is reported only once all fifteen earlier ids
      // were found.
      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast fails on a root of another
      // type.
      return new ContentSettingsActivityBinding((RelativeLayout) rootView, englishLangSelection,
          ivHeart, logo, rlHelpButton, rlLogoutButton, rlMadeWith, rlRateEzbikeButton, tvAppVersion,
          tvHelp, tvInPakistan, tvLogout, tvMade, tvRateEzbike, tvTermsConditions,
          urduLangSelection, view);
    }
    // Turns the int id left by the break into a resource name, so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
