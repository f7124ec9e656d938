/*
 * Holds typed references to the seven views of the activity_integral layout under its
 * ConstraintLayout root, among them an IconEmptyView, a RecyclerView, a SmartRefreshLayout, a
 * GeneralTitleBar and two AppCompatTextViews. Both inflate overloads end in bind, which looks the
 * views up in a fixed order and returns a binding only if all of them are present. The first one
 * missing is named in a NullPointerException.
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
import com.dorlarix.basic.view.IconEmptyView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * 积分界面
 */
public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconEmptyView emptyView;

  /**
   * llInOut is a nested ConstraintLayout distinct from the root; it is looked up by id like the
   * other views.
   */
  @NonNull
  public final ConstraintLayout llInOut;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView integralText;

  @NonNull
  public final AppCompatTextView scoreExplainText;

  private ActivityIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconEmptyView emptyView, @NonNull ConstraintLayout llInOut,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout sr,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView integralText,
      @NonNull AppCompatTextView scoreExplainText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llInOut = llInOut;
    this.recyclerView = recyclerView;
    this.sr = sr;
    this.titleBar = titleBar;
    this.integralText = integralText;
    this.scoreExplainText = scoreExplainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params; the root is added to
    // the parent afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iconEmpty, llInOut, rv, sr, titleBar, tvIntegral, tvScoreExplain;
    // id is reassigned before each one so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.iconEmpty;
      IconEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llInOut;
      ConstraintLayout llInOut = ViewBindings.findChildViewById(rootView, id);
      if (llInOut == null) {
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

      // Field names differ from ids: integralText maps to tvIntegral, scoreExplainText to
      // tvScoreExplain, emptyView to iconEmpty and recyclerView to rv.
      id = R.id.tvIntegral;
      AppCompatTextView integralText = ViewBindings.findChildViewById(rootView, id);
      if (integralText == null) {
        break missingId;
      }

      id = R.id.tvScoreExplain;
      AppCompatTextView scoreExplainText = ViewBindings.findChildViewById(rootView, id);
      if (scoreExplainText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when bind is given a view
      // of another type.
      return new ActivityIntegralBinding((ConstraintLayout) rootView, emptyView, llInOut,
          recyclerView, sr, titleBar, integralText, scoreExplainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
