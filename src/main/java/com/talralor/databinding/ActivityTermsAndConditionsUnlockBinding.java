/*
 * Binds the views of the activity_terms_and_conditions_unlock layout to typed fields, so callers
 * can reach them without their own lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind finds each required child by id and stops at the first one that is
 * absent; if all are found, it passes thirty views, the root included, to the private constructor.
 * The resulting object only holds these references, and getRoot returns the same root it was built
 * from. Each of the eight rules contributes a container, an icon and a title, alongside a title
 * text, agree and close controls, a rules container and a background image.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;

public final class ActivityTermsAndConditionsUnlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the single entry point the ViewBinding
   * contract gives to the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as CircularProgressButton from the loading button library rather than a plain Button, so
   * code that drives it needs that type's methods.
   */
  @NonNull
  public final CircularProgressButton agreeButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout contentRules;

  /**
   * Each rule is bound as three separate fields: a ConstraintLayout container, an ImageView icon
   * and a TextView title, so each part can be changed on its own.
   */
  @NonNull
  public final ConstraintLayout ruleEight;

  @NonNull
  public final ImageView ruleEightIcon;

  @NonNull
  public final TextView ruleEightTitle;

  @NonNull
  public final ConstraintLayout ruleFive;

  @NonNull
  public final ImageView ruleFiveIcon;

  @NonNull
  public final TextView ruleFiveTitle;

  @NonNull
  public final ConstraintLayout ruleFour;

  @NonNull
  public final ImageView ruleFourIcon;

  @NonNull
  public final TextView ruleFourTitle;

  @NonNull
  public final ConstraintLayout ruleOne;

  @NonNull
  public final ImageView ruleOneIcon;

  @NonNull
  public final TextView ruleOneTitle;

  @NonNull
  public final ConstraintLayout ruleSeven;

  @NonNull
  public final ImageView ruleSevenIcon;

  @NonNull
  public final TextView ruleSevenTitle;

  @NonNull
  public final ConstraintLayout ruleSix;

  @NonNull
  public final ImageView ruleSixIcon;

  @NonNull
  public final TextView ruleSixTitle;

  @NonNull
  public final ConstraintLayout ruleThree;

  @NonNull
  public final ImageView ruleThreeIcon;

  @NonNull
  public final TextView ruleThreeTitle;

  @NonNull
  public final ConstraintLayout ruleTwo;

  @NonNull
  public final ImageView ruleTwoIcon;

  @NonNull
  public final TextView ruleTwoTitle;

  @NonNull
  public final ImageView topBg;

  /**
   * Private, so only bind can build an instance, and only after every view has been found; the
   * arguments come in the same alphabetical order that bind uses for its lookups.
   */
  private ActivityTermsAndConditionsUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull CircularProgressButton agreeButton,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout contentRules,
      @NonNull ConstraintLayout ruleEight, @NonNull ImageView ruleEightIcon,
      @NonNull TextView ruleEightTitle, @NonNull ConstraintLayout ruleFive,
      @NonNull ImageView ruleFiveIcon, @NonNull TextView ruleFiveTitle,
      @NonNull ConstraintLayout ruleFour, @NonNull ImageView ruleFourIcon,
      @NonNull TextView ruleFourTitle, @NonNull ConstraintLayout ruleOne,
      @NonNull ImageView ruleOneIcon, @NonNull TextView ruleOneTitle,
      @NonNull ConstraintLayout ruleSeven, @NonNull ImageView ruleSevenIcon,
      @NonNull TextView ruleSevenTitle, @NonNull ConstraintLayout ruleSix,
      @NonNull ImageView ruleSixIcon, @NonNull TextView ruleSixTitle,
      @NonNull ConstraintLayout ruleThree, @NonNull ImageView ruleThreeIcon,
      @NonNull TextView ruleThreeTitle, @NonNull ConstraintLayout ruleTwo,
      @NonNull ImageView ruleTwoIcon, @NonNull TextView ruleTwoTitle, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.agreeButton = agreeButton;
    this.closeBtn = closeBtn;
    this.contentRules = contentRules;
    this.ruleEight = ruleEight;
    this.ruleEightIcon = ruleEightIcon;
    this.ruleEightTitle = ruleEightTitle;
    this.ruleFive = ruleFive;
    this.ruleFiveIcon = ruleFiveIcon;
    this.ruleFiveTitle = ruleFiveTitle;
    this.ruleFour = ruleFour;
    this.ruleFourIcon = ruleFourIcon;
    this.ruleFourTitle = ruleFourTitle;
    this.ruleOne = ruleOne;
    this.ruleOneIcon = ruleOneIcon;
    this.ruleOneTitle = ruleOneTitle;
    this.ruleSeven = ruleSeven;
    this.ruleSevenIcon = ruleSevenIcon;
    this.ruleSevenTitle = ruleSevenTitle;
    this.ruleSix = ruleSix;
    this.ruleSixIcon = ruleSixIcon;
    this.ruleSixTitle = ruleSixTitle;
    this.ruleThree = ruleThree;
    this.ruleThreeIcon = ruleThreeIcon;
    this.ruleThreeTitle = ruleThreeTitle;
    this.ruleTwo = ruleTwo;
    this.ruleTwoIcon = ruleTwoIcon;
    this.ruleTwoTitle = ruleTwoTitle;
    this.topBg = topBg;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout because bind casts it to that
   * type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached,
   * because the three-argument overload is called with attachToParent false.
   */
  @NonNull
  public static ActivityTermsAndConditionsUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent but keeps the add for the next step, so the returned view is always the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions_unlock, parent, false);
    // A true flag is only valid with a non-null parent, since addView is called on it directly;
    // the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree; rootView must be this layout's
   * ConstraintLayout root, because it is cast to that type when the instance is created.
   */
  @NonNull
  public static ActivityTermsAndConditionsUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, id is set to the view's id, so when a lookup returns null and breaks out
    // of this block, id still holds the failing id for the message below. Lookups run top to
    // bottom and stop at the first null, so only the first missing view is ever reported.
    missingId: {
      id = R.id.activity_title;
      // findChildViewById searches the descendants of rootView, not rootView itself; the result is
      // cast to the declared type, so a view with this id but another type fails with
      // ClassCastException rather than returning null.
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.agree_button;
      CircularProgressButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_rules;
      ConstraintLayout contentRules = ViewBindings.findChildViewById(rootView, id);
      if (contentRules == null) {
        break missingId;
      }

      // The rule views are looked up container, icon, then title, and the rules go in alphabetical
      // name order (eight, five, four, one, seven, six, three, two), not in numeric order.
      id = R.id.rule_eight;
      ConstraintLayout ruleEight = ViewBindings.findChildViewById(rootView, id);
      if (ruleEight == null) {
        break missingId;
      }

      id = R.id.rule_eight_icon;
      ImageView ruleEightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleEightIcon == null) {
        break missingId;
      }

      id = R.id.rule_eight_title;
      TextView ruleEightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleEightTitle == null) {
        break missingId;
      }

      id = R.id.rule_five;
      ConstraintLayout ruleFive = ViewBindings.findChildViewById(rootView, id);
      if (ruleFive == null) {
        break missingId;
      }

      id = R.id.rule_five_icon;
      ImageView ruleFiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleFiveIcon == null) {
        break missingId;
      }

      id = R.id.rule_five_title;
      TextView ruleFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleFiveTitle == null) {
        break missingId;
      }

      id = R.id.rule_four;
      ConstraintLayout ruleFour = ViewBindings.findChildViewById(rootView, id);
      if (ruleFour == null) {
        break missingId;
      }

      id = R.id.rule_four_icon;
      ImageView ruleFourIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleFourIcon == null) {
        break missingId;
      }

      id = R.id.rule_four_title;
      TextView ruleFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleFourTitle == null) {
        break missingId;
      }

      id = R.id.rule_one;
      ConstraintLayout ruleOne = ViewBindings.findChildViewById(rootView, id);
      if (ruleOne == null) {
        break missingId;
      }

      id = R.id.rule_one_icon;
      ImageView ruleOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleOneIcon == null) {
        break missingId;
      }

      id = R.id.rule_one_title;
      TextView ruleOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleOneTitle == null) {
        break missingId;
      }

      id = R.id.rule_seven;
      ConstraintLayout ruleSeven = ViewBindings.findChildViewById(rootView, id);
      if (ruleSeven == null) {
        break missingId;
      }

      id = R.id.rule_seven_icon;
      ImageView ruleSevenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleSevenIcon == null) {
        break missingId;
      }

      id = R.id.rule_seven_title;
      TextView ruleSevenTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleSevenTitle == null) {
        break missingId;
      }

      id = R.id.rule_six;
      ConstraintLayout ruleSix = ViewBindings.findChildViewById(rootView, id);
      if (ruleSix == null) {
        break missingId;
      }

      id = R.id.rule_six_icon;
      ImageView ruleSixIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleSixIcon == null) {
        break missingId;
      }

      id = R.id.rule_six_title;
      TextView ruleSixTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleSixTitle == null) {
        break missingId;
      }

      id = R.id.rule_three;
      ConstraintLayout ruleThree = ViewBindings.findChildViewById(rootView, id);
      if (ruleThree == null) {
        break missingId;
      }

      id = R.id.rule_three_icon;
      ImageView ruleThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleThreeIcon == null) {
        break missingId;
      }

      id = R.id.rule_three_title;
      TextView ruleThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleThreeTitle == null) {
        break missingId;
      }

      id = R.id.rule_two;
      ConstraintLayout ruleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ruleTwo == null) {
        break missingId;
      }

      id = R.id.rule_two_icon;
      ImageView ruleTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleTwoIcon == null) {
        break missingId;
      }

      id = R.id.rule_two_title;
      TextView ruleTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTwoTitle == null) {
        break missingId;
      }

      // topBg is the last lookup; reaching the return below means all twenty-nine children were
      // found.
      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a missing child
      // is reported before a wrong root type would show up.
      return new ActivityTermsAndConditionsUnlockBinding((ConstraintLayout) rootView, activityTitle,
          agreeButton, closeBtn, contentRules, ruleEight, ruleEightIcon, ruleEightTitle, ruleFive,
          ruleFiveIcon, ruleFiveTitle, ruleFour, ruleFourIcon, ruleFourTitle, ruleOne, ruleOneIcon,
          ruleOneTitle, ruleSeven, ruleSevenIcon, ruleSevenTitle, ruleSix, ruleSixIcon,
          ruleSixTitle, ruleThree, ruleThreeIcon, ruleThreeTitle, ruleTwo, ruleTwoIcon,
          ruleTwoTitle, topBg);
    }
    // Reached only through a break. For example, if the layout lacks close_btn, activity_title and
    // agree_button resolve first, then id is left at R.id.close_btn when its lookup returns null,
    // and getResourceName turns it into the package:id/close_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding is ever returned; a missing required view always ends in this
    // exception, whose message names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
