/*
 * Gives typed access to the views of the activity_group_list layout, so callers use fields instead
 * of repeated lookups. Both inflate methods build the tree and pass its root to bind. bind finds
 * each required child by id and throws at the first one that is absent. bind also works on a root
 * inflated elsewhere, provided it is a ConstraintLayout holding all six ids.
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

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupListBinding implements ViewBinding {
  /**
   * Root of the tree; it is private and read through getRoot, and like every field it is final, so
   * a binding never mixes views from two trees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id delete, not deleteButton, so a layout change must keep that id.
   */
  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final SearchTagView searchView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final ConstraintLayout viewBgBottom;

  private ActivityGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deleteButton, @NonNull RecyclerView rvGroupList,
      @NonNull SearchTagView searchView, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar, @NonNull ConstraintLayout viewBgBottom) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.rvGroupList = rvGroupList;
    this.searchView = searchView;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.viewBgBottom = viewBgBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with attachToParent true
   * throws at addView.
   */
  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout parameters.
    // Attaching is done explicitly afterwards, so bind always gets the new root; inflating with
    // attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left at the first null lookup, so id names the earliest absent view in
    // this order and later views go unchecked.
    missingId: {
      id = R.id.delete;
      AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.rvGroupList;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchTagView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      id = R.id.viewBgBottom;
      ConstraintLayout viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGroupListBinding((ConstraintLayout) rootView, deleteButton, rvGroupList,
          searchView, stateView, titleBar, viewBgBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
