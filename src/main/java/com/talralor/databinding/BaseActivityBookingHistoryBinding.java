/*
 * Binds the base_activity_booking_history layout: a DrawerLayout root with a navigation view, a
 * contact support container and label, and a divider. inflate creates the tree and calls bind,
 * which finds four children by id in order and throws a NullPointerException naming the first
 * missing one. drawerLayout is the root itself, so it and getRoot() are one object.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;
import com.google.android.material.navigation.NavigationView;

public final class BaseActivityBookingHistoryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout contactSupportWrapper;

  @NonNull
  public final View divider;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView labelContactSupport;

  @NonNull
  public final NavigationView navView;

  private BaseActivityBookingHistoryBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout contactSupportWrapper, @NonNull View divider,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView labelContactSupport,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.contactSupportWrapper = contactSupportWrapper;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.labelContactSupport = labelContactSupport;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it when asked, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.base_activity_booking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBookingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If nav_view is absent, the three other lookups succeed, id is R.id.nav_view when the block
    // exits, and the message names nav_view.
    missingId: {
      id = R.id.contact_support_wrapper;
      RelativeLayout contactSupportWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taking the root here leaves id unchanged, so a root that is not a DrawerLayout throws
      // ClassCastException instead of the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.label_contact_support;
      TextView labelContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (labelContactSupport == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The lookup's generic result is cast to NavigationView on assignment, so a view with this
      // id of another type fails with ClassCastException.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new BaseActivityBookingHistoryBinding((DrawerLayout) rootView, contactSupportWrapper,
          divider, drawerLayout, labelContactSupport, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
