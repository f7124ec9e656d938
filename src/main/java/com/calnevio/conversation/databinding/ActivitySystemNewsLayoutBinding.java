/*
 * Binds the system-news list screen: a SmartRefreshLayout with a ClassicsFooter, a RecyclerView of
 * records, and custom navigation and title bars. inflate expands
 * R.layout.activity_system_news_layout and hands the root to bind. bind resolves the five views in
 * a fixed order and throws a NullPointerException naming the first missing id.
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
import com.calnevio.conversation.view.components.conversation.SystemNewsNavigationBar;
import com.calnevio.conversation.view.components.conversation.SystemNewsTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public final class ActivitySystemNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other views. bind does not register it with refreshLayout; any link
   * between the two comes from the layout or the caller.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SystemNewsNavigationBar navigationBar;

  @NonNull
  public final RecyclerView recordsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up under R.id.titleBar, which resolves to the same integer that other bindings use for
   * a different view type. That works because each binding searches only within its own inflated
   * root.
   */
  @NonNull
  public final SystemNewsTitleBar titleBar;

  private ActivitySystemNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull SystemNewsNavigationBar navigationBar,
      @NonNull RecyclerView recordsList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SystemNewsTitleBar titleBar) {
    this.rootView = rootView;
    this.footer = footer;
    this.navigationBar = navigationBar;
    this.recordsList = recordsList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root rather than the parent.
    // Attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNewsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup leaves it holding the missing view's id when a break exits the
    // block. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      SystemNewsNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.recordsList;
      RecyclerView recordsList = ViewBindings.findChildViewById(rootView, id);
      if (recordsList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SystemNewsTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySystemNewsLayoutBinding((ConstraintLayout) rootView, footer, navigationBar,
          recordsList, refreshLayout, titleBar);
    }
    // Reports the missing id by its resource name, for example one ending in "id/recordsList",
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
