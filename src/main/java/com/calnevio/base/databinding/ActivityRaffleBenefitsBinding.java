/*
 * Holds typed references to the six views of the activity_raffle_benefits layout under its
 * ConstraintLayout root: a text view used as mergeButton, a top ConstraintLayout, a RecyclerView,
 * a SmartRefreshLayout, a GeneralTitleBar and a times text view. bind resolves them by id in
 * declaration order and constructs the binding only if every lookup succeeds.
 */
package com.calnevio.base.databinding;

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

import com.calnevio.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * 抽奖福利界面
 */
public final class ActivityRaffleBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mergeButton is an AppCompatTextView, not a Button, and is bound to R.id.btnMerge.
   */
  @NonNull
  public final AppCompatTextView mergeButton;

  /**
   * topLayout is bound to R.id.clTop and is a child found under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView timesText;

  private ActivityRaffleBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView mergeButton, @NonNull ConstraintLayout topLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout sr,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView timesText) {
    this.rootView = rootView;
    this.mergeButton = mergeButton;
    this.topLayout = topLayout;
    this.recyclerView = recyclerView;
    this.sr = sr;
    this.titleBar = titleBar;
    this.timesText = timesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaffleBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaffleBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
    // receives it; it is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_raffle_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaffleBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out with id on that step's value; e.g. if btnMerge and
    // clTop resolve but rv does not, the exception names rv and later lookups are skipped.
    missingId: {
      id = R.id.btnMerge;
      AppCompatTextView mergeButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeButton == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // tvTimes is the last lookup, so it is reported only when all five earlier views exist.
      id = R.id.tvTimes;
      AppCompatTextView timesText = ViewBindings.findChildViewById(rootView, id);
      if (timesText == null) {
        break missingId;
      }

      return new ActivityRaffleBenefitsBinding((ConstraintLayout) rootView, mergeButton, topLayout,
          recyclerView, sr, titleBar, timesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
