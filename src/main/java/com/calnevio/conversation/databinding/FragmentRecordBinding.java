/*
 * Binds the fragment_record layout: a go-to-top button, a history RecyclerView, a loading view and
 * a SwipeRefreshLayout, all inside a ConstraintLayout root. inflate builds the tree and passes it
 * to bind, which finds each child by id and throws a NullPointerException naming the first missing
 * one. contentLayout is not looked up; it is the root view itself, so contentLayout and getRoot
 * return the same object.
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

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.GotoTopButton;
import com.dorlarix.basic.view.LoadingView;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GotoTopButton btnGoto;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Same instance as rootView, so any change made through it affects the layout root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GotoTopButton btnGoto, @NonNull RecyclerView historyList,
      @NonNull ConstraintLayout contentLayout, @NonNull LoadingView loadingView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnGoto = btnGoto;
    this.historyList = historyList;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets a given parent supply layout params and leaves the
    // attaching to the addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Each id is kept so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnGoto;
      GotoTopButton btnGoto = ViewBindings.findChildViewById(rootView, id);
      if (btnGoto == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by an id lookup, so it can never trigger the
      // missing-view error. A root that is not a ConstraintLayout throws a ClassCastException
      // here, before loadingView is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This is the last lookup: if only refreshLayout is absent, id is R.id.refreshLayout at the
      // break and the message names it.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentRecordBinding((ConstraintLayout) rootView, btnGoto, historyList,
          contentLayout, loadingView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
