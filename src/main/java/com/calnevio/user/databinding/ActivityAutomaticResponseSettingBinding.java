/*
 * Maps the activity_automatic_response_setting layout onto thirteen typed fields, mixing platform
 * and AndroidX widgets with custom views such as ItemViewSwitch, InputEtView and StateView.
 * inflate produces the tree from the resource and hands its root to bind. bind looks up each child
 * in field order and calls the private constructor only after all thirteen are found. A missing
 * child raises NullPointerException naming its id, and a child of the wrong class fails at its
 * assignment, so a returned object always has every field set.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSwitch;
import com.dorlarix.basic.view.shap.ShapeTextView;

/**
 * Constructed only by bind; the private constructor does no checks and relies on bind having found
 * every view.
 */
public final class ActivityAutomaticResponseSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSwitch autoSwitch;

  @NonNull
  public final ShapeTextView btnCommit;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ShapeTextView customEnd;

  @NonNull
  public final ShapeTextView customStart;

  @NonNull
  public final RecyclerView fixedRv;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final ItemViewSwitch itemStates;

  @NonNull
  public final ItemViewSimple itemStatesContent;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCustomTime;

  @NonNull
  public final AppCompatTextView tvFixedTime;

  private ActivityAutomaticResponseSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSwitch autoSwitch, @NonNull ShapeTextView btnCommit,
      @NonNull ConstraintLayout clTime, @NonNull ShapeTextView customEnd,
      @NonNull ShapeTextView customStart, @NonNull RecyclerView fixedRv,
      @NonNull InputEtView inputView, @NonNull ItemViewSwitch itemStates,
      @NonNull ItemViewSimple itemStatesContent, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvCustomTime,
      @NonNull AppCompatTextView tvFixedTime) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
    this.btnCommit = btnCommit;
    this.clTime = clTime;
    this.customEnd = customEnd;
    this.customStart = customStart;
    this.fixedRv = fixedRv;
    this.inputView = inputView;
    this.itemStates = itemStates;
    this.itemStatesContent = itemStatesContent;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.tvCustomTime = tvCustomTime;
    this.tvFixedTime = tvFixedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticResponseSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and its layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticResponseSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_automatic_response_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null here; passing attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticResponseSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is set before each lookup, and a null result breaks past the return with id still on that
    // child. For example, if customEnd and stateView are both absent, the checks stop at
    // customEnd, the fourth lookup, and only customEnd is reported.
    missingId: {
      id = R.id.autoSwitch;
      // Lookups search all descendants of the root, so views nested inside clTime or other
      // containers are found as well.
      ItemViewSwitch autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      ShapeTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.clTime;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.customEnd;
      ShapeTextView customEnd = ViewBindings.findChildViewById(rootView, id);
      if (customEnd == null) {
        break missingId;
      }

      id = R.id.customStart;
      ShapeTextView customStart = ViewBindings.findChildViewById(rootView, id);
      if (customStart == null) {
        break missingId;
      }

      id = R.id.fixedRv;
      // Only the RecyclerView reference is captured; no adapter or layout manager is set by this
      // class.
      RecyclerView fixedRv = ViewBindings.findChildViewById(rootView, id);
      if (fixedRv == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.itemStates;
      ItemViewSwitch itemStates = ViewBindings.findChildViewById(rootView, id);
      if (itemStates == null) {
        break missingId;
      }

      id = R.id.itemStatesContent;
      ItemViewSimple itemStatesContent = ViewBindings.findChildViewById(rootView, id);
      if (itemStatesContent == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCustomTime;
      AppCompatTextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tvFixedTime;
      AppCompatTextView tvFixedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityAutomaticResponseSettingBinding((ConstraintLayout) rootView, autoSwitch,
          btnCommit, clTime, customEnd, customStart, fixedRv, inputView, itemStates,
          itemStatesContent, stateView, titleBar, tvCustomTime, tvFixedTime);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
