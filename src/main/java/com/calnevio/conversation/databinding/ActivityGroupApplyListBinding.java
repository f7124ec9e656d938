/*
 * Binds the activity_group_apply_list layout: the root ConstraintLayout plus a SmartRefreshLayout,
 * a RecyclerView named applyListView, a StateView and a GeneralTitleBar. inflate builds the tree
 * and passes its root to bind. bind looks up the four ids in order and either returns an instance
 * with every field non-null or throws, naming the first id it could not find.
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

public final class ActivityGroupApplyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView applyListView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private ActivityGroupApplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView applyListView,
      @NonNull StateView stateView, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.applyListView = applyListView;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_group_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupApplyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Searched from the root, not from inside refreshLayout, so this lookup succeeds wherever
      // the list sits in the tree.
      id = R.id.applyListView;
      RecyclerView applyListView = ViewBindings.findChildViewById(rootView, id);
      if (applyListView == null) {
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

      // Reached only after all four lookups succeed. The cast requires the root element to be a
      // ConstraintLayout.
      return new ActivityGroupApplyListBinding((ConstraintLayout) rootView, refreshLayout,
          applyListView, stateView, titleBar);
    }
    // The message names only the first missing id in lookup order, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
