/*
 * Typed handle to the dialog_backpack_layout views: two RecyclerViews, two image views, a text
 * view and a plain View. The static methods inflate the layout, under a parent or not, or bind a
 * view that is already inflated, through ViewDataBinding. The subclass created there fills the six
 * final fields through the protected constructor. Callers read the fields directly after
 * inflation; no variables are declared here.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;

public abstract class DialogBackpackLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; nothing here attaches an adapter or layout manager, so the caller
   * does that after inflation.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View emptyView;

  /**
   * Views are passed by position, so swapping two parameters of the same type, such as firstList
   * and secondList or firstIcon and secondIcon, would cross them without any error.
   */
  protected DialogBackpackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstList, RecyclerView secondList, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatTextView titleText, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.emptyView = emptyView;
  }

  @NonNull
  public static DialogBackpackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment.
    return inflateWithComponent(inflater,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBackpackLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; with attachToParent true the root is also added to it
    // immediately.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBackpackLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogBackpackLayoutBinding>inflateInternal(inflater, R.layout.dialog_backpack_layout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogBackpackLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogBackpackLayoutBinding>inflateInternal(inflater, R.layout.dialog_backpack_layout, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static DialogBackpackLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind for a view inflated from dialog_backpack_layout.
    return (DialogBackpackLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_backpack_layout);
  }

  public static DialogBackpackLayoutBinding from(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
