/*
 * Gives typed access to the adapter_tutorial_pager layout's guideline, heading text, image and
 * body text under a ConstraintLayout root. inflate builds the tree and hands it to bind, which
 * finds the four children by id in order and creates the instance only if each one exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;

public final class AdapterTutorialPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a required child like the visible views, so a layout without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tutorialHeadingTv;

  @NonNull
  public final ImageView tutorialItemImage;

  @NonNull
  public final TextView tutorialTv;

  private AdapterTutorialPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView tutorialHeadingTv,
      @NonNull ImageView tutorialItemImage, @NonNull TextView tutorialTv) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tutorialHeadingTv = tutorialHeadingTv;
    this.tutorialItemImage = tutorialItemImage;
    this.tutorialTv = tutorialTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTutorialPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTutorialPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below does it, and requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_tutorial_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTutorialPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the thrown message names the missing view; if
    // tutorial_item_image is absent, id is R.id.tutorial_item_image and tutorial_tv is not
    // searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tutorial_heading_tv;
      TextView tutorialHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHeadingTv == null) {
        break missingId;
      }

      id = R.id.tutorial_item_image;
      ImageView tutorialItemImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemImage == null) {
        break missingId;
      }

      id = R.id.tutorial_tv;
      TextView tutorialTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTv == null) {
        break missingId;
      }

      return new AdapterTutorialPagerBinding((ConstraintLayout) rootView, guideline,
          tutorialHeadingTv, tutorialItemImage, tutorialTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
