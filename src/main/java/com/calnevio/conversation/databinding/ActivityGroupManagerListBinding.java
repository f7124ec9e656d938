/*
 * Gives typed access to the status view, list and title bar of the activity_group_manager_list
 * layout. inflate builds the tree, and bind checks for all three ids before it creates the
 * binding, so callers never receive a partly filled one.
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

import com.calnevio.conversation.R;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupManagerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MultiStateView, unlike the StateView used by other layouts in this package, so
   * callers must use that class's API.
   */
  @NonNull
  public final MultiStateView mStatusView;

  @NonNull
  public final RecyclerView managerRv;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityGroupManagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiStateView mStatusView, @NonNull RecyclerView managerRv,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.mStatusView = mStatusView;
    this.managerRv = managerRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; the root is added after
   * inflating so bind receives the root and not the parent.
   */
  @NonNull
  public static ActivityGroupManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; when several ids are absent, only the first one found absent
    // (mStatusView before managerRv before titleBar) appears in the error.
    missingId: {
      id = R.id.mStatusView;
      MultiStateView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.managerRv;
      RecyclerView managerRv = ViewBindings.findChildViewById(rootView, id);
      if (managerRv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the cast needs a ConstraintLayout root.
      return new ActivityGroupManagerListBinding((ConstraintLayout) rootView, mStatusView,
          managerRv, titleBar);
    }
    // The name comes from the root's resources, so the id must resolve there or getResourceName
    // itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
