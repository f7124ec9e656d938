/*
 * Gives typed access to four views of the group circle search layout: a RecyclerView, a
 * SwipeRefreshLayout, a SearchTitleBar and a StateView. The inflate overloads pass the inflated
 * root into bind, which checks each id in the order above and throws on the first one not found
 * under the root. A successful bind returns a binding whose fields all point at views in that one
 * tree.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.SearchTitleBar;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;

public final class ActivityGroupCircleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final SwipeRefreshLayout searchSrl;

  @NonNull
  public final SearchTitleBar searchTitleBar;

  @NonNull
  public final StateView stateView;

  private ActivityGroupCircleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchRv, @NonNull SwipeRefreshLayout searchSrl,
      @NonNull SearchTitleBar searchTitleBar, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.searchRv = searchRv;
    this.searchSrl = searchSrl;
    this.searchTitleBar = searchTitleBar;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params from a parent are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_group_circle_search, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleSearchBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.searchRv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.searchSrl;
      SwipeRefreshLayout searchSrl = ViewBindings.findChildViewById(rootView, id);
      if (searchSrl == null) {
        break missingId;
      }

      // The layout id is searchTitle while the field is searchTitleBar.
      id = R.id.searchTitle;
      SearchTitleBar searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      // R.id.stateView is the same constant the report binding uses; the lookup is confined to
      // this root, so the shared id does not clash.
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new ActivityGroupCircleSearchBinding((ConstraintLayout) rootView, searchRv, searchSrl,
          searchTitleBar, stateView);
    }
    // With searchSrl missing, the message names searchSrl, and searchTitle and stateView go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
