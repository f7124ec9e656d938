/*
 * Binds the activity_group_tip_et layout: eight typed references below a ConstraintLayout root.
 * Two are plain Views and one is a Guideline. The others are a RecyclerView, a text input, a
 * StateView, a GeneralTitleBar and an AppCompatTextView. The inflate methods create the tree and
 * call bind, which looks up each child in a fixed order. bind throws at the first id it cannot
 * find, so every field of a returned binding is set.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupTipEtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View etBgView;

  @NonNull
  public final RecyclerView groupTipEtRv;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final View lineMiddle;

  /**
   * A Guideline only positions constrained views and draws nothing, yet it is still required: if
   * it is absent, bind fails like it would for any other view.
   */
  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final StateView mStateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView addTipText;

  private ActivityGroupTipEtBinding(@NonNull ConstraintLayout rootView, @NonNull View etBgView,
      @NonNull RecyclerView groupTipEtRv, @NonNull InputEtView inputView,
      @NonNull View lineMiddle, @NonNull Guideline lineRight, @NonNull StateView mStateView,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView addTipText) {
    this.rootView = rootView;
    this.etBgView = etBgView;
    this.groupTipEtRv = groupTipEtRv;
    this.inputView = inputView;
    this.lineMiddle = lineMiddle;
    this.lineRight = lineRight;
    this.mStateView = mStateView;
    this.titleBar = titleBar;
    this.addTipText = addTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupTipEtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is left to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupTipEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build suitable layout params; attaching is left to the
    // line below.
    View root = inflater.inflate(R.layout.activity_group_tip_et, parent, false);
    if (attachToParent) {
      // Executes only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupTipEtBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing.
    // Later lookups, such as addTipText after a failed titleBar, are never attempted.
    missingId: {
      id = R.id.etBgView;
      View etBgView = ViewBindings.findChildViewById(rootView, id);
      if (etBgView == null) {
        break missingId;
      }

      id = R.id.groupTipEtRv;
      RecyclerView groupTipEtRv = ViewBindings.findChildViewById(rootView, id);
      if (groupTipEtRv == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.lineMiddle;
      View lineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.mStateView;
      StateView mStateView = ViewBindings.findChildViewById(rootView, id);
      if (mStateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The last required view; its field is addTipText and its id is also addTipText.
      id = R.id.addTipText;
      AppCompatTextView addTipText = ViewBindings.findChildViewById(rootView, id);
      if (addTipText == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityGroupTipEtBinding((ConstraintLayout) rootView, etBgView, groupTipEtRv,
          inputView, lineMiddle, lineRight, mStateView, titleBar, addTipText);
    }
    // getResourceName turns the failed id into package:type/name form, so a missing guideline
    // produces a message ending in id/lineRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
