/*
 * Binds the activity_wallet layout to typed fields for its app bar, toolbar and top background
 * image, under a RelativeLayout root. inflate inflates the layout and passes the root to bind.
 * bind finds the three children by id and returns the binding, or throws a NullPointerException
 * that names the first id it could not find.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBg;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if there is one, is used here only for layout params; the view is added
    // afterwards, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup so the code after this block can name the failing view.
    // For example, if top_bg is absent, app_bar and toolbar resolve first, and the message carries
    // top_bg's resource name.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, which runs only after all three children
      // have been found.
      return new ActivityWalletBinding((RelativeLayout) rootView, appBar, toolbar, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
