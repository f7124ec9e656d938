/*
 * Wraps the inflated collection-search layout and holds typed references to its search title bar,
 * result list and state view. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or they call bind on a root they already have. bind
 * looks up each child by id in a fixed order and fails on the first one it cannot find, so every
 * public field is non-null once an instance exists.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.SearchTitleBar;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.user.R;

public final class ActivityCollectionSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchTitleBar searchCollection;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final StateView stateView;

  /**
   * Private, so instances only come from bind, after all three lookups have succeeded.
   */
  private ActivityCollectionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchTitleBar searchCollection, @NonNull RecyclerView searchRv,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.searchCollection = searchCollection;
    this.searchRv = searchRv;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root while a non-null parent still
    // supplies its layout parameters; attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collection_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.searchCollection;
      SearchTitleBar searchCollection = ViewBindings.findChildViewById(rootView, id);
      if (searchCollection == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new ActivityCollectionSearchBinding((ConstraintLayout) rootView, searchCollection,
          searchRv, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
