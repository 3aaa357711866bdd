/*
 * Binds the views of the activity_tutorial layout to typed fields: a pager with its page
 * indicator, a loading indicator, a close image, a continue button, a text view and an action bar
 * container. inflate inflates the layout and passes the root to bind. bind resolves the seven
 * children by id, in order, and builds the binding only if all are present; otherwise it throws
 * with the name of the first id it could not find. The instance holds only these references and
 * the root.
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
import androidx.viewpager.widget.ViewPager;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;
import com.rd.PageIndicatorView;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityTutorialBinding implements ViewBinding {
  /**
   * Private, and reachable through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionBarContainer;

  @NonNull
  public final AVLoadingIndicatorView aviLoader;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CircularProgressButton continueBtn;

  @NonNull
  public final PageIndicatorView pagerIndicatorView;

  @NonNull
  public final ViewPager tutorialPager;

  @NonNull
  public final TextView tutorialTv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBarContainer, @NonNull AVLoadingIndicatorView aviLoader,
      @NonNull ImageView closeBtn, @NonNull CircularProgressButton continueBtn,
      @NonNull PageIndicatorView pagerIndicatorView, @NonNull ViewPager tutorialPager,
      @NonNull TextView tutorialTv) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.aviLoader = aviLoader;
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.pagerIndicatorView = pagerIndicatorView;
    this.tutorialPager = tutorialPager;
    this.tutorialTv = tutorialTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is added separately, so the binding always
    // wraps the inflated root; attachToParent true requires a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so the failure path after this block can name the view that
    // was not found; the lookups stop at the first null.
    missingId: {
      id = R.id.action_bar_container;
      RelativeLayout actionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarContainer == null) {
        break missingId;
      }

      id = R.id.aviLoader;
      AVLoadingIndicatorView aviLoader = ViewBindings.findChildViewById(rootView, id);
      if (aviLoader == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      CircularProgressButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.pager_indicator_view;
      PageIndicatorView pagerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      // PageIndicatorView is bound separately from tutorialPager; no link between the two is made
      // here.
      if (pagerIndicatorView == null) {
        break missingId;
      }

      id = R.id.tutorialPager;
      ViewPager tutorialPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPager == null) {
        break missingId;
      }

      id = R.id.tutorialTv;
      TextView tutorialTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all seven children have
      // been found.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, actionBarContainer, aviLoader,
          closeBtn, continueBtn, pagerIndicatorView, tutorialPager, tutorialTv);
    }
    // Example: in a layout without continueBtn, the first three views resolve, id stays at
    // R.id.continueBtn, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
