/*
 * Gives typed access to the views of the user profile content layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the layout detached, optionally add it to a
 * parent, and pass the new root to bind. bind casts the root, finds twelve children by id in a
 * fixed order, and either builds the binding or throws with the first missing id. The private
 * constructor only stores what bind found, so every instance comes from bind.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;

public final class ContentActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the layout's root view is exposed under this name too.
   */
  @NonNull
  public final ConstraintLayout activityMainChains;

  @NonNull
  public final CircularProgressButton btnSaveProfile;

  @NonNull
  public final TextView changePinLabel;

  @NonNull
  public final EditText etCnic;

  @NonNull
  public final TextView etCountryCode;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivUserPic;

  @NonNull
  public final ScrollView profileDataScroll;

  @NonNull
  public final ImageView topView;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is null here.
   */
  private ContentActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMainChains, @NonNull CircularProgressButton btnSaveProfile,
      @NonNull TextView changePinLabel, @NonNull EditText etCnic, @NonNull TextView etCountryCode,
      @NonNull EditText etFullName, @NonNull EditText etMobileNumber, @NonNull Guideline guideline,
      @NonNull ImageView ivUserPic, @NonNull ScrollView profileDataScroll,
      @NonNull ImageView topView, @NonNull TextView tvLogOut, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.activityMainChains = activityMainChains;
    this.btnSaveProfile = btnSaveProfile;
    this.changePinLabel = changePinLabel;
    this.etCnic = etCnic;
    this.etCountryCode = etCountryCode;
    this.etFullName = etFullName;
    this.etMobileNumber = etMobileNumber;
    this.guideline = guideline;
    this.ivUserPic = ivUserPic;
    this.profileDataScroll = profileDataScroll;
    this.topView = topView;
    this.tvLogOut = tvLogOut;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The result is detached, and the caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only supplies the layout parameters for the
    // root, and the single addView below does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.content_activity_user_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since this call is made on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException rather than the missing-id message below.
      ConstraintLayout activityMainChains = (ConstraintLayout) rootView;

      // id is set before every search so that after a break it names the view that was not found.
      // With a layout lacking both etCnic and guideline, only etCnic is reported, because it is
      // checked first.
      id = R.id.btn_save_profile;
      CircularProgressButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.change_pin_label;
      TextView changePinLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePinLabel == null) {
        break missingId;
      }

      id = R.id.etCnic;
      EditText etCnic = ViewBindings.findChildViewById(rootView, id);
      if (etCnic == null) {
        break missingId;
      }

      id = R.id.etCountryCode;
      TextView etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      ImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.profile_data_scroll;
      ScrollView profileDataScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileDataScroll == null) {
        break missingId;
      }

      id = R.id.top_view;
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ContentActivityUserProfileBinding((ConstraintLayout) rootView,
          activityMainChains, btnSaveProfile, changePinLabel, etCnic, etCountryCode, etFullName,
          etMobileNumber, guideline, ivUserPic, profileDataScroll, topView, tvLogOut, tvUserName);
    }
    // getResourceName gives the full resource name, so in the example above the message ends with
    // id/etCnic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
