/*
 * Binds the activity_cloaking_search layout, a ConstraintLayout root holding a RecyclerView, a
 * MultiStateView and a SearchTitleBar. inflate builds the tree and delegates to bind. bind
 * resolves the three children by id in order and throws a NullPointerException that names the
 * first id it cannot find.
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
import com.calnevio.user.R;
import com.calnevio.base.view.MultiStateView;

public final class ActivityCloakingSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cloakRv;

  @NonNull
  public final MultiStateView mStatusView;

  @NonNull
  public final SearchTitleBar searchTitleBar;

  private ActivityCloakingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cloakRv, @NonNull MultiStateView mStatusView,
      @NonNull SearchTitleBar searchTitleBar) {
    this.rootView = rootView;
    this.cloakRv = cloakRv;
    this.mStatusView = mStatusView;
    this.searchTitleBar = searchTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloakingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloakingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // expects. Attachment happens through addView only when it is requested.
    View root = inflater.inflate(R.layout.activity_cloaking_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloakingSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Field names differ from ids here: cloakRv is cloakRv and mStatusView is mStatusView.
      id = R.id.cloakRv;
      // findChildViewById searches only inside rootView's children. A root that is not a ViewGroup
      // makes this first lookup fail, and the error then names cloakRv.
      RecyclerView cloakRv = ViewBindings.findChildViewById(rootView, id);
      if (cloakRv == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      MultiStateView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      // searchTitleBar is filled from the id titleBar, so a layout that renames that id breaks
      // this lookup. The view found there must be a SearchTitleBar, or the assignment throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.titleBar;
      SearchTitleBar searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      return new ActivityCloakingSearchBinding((ConstraintLayout) rootView, cloakRv,
          mStatusView, searchTitleBar);
    }
    // This line is reached only after a break, when id holds the failed lookup. For example, it
    // names mStatusView if cloakRv was found but the status view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
