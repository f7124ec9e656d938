/*
 * Binds the activity_group_tip layout to three typed references: a RecyclerView, a GeneralTitleBar
 * and a StateView, all below a ConstraintLayout root. Either inflate overload produces the tree
 * and passes it to bind. bind searches for each child in turn and throws at the first absent one
 * rather than returning a partial binding.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupTipRv;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Read from layout id mStateView, which is the same as the field name.
   */
  @NonNull
  public final StateView mStateView;

  private ActivityGroupTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupTipRv, @NonNull GeneralTitleBar titleBar,
      @NonNull StateView mStateView) {
    this.rootView = rootView;
    this.groupTipRv = groupTipRv;
    this.titleBar = titleBar;
    this.mStateView = mStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root is added by hand below only when
    // asked.
    View root = inflater.inflate(R.layout.activity_group_tip, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, when parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupTipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each lookup, so breaking out leaves the first missing id, checked in
    // the order groupTipRv, titleBar, mStateView.
    missingId: {
      id = R.id.groupTipRv;
      RecyclerView groupTipRv = ViewBindings.findChildViewById(rootView, id);
      if (groupTipRv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mStateView;
      StateView mStateView = ViewBindings.findChildViewById(rootView, id);
      if (mStateView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new ActivityGroupTipBinding((ConstraintLayout) rootView, groupTipRv, titleBar,
          mStateView);
    }
    // The message carries the full resource name of the failed id, for example ending in
    // id/groupTipRv when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
