/*
 * Typed holder for the activity_prison_details layout: two bindings of the same recycle-and-tips
 * layout, a commit button include, a person information include and a title bar, each assigned
 * once by the protected constructor. The static factories inflate the layout or bind an existing
 * root of it. The forms without a component delegate with the default component to the
 * component-taking forms, which call into ViewDataBinding.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public abstract class ActivityPrisonDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonRecycleAndTipsBinding recycleAndTipsLayout;

  @NonNull
  public final LayoutCommonCommitButtonBinding commitButtonLayout;

  /**
   * Has the same binding type as recycleAndTipsLayout but is a separate instance for a second
   * include of that layout. Which include fills which field is fixed by the Impl constructor.
   */
  @NonNull
  public final LayoutCommonRecycleAndTipsBinding secondRecycleAndTipsLayout;

  @NonNull
  public final LayoutCommonPersonInformationBinding personInformationLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The Impl passes 4 for _localFieldCount, one local field for each include.
   */
  protected ActivityPrisonDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonRecycleAndTipsBinding recycleAndTipsLayout,
      LayoutCommonCommitButtonBinding commitButtonLayout,
      LayoutCommonRecycleAndTipsBinding secondRecycleAndTipsLayout,
      LayoutCommonPersonInformationBinding personInformationLayout, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleAndTipsLayout = recycleAndTipsLayout;
    this.commitButtonLayout = commitButtonLayout;
    this.secondRecycleAndTipsLayout = secondRecycleAndTipsLayout;
    this.personInformationLayout = personInformationLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPrisonDetailsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPrisonDetailsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrisonDetailsBinding>inflateInternal(inflater, R.layout.activity_prison_details, null, false, component);
  }

  @NonNull
  public static ActivityPrisonDetailsBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the component-taking form with the library's default component. parent may be
    // null.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPrisonDetailsBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrisonDetailsBinding>inflateInternal(inflater, R.layout.activity_prison_details, parent, attachToParent, component);
  }

  /**
   * view should be the root of activity_prison_details, because bind resolves the binding by that
   * layout id and the result is cast to this type.
   */
  public static ActivityPrisonDetailsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPrisonDetailsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPrisonDetailsBinding)bind(component, view, R.layout.activity_prison_details);
  }
}
