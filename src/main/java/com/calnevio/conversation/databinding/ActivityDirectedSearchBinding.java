/*
 * Gives typed, non-null access to the five required children of the activity_directed_search
 * layout: a SearchTitleBar, a SmartRefreshLayout, a RecyclerView, a LoadingView and a text view.
 * The inflate overloads create the view tree and delegate to bind. bind resolves the ids in
 * declaration order and throws on the first one it cannot find, so a partly filled binding is
 * never returned.
 */
package com.calnevio.conversation.databinding;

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

import com.calnevio.base.view.SearchTitleBar;
import com.calnevio.conversation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.LoadingView;

public final class ActivityDirectedSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The binding only hands over this reference and configures nothing on the list, so any adapter
   * must be attached by the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchTitleBar searchBar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ActivityDirectedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull SearchTitleBar searchBar,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchBar = searchBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent instead of the layout root, so
    // attaching is done by hand below. With attachToParent true and a null parent, that addView
    // call cannot succeed.
    View root = inflater.inflate(R.layout.activity_directed_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectedSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchTitleBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityDirectedSearchBinding((ConstraintLayout) rootView, loadingView,
          refreshLayout, rvList, searchBar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
