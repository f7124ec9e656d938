/*
 * Gives typed access to the views of the activity_pawnshop_details layout: three bindings of
 * included sub-layouts, two text views, two divider views and a title bar, each assigned once in
 * the constructor and never reassigned. Callers get an instance through the static factories,
 * which either inflate the layout or bind a view that is already inflated. The forms without a
 * component pass DataBindingUtil's default component to the component-taking forms, and those call
 * into ViewDataBinding to do the work.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public abstract class ActivityPawnshopDetailsBinding extends ViewDataBinding {
  /**
   * This is a full binding of the included layout rather than a view, so the views inside the
   * include are reached through this object.
   */
  @NonNull
  public final LayoutCommonRecycleAndTipsBinding recycleAndTipsLayout;

  @NonNull
  public final LayoutCommonCommitButtonBinding commitButtonLayout;

  @NonNull
  public final LayoutCommonPersonInformationBinding personInformationLayout;

  @NonNull
  public final AppCompatTextView pawnFunctionName;

  @NonNull
  public final AppCompatTextView pawnFunctionTips;

  @NonNull
  public final View dividingLine1;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View dividingLine2;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The Impl passes 3, one local field for each
   * include.
   */
  protected ActivityPawnshopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonRecycleAndTipsBinding recycleAndTipsLayout,
      LayoutCommonCommitButtonBinding commitButtonLayout,
      LayoutCommonPersonInformationBinding personInformationLayout,
      AppCompatTextView pawnFunctionName, AppCompatTextView pawnFunctionTips,
      View dividingLine1, TitleBarView titleBar, View dividingLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleAndTipsLayout = recycleAndTipsLayout;
    this.commitButtonLayout = commitButtonLayout;
    this.personInformationLayout = personInformationLayout;
    this.pawnFunctionName = pawnFunctionName;
    this.pawnFunctionTips = pawnFunctionTips;
    this.dividingLine1 = dividingLine1;
    this.titleBar = titleBar;
    this.dividingLine2 = dividingLine2;
  }

  @NonNull
  public static ActivityPawnshopDetailsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // attached somewhere.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPawnshopDetailsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToParent false, the layout is inflated on its own, and the
    // binding is built for R.layout.activity_pawnshop_details with the given component.
    return ViewDataBinding.<ActivityPawnshopDetailsBinding>inflateInternal(inflater, R.layout.activity_pawnshop_details, null, false, component);
  }

  @NonNull
  public static ActivityPawnshopDetailsBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component. When attachToParent is false, parent only informs the
    // root's layout params.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPawnshopDetailsBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPawnshopDetailsBinding>inflateInternal(inflater, R.layout.activity_pawnshop_details, parent, attachToParent, component);
  }

  /**
   * view should be the root of activity_pawnshop_details, because bind resolves the binding by
   * that layout id and the result is cast to this type.
   */
  public static ActivityPawnshopDetailsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPawnshopDetailsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPawnshopDetailsBinding)bind(component, view, R.layout.activity_pawnshop_details);
  }
}
