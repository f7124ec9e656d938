/*
 * Gives typed access to the nine views of the activity_group_members layout: contacts bar, two
 * frames, refresh layout, list, search, state view, tip and title bar. inflate creates the tree
 * from the layout and hands the root to bind. bind looks up every view by id in a fixed order and
 * either returns a binding with all nine set or throws naming the first absent id. Because each
 * field is final and non-null once built, code holding the binding can use any view without null
 * checks.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.view.bar.ContactsBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.tipview.TipView;

public final class ActivityGroupMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactsBar contactBar;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flTop;

  /**
   * Refresh container from SmartRefreshLayout; groupList below is a separate lookup, so both ids
   * must be present even if one sits inside the other.
   */
  @NonNull
  public final SmartRefreshLayout groupMemSrf;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final SearchTagView searchView;

  @NonNull
  public final StateView stateView;

  /**
   * A TipView bound from tipTop; flTop is a separate FrameLayout and is looked up on its own.
   */
  @NonNull
  public final TipView tipTop;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityGroupMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactsBar contactBar, @NonNull FrameLayout flContent, @NonNull FrameLayout flTop,
      @NonNull SmartRefreshLayout groupMemSrf, @NonNull RecyclerView groupList,
      @NonNull SearchTagView searchView, @NonNull StateView stateView, @NonNull TipView tipTop,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.contactBar = contactBar;
    this.flContent = flContent;
    this.flTop = flTop;
    this.groupMemSrf = groupMemSrf;
    this.groupList = groupList;
    this.searchView = searchView;
    this.stateView = stateView;
    this.tipTop = tipTop;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent, if any, is used only for layout parameters; with true it
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own root, which bind
    // expects; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early skips the remaining lookups. For example, if flTop is absent, id
    // holds R.id.flTop and groupMemSrf through titleBar are never searched.
    missingId: {
      id = R.id.contactBar;
      ContactsBar contactBar = ViewBindings.findChildViewById(rootView, id);
      if (contactBar == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.groupMemSrf;
      SmartRefreshLayout groupMemSrf = ViewBindings.findChildViewById(rootView, id);
      if (groupMemSrf == null) {
        break missingId;
      }

      id = R.id.groupList;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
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

      id = R.id.tipTop;
      TipView tipTop = ViewBindings.findChildViewById(rootView, id);
      if (tipTop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Constructor argument order must match the parameter order, since several parameters share
      // a type (two FrameLayouts) and a swap would still compile.
      return new ActivityGroupMembersBinding((ConstraintLayout) rootView, contactBar, flContent,
          flTop, groupMemSrf, groupList, searchView, stateView, tipTop, titleBar);
    }
    // Builds the message from the id left by the failed lookup, giving its full resource name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
