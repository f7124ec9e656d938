/*
 * Binds the activity_record_time_search layout, whose root is a ConstraintLayout, to six typed
 * final fields. These are a reset button, a top ConstraintLayout, a RecyclerView, a search bar, a
 * state view and a time label. inflate builds the tree and hands the root to bind, which can also
 * wrap an existing tree. bind checks the six ids in field order and throws at the first missing
 * one, so only that id appears in the error. getRoot returns the root for display.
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
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;

public final class ActivityRecordTimeSearchBinding implements ViewBinding {
  /**
   * Private, reachable through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SearchTitleBar searchBar;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so only bind builds instances, and only after each of the six views has been found.
   */
  private ActivityRecordTimeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnReset, @NonNull ConstraintLayout clTop,
      @NonNull RecyclerView rvRecord, @NonNull SearchTitleBar searchBar,
      @NonNull StateView stateView, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.clTop = clTop;
    this.rvRecord = rvRecord;
    this.searchBar = searchBar;
    this.stateView = stateView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordTimeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordTimeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. addView below attaches the
    // root when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_time_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordTimeSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is named in the error.
    int id;
    missingId: {
      id = R.id.btnReset;
      // The lookup covers the descendants of rootView only, and null means no descendant has the
      // id.
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.clTop;
      // A nested ConstraintLayout found like the leaf views. A different view class under this id
      // fails with a cast error, not the missing-view error.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchTitleBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other type throws ClassCastException.
      return new ActivityRecordTimeSearchBinding((ConstraintLayout) rootView, btnReset, clTop,
          rvRecord, searchBar, stateView, tvTime);
    }
    // Only a break reaches this point, so id is the failed lookup, for example R.id.tvTime when
    // only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
