/*
 * Wraps the activity_see_someone_msg layout so callers get its root and four typed child views
 * without searching the tree themselves. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each child by id and builds the binding only once every lookup has
 * returned a view; otherwise it throws, naming the first id it could not find.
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

import com.calnevio.conversation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySeeSomeoneMsgBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivitySeeSomeoneMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conversationList, @NonNull ClassicsHeader header,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeSomeoneMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeSomeoneMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_see_someone_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeSomeoneMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.conversationList;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySeeSomeoneMsgBinding((ConstraintLayout) rootView, conversationList, header,
          refreshLayout, titleBar);
    }
    // Reached only through a break, so id holds the lookup that failed; if both header and
    // titleBar are absent, the message names header because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
