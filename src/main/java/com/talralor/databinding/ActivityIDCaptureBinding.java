/*
 * Wraps a layout whose root is itself a FragmentContainerView, so bind performs no child lookups
 * and the root serves as both getRoot() and fragmentContainer. Both inflate overloads end in bind.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.talralor.R;

public final class ActivityIDCaptureBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityIDCaptureBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIDCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIDCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_i_d_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIDCaptureBinding bind(@NonNull View rootView) {
    // With no id lookup that could fail, a null root is the only input rejected here by name. A
    // root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer and rootView refer to the same object, so either field reaches the
    // container.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityIDCaptureBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
