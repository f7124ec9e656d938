/*
 * Binds the activity_group_turn layout to typed references for its ConstraintLayout root, a
 * FrameLayout, a SmartRefreshLayout, a StateView, a RecyclerView and a GeneralTitleBar. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the five children
 * in a fixed order and builds the binding only when all are present; otherwise it throws, naming
 * the first absent ID.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupTurnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SmartRefreshLayout groupMemSrf;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final RecyclerView turnSrfRv;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ActivityGroupTurnBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout contentFrame, @NonNull SmartRefreshLayout groupMemSrf,
      @NonNull StateView stateView, @NonNull RecyclerView turnSrfRv,
      @NonNull GeneralTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.groupMemSrf = groupMemSrf;
    this.stateView = stateView;
    this.turnSrfRv = turnSrfRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupTurnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; a true value leads to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupTurnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run flContent, groupMemSrf, stateView, turnSrfRv, turnTitle; if, say, stateView
    // is absent, id is left at R.id.stateView and the later two are never looked up.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.groupMemSrf;
      SmartRefreshLayout groupMemSrf = ViewBindings.findChildViewById(rootView, id);
      if (groupMemSrf == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.turnSrfRv;
      RecyclerView turnSrfRv = ViewBindings.findChildViewById(rootView, id);
      if (turnSrfRv == null) {
        break missingId;
      }

      id = R.id.turnTitle;
      GeneralTitleBar turnTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnTitle == null) {
        break missingId;
      }

      // flContent is stored as contentFrame and turnTitle as titleBar; the root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityGroupTurnBinding((ConstraintLayout) rootView, flContent, groupMemSrf,
          stateView, turnSrfRv, turnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
