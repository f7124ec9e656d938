/*
 * Typed holder for the activity_pharmacy_details layout: a divider view, a RecyclerView for the
 * drug list, a title text view and a title bar, each assigned once by the protected constructor.
 * The static factories either inflate that layout or bind an existing root of it. The forms
 * without a component forward DataBindingUtil's default component to the component-taking forms,
 * which call ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public abstract class ActivityPharmacyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  /**
   * Holds only the view; this class does not set an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView drugList;

  @NonNull
  public final AppCompatTextView drugTitle;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The Impl passes 0 for _localFieldCount, because this layout has no includes and no observed
   * fields.
   */
  protected ActivityPharmacyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, RecyclerView drugList,
      AppCompatTextView drugTitle, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.drugList = drugList;
    this.drugTitle = drugTitle;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPharmacyDetailsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates on its own, with no parent and no attachment.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPharmacyDetailsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPharmacyDetailsBinding>inflateInternal(inflater, R.layout.activity_pharmacy_details, null, false, component);
  }

  @NonNull
  public static ActivityPharmacyDetailsBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. When attachToParent is false, parent only informs the root's layout
    // params.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPharmacyDetailsBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPharmacyDetailsBinding>inflateInternal(inflater, R.layout.activity_pharmacy_details, parent, attachToParent, component);
  }

  /**
   * bind resolves the binding by R.layout.activity_pharmacy_details, and the result is cast to
   * this type.
   */
  public static ActivityPharmacyDetailsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPharmacyDetailsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPharmacyDetailsBinding)bind(component, view, R.layout.activity_pharmacy_details);
  }
}
