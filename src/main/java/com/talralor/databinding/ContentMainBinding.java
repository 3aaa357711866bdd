/*
 * Wraps the content_main layout, whose single bound child is an AVLoadingIndicatorView loader.
 * inflate builds the layout and passes its root to bind, which returns the binding or throws,
 * naming the missing loader id.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviLoader;

  /**
   * Reached only from bind, after the loader lookup returned non-null.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView aviLoader) {
    this.rootView = rootView;
    this.aviLoader = aviLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; the parent, if any, only supplies layout
    // params before addView.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With just one lookup, the only id the exception can ever name is aviLoader.
    missingId: {
      id = R.id.aviLoader;
      AVLoadingIndicatorView aviLoader = ViewBindings.findChildViewById(rootView, id);
      if (aviLoader == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new ContentMainBinding((ConstraintLayout) rootView, aviLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
