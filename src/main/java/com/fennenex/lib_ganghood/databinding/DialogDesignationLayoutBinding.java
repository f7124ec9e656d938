/*
 * Declares the typed handle for the dialog_designation_layout layout, which exposes a single
 * RecyclerView and no bindable variables, so callers fill the list through its adapter. Instances
 * come from the static inflate and bind factories, each of which ends in the library's
 * inflateInternal or bind with this layout id.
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

public abstract class DialogDesignationLayoutBinding extends ViewDataBinding {
  /**
   * The binding sets no data on this list, so any adapter must be attached by the caller.
   */
  @NonNull
  public final RecyclerView list;

  protected DialogDesignationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Inflates detached with no parent; the view must be added to a container before it is shown.
   */
  @NonNull
  public static DialogDesignationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDesignationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDesignationLayoutBinding>inflateInternal(inflater, R.layout.dialog_designation_layout, null, false, component);
  }

  /**
   * Supplying root lets the root element's layout params be resolved; attachToRoot decides whether
   * the view is also added.
   */
  @NonNull
  public static DialogDesignationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDesignationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDesignationLayoutBinding>inflateInternal(inflater, R.layout.dialog_designation_layout, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating another.
   */
  public static DialogDesignationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDesignationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDesignationLayoutBinding)bind(component, view, R.layout.dialog_designation_layout);
  }
}
