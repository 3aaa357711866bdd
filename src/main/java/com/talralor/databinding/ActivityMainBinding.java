/*
 * Holds typed references to the views of the activity_main layout, whose root is a RelativeLayout.
 * Both inflate overloads pass the inflated root to bind. bind looks up eight views by id in a
 * fixed order and takes one more field, profileScreen, directly from the root without a lookup.
 * Any absent id stops bind with an exception naming that id. Otherwise all nine public fields and
 * the root are stored in one instance.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as profileScreen, since bind passes the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Aliases the root rather than a child, so it is always present and can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout profileScreen;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final LinearLayout statusWrapper;

  @NonNull
  public final TextView tokenStatusTv;

  @NonNull
  public final LinearLayout tokenStatusView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tutorialTv;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout profileScreen, @NonNull TextView statusTv,
      @NonNull LinearLayout statusView, @NonNull LinearLayout statusWrapper,
      @NonNull TextView tokenStatusTv, @NonNull LinearLayout tokenStatusView,
      @NonNull Toolbar toolbar, @NonNull TextView tutorialTv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.profileScreen = profileScreen;
    this.statusTv = statusTv;
    this.statusView = statusView;
    this.statusWrapper = statusWrapper;
    this.tokenStatusTv = tokenStatusTv;
    this.tokenStatusView = tokenStatusView;
    this.toolbar = toolbar;
    this.tutorialTv = tutorialTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that addView alone performs the attach. A true attachToParent with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, and the id last assigned is the one reported
    // below. The profileScreen step does not assign id, so a failure at status_tv still reports
    // status_tv.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself is taken as profileScreen without any lookup. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before status_tv is ever searched.
      RelativeLayout profileScreen = (RelativeLayout) rootView;

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.status_wrapper;
      LinearLayout statusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (statusWrapper == null) {
        break missingId;
      }

      id = R.id.tokenStatus_tv;
      TextView tokenStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tokenStatusTv == null) {
        break missingId;
      }

      id = R.id.tokenStatus_view;
      LinearLayout tokenStatusView = ViewBindings.findChildViewById(rootView, id);
      if (tokenStatusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tutorial_tv;
      TextView tutorialTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTv == null) {
        break missingId;
      }

      // Both root arguments are the same view, cast the same way, so getRoot() and profileScreen
      // return one object.
      return new ActivityMainBinding((RelativeLayout) rootView, appbar, profileScreen, statusTv,
          statusView, statusWrapper, tokenStatusTv, tokenStatusView, toolbar, tutorialTv);
    }
    // Names the first absent view by resource name. A view found later in the order is never
    // reached once an earlier one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
