/*
 * Binding for the app_item_null layout, carrying three bindable variables (item, position and
 * adapter) but no view fields. Subclasses implement the setters, while the getters here read the
 * protected fields directly. A getter therefore returns whatever the last setter stored, or null
 * and 0 before any call. The static methods inflate or bind the layout through ViewDataBinding,
 * using the default component unless one is given.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.adapter.BaseAdapter;

public abstract class AppItemNullBinding extends ViewDataBinding {
  /**
   * Typed Object, so an item of any type can be stored; the getter returns it uncast.
   */
  @Bindable
  protected Object mItem;

  /**
   * Stays 0 until setPosition is called, so an unset binding reads the same as position 0.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected BaseAdapter mAdapter;

  protected AppItemNullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  /**
   * Takes a primitive int; the subclass's setVariable unboxes an Integer to call it.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setAdapter(@Nullable BaseAdapter adapter);

  @Nullable
  public BaseAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static AppItemNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppItemNullBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppItemNullBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and unattached; use inflateWithParent so row layout params resolve
    // against the list.
    return ViewDataBinding.<AppItemNullBinding>inflateInternal(inflater, R.layout.app_item_null, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppItemNullBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppItemNullBinding>inflateInternal(inflater, R.layout.app_item_null, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static AppItemNullBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind to this type for a view inflated from
    // app_item_null.
    return (AppItemNullBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_item_null);
  }

  public static AppItemNullBinding from(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
