/*
 * Binds the activity_collection layout, giving typed access to seven children of its
 * ConstraintLayout root. They are a memo image button, a CollectionTabView, a RecyclerView, a
 * SearchTagView, a SmartRefreshLayout, a StateView and a title bar. The inflate overloads create
 * the tree, attach it to a parent only on request, and pass it to bind. bind resolves the ids in a
 * fixed order and builds the binding only when all seven are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.wight.CollectionTabView;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView memoButton;

  @NonNull
  public final CollectionTabView tabView;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final SearchTagView searchBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView memoButton, @NonNull CollectionTabView tabView,
      @NonNull RecyclerView rvCollection, @NonNull SearchTagView searchBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.memoButton = memoButton;
    this.tabView = tabView;
    this.rvCollection = rvCollection;
    this.searchBar = searchBar;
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
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with a null parent and no attachment, so the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view this layout's root, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Several fields differ from their ids: memoButton is btnMemo, tabView is msgTab,
      // rvCollection is rvCollection, and refreshLayout is smRefresh.
      id = R.id.btnMemo;
      AppCompatImageView memoButton = ViewBindings.findChildViewById(rootView, id);
      if (memoButton == null) {
        break missingId;
      }

      id = R.id.msgTab;
      CollectionTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      // searchBar, stateView and titleBar use ids with their own names, as does rvCollection.
      id = R.id.searchBar;
      SearchTagView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.smRefresh;
      // refreshLayout must be a SmartRefreshLayout from the scwang library. A different refresh
      // view with the id smRefresh throws ClassCastException on assignment.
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

      // The seven references are passed in constructor order. None can be null here, because every
      // null result took the break.
      return new ActivityCollectionBinding((ConstraintLayout) rootView, memoButton, tabView,
          rvCollection, searchBar, refreshLayout, stateView, titleBar);
    }
    // Suppose btnMemo, msgTab and rvCollection are present but searchBar is absent. id is then
    // searchBar, and the lookups for smRefresh, stateView and titleBar never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
