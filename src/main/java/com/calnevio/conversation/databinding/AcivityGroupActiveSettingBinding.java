/*
 * View binding for the acivity_group_active_setting layout: inflate builds the view tree, and bind
 * looks up eighteen child views by ID and packs them with the ConstraintLayout root into one
 * immutable holder whose public final fields give typed access to each view. The order is inflate,
 * or an existing root, then bind. A single absent ID aborts the whole bind with an exception
 * naming that ID, so a partly filled binding is never returned.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSwitch;
import com.dorlarix.basic.view.shap.ShapeTextView;

public final class AcivityGroupActiveSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnFinish;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final AppCompatEditText etReward;

  @NonNull
  public final AppCompatEditText etRewardMax;

  @NonNull
  public final AppCompatEditText etRewardMin;

  @NonNull
  public final AppCompatEditText etTotal;

  @NonNull
  public final Group groupDetail;

  @NonNull
  public final ItemViewSwitch itemSwitch;

  @NonNull
  public final AppCompatTextView leftRewardTag;

  @NonNull
  public final AppCompatTextView leftTag;

  @NonNull
  public final LinearLayout llRandom;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final RadioButton rbFixed;

  @NonNull
  public final RadioButton rbRandom;

  @NonNull
  public final RadioGroup rewardGroup;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final ShapeTextView tvScoreResidue;

  /**
   * Private, so bind is the only way to build an instance, and it passes each view only after
   * confirming it is non-null.
   */
  private AcivityGroupActiveSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnFinish, @NonNull ConstraintLayout clReward,
      @NonNull ConstraintLayout clTotal, @NonNull AppCompatEditText etReward,
      @NonNull AppCompatEditText etRewardMax, @NonNull AppCompatEditText etRewardMin,
      @NonNull AppCompatEditText etTotal, @NonNull Group groupDetail,
      @NonNull ItemViewSwitch itemSwitch, @NonNull AppCompatTextView leftRewardTag,
      @NonNull AppCompatTextView leftTag, @NonNull LinearLayout llRandom,
      @NonNull LinearLayout llStyle, @NonNull RadioButton rbFixed, @NonNull RadioButton rbRandom,
      @NonNull RadioGroup rewardGroup, @NonNull GeneralTitleBar titleBar,
      @NonNull ShapeTextView tvScoreResidue) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.clReward = clReward;
    this.clTotal = clTotal;
    this.etReward = etReward;
    this.etRewardMax = etRewardMax;
    this.etRewardMin = etRewardMin;
    this.etTotal = etTotal;
    this.groupDetail = groupDetail;
    this.itemSwitch = itemSwitch;
    this.leftRewardTag = leftRewardTag;
    this.leftTag = leftTag;
    this.llRandom = llRandom;
    this.llStyle = llStyle;
    this.rbFixed = rbFixed;
    this.rbRandom = rbRandom;
    this.rewardGroup = rewardGroup;
    this.titleBar = titleBar;
    this.tvScoreResidue = tvScoreResidue;
  }

  /**
   * Satisfies ViewBinding with the same root that was handed to bind, narrowed from View to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; without a parent, the inflated root's layout_
   * attributes have nothing to turn them into LayoutParams.
   */
  @NonNull
  public static AcivityGroupActiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcivityGroupActiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams
    // and the root is added explicitly below; with true, inflate would return parent instead of
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.acivity_group_active_setting, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcivityGroupActiveSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it with
    // break, skipping the constructor; success leaves only through the return.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found; for example, if etTotal is absent, id equals R.id.etTotal and the message names it.
      id = R.id.btnFinish;
      ShapeTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.clReward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.clTotal;
      ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.etReward;
      AppCompatEditText etReward = ViewBindings.findChildViewById(rootView, id);
      if (etReward == null) {
        break missingId;
      }

      id = R.id.etRewardMax;
      AppCompatEditText etRewardMax = ViewBindings.findChildViewById(rootView, id);
      if (etRewardMax == null) {
        break missingId;
      }

      id = R.id.etRewardMin;
      AppCompatEditText etRewardMin = ViewBindings.findChildViewById(rootView, id);
      if (etRewardMin == null) {
        break missingId;
      }

      id = R.id.etTotal;
      AppCompatEditText etTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.groupDetail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.itemSwitch;
      ItemViewSwitch itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.leftRewardTag;
      AppCompatTextView leftRewardTag = ViewBindings.findChildViewById(rootView, id);
      if (leftRewardTag == null) {
        break missingId;
      }

      id = R.id.leftTag;
      AppCompatTextView leftTag = ViewBindings.findChildViewById(rootView, id);
      if (leftTag == null) {
        break missingId;
      }

      id = R.id.llRandom;
      LinearLayout llRandom = ViewBindings.findChildViewById(rootView, id);
      if (llRandom == null) {
        break missingId;
      }

      id = R.id.llStyle;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.rbFixed;
      RadioButton rbFixed = ViewBindings.findChildViewById(rootView, id);
      if (rbFixed == null) {
        break missingId;
      }

      id = R.id.rbRandom;
      RadioButton rbRandom = ViewBindings.findChildViewById(rootView, id);
      if (rbRandom == null) {
        break missingId;
      }

      id = R.id.rewardGroup;
      RadioGroup rewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardGroup == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvScoreResidue;
      ShapeTextView tvScoreResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreResidue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example when bind is given another layout's root.
      return new AcivityGroupActiveSettingBinding((ConstraintLayout) rootView, btnFinish, clReward,
          clTotal, etReward, etRewardMax, etRewardMin, etTotal, groupDetail, itemSwitch,
          leftRewardTag, leftTag, llRandom, llStyle, rbFixed, rbRandom, rewardGroup, titleBar,
          tvScoreResidue);
    }
    // The local String shares the name missingId with the label; Java keeps labels and variables
    // apart, so they don't clash. getResourceName turns the numeric id into its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so a layout that lost one of these
    // IDs fails at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
