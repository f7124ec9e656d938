/*
 * Typed holder for the activity_rivers_and_lakes_friends layout: an included search layout
 * binding, a RecyclerView for the friends list and a title bar, each assigned once by the
 * protected constructor. Static factories inflate the layout or bind an existing root of it. The
 * forms without a component pass DataBindingUtil's default component on to the deprecated
 * component-taking forms, which call ViewDataBinding.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public abstract class ActivityRiversAndLakesFriendsBinding extends ViewDataBinding {
  /**
   * This is a binding of the included search layout, so its views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final LayoutCommonSearchBinding searchLayout;

  /**
   * Holds only the view; this class does not set an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected ActivityRiversAndLakesFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonSearchBinding searchLayout, RecyclerView friendsList,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.friendsList = friendsList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityRiversAndLakesFriendsBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Inflates on its own, with no parent and no attachment.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRiversAndLakesFriendsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRiversAndLakesFriendsBinding>inflateInternal(inflater, R.layout.activity_rivers_and_lakes_friends, null, false, component);
  }

  @NonNull
  public static ActivityRiversAndLakesFriendsBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component. parent may be null, and when attachToParent is false it
    // only informs the root's layout params.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRiversAndLakesFriendsBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRiversAndLakesFriendsBinding>inflateInternal(inflater, R.layout.activity_rivers_and_lakes_friends, parent, attachToParent, component);
  }

  /**
   * bind resolves the binding by R.layout.activity_rivers_and_lakes_friends, so view should be
   * that layout's root, and the result is cast to this type.
   */
  public static ActivityRiversAndLakesFriendsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRiversAndLakesFriendsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRiversAndLakesFriendsBinding)bind(component, view, R.layout.activity_rivers_and_lakes_friends);
  }
}
