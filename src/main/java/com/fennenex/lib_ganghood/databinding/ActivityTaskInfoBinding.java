/*
 * Gives typed access to the views of the activity_task_info layout: a title bar, a map title text,
 * a zoomable container, a map view and a task list. The static factory methods either inflate that
 * layout or attach to a view that is already inflated. Each of them ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the concrete subclass, and
 * that subclass passes the located views into the protected constructor. The fields are final and
 * set once there, so callers read them directly after inflation.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.map.JhMapViewModify;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;
import com.fennenex.lib_ganghood.widget.zoom.ZoomLayout;

public abstract class ActivityTaskInfoBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor and never reassigned, so a reference read
   * after inflation stays valid for the life of the binding.
   */
  @NonNull
  public final JhMapViewModify mapView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView sectMapTitle;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observed fields to track, and the subclass passes zero.
   */
  protected ActivityTaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JhMapViewModify mapView, ConstraintLayout rootLayout, AppCompatTextView sectMapTitle,
      RecyclerView taskList, TitleBarView titleBar, ZoomLayout zoomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.rootLayout = rootLayout;
    this.sectMapTitle = sectMapTitle;
    this.taskList = taskList;
    this.titleBar = titleBar;
    this.zoomLayout = zoomLayout;
  }

  @NonNull
  public static ActivityTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root is returned detached and its
    // layout params are not resolved against any container.
    return inflateWithComponent(inflater,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent at once; with false, parent
    // only supplies layout params and the caller adds the view later.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Both component-taking variants resolve to the same inflateInternal call, differing only in
    // the parent and attach arguments.
    return ViewDataBinding.<ActivityTaskInfoBinding>inflateInternal(inflater, R.layout.activity_task_info, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityTaskInfoBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTaskInfoBinding>inflateInternal(inflater, R.layout.activity_task_info, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static ActivityTaskInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityTaskInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_task_info);
  }

  public static ActivityTaskInfoBinding from(@NonNull View view) {
    // Binds a view tree already inflated from activity_task_info, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
