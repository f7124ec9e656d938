/*
 * Inflates the activity_circle_find layout and keeps typed references to its RecyclerView,
 * SmartRefreshLayout, StateView and title bar. Both inflate overloads end in bind, and bind must
 * find all four children before it builds the object. getRoot returns the ConstraintLayout root
 * passed to bind. A missing child surfaces as a NullPointerException from bind instead of as a
 * null field later.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Each field is final and filled once in the constructor, so the references stay fixed for the
 * life of the binding.
 */
public final class ActivityCircleFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView findRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityCircleFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView findRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateView stateView, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.findRv = findRv;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent, nothing attached, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up that parent's layout
    // params; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_circle_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleFindBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in this order: findRv, refreshLayout, stateView, titleBar. If several are
      // missing, only the first in that order is reported.
      id = R.id.findRv;
      RecyclerView findRv = ViewBindings.findChildViewById(rootView, id);
      if (findRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // Reaching this line means all four lookups returned non-null; the root must also be a
      // ConstraintLayout or the cast throws.
      return new ActivityCircleFindBinding((ConstraintLayout) rootView, findRv, refreshLayout, stateView,
          titleBar);
    }
    // Only ids that exist in the app's resources reach here, so getResourceName can resolve the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
