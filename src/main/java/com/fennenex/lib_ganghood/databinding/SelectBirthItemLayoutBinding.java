/*
 * Binding for one item in the birth-selection list. It exposes its label text view and a bindable
 * Data value. The inflate and bind overloads create or attach to a tree from
 * R.layout.select_birth_item_layout. The short forms pass DataBindingUtil.getDefaultComponent()
 * through to the overload that takes a component. getData reads the protected field, and setData
 * is left to the concrete subclass, which is where a new value is stored and any rebind is
 * requested.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.model.Data;

public abstract class SelectBirthItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelText;

  @Bindable
  protected Data data;

  /**
   * Stores only the label view. The data value is set afterwards through setData.
   */
  protected SelectBirthItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  @NonNull
  public static SelectBirthItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectBirthItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectBirthItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's data is null until setData runs, so the label shows whatever the
    // layout gives it.
    return ViewDataBinding.<SelectBirthItemLayoutBinding>inflateInternal(inflater, R.layout.select_birth_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SelectBirthItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectBirthItemLayoutBinding>inflateInternal(inflater, R.layout.select_birth_item_layout, null, false, component);
  }

  public static SelectBirthItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectBirthItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's tree came from select_birth_item_layout.
    return (SelectBirthItemLayoutBinding)bind(component, view, R.layout.select_birth_item_layout);
  }

  /**
   * Gets the data that is currently bound to this variable.
   */
  @Nullable
  public Data getData() {
    // Returns the stored reference as it is, and returns null before any setData call.
    return data;
  }

  /**
   * Sets the data to bind to this variable.
   */
  public abstract void setData(@Nullable Data data);
}
