/*
 * Gives typed access to the views of the activity_group_notification_layout resource: a
 * RecyclerView, a StateView and a GeneralTitleBar, all found below a ConstraintLayout root. Both
 * inflate overloads end in bind, and bind can also be called on a root that was inflated
 * elsewhere. bind either returns a binding with every reference set or throws, so callers never
 * see a partly filled binding.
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

public final class ActivityGroupNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityGroupNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit that parent; attaching is
    // always refused here and done by hand below.
    View root = inflater.inflate(R.layout.activity_group_notification_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and in that case parent must be non-null or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first required id that was
    // not found, in the order rvContent, stateView, titleBar.
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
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

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityGroupNotificationLayoutBinding((ConstraintLayout) rootView, rvContent,
          stateView, titleBar);
    }
    // The numeric id becomes its full resource name for the message; for example, if only the
    // stateView lookup failed, the text ends in id/stateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
