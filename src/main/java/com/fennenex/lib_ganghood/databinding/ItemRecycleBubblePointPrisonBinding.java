/*
 * Declares the typed binding for the prison bubble-point list item, which exposes no views and no
 * variables and so carries only the base class state. Instances come from inflating the
 * item_recycle_bubble_point_prison layout or from binding an existing view of it. The overloads
 * without a component fill in the default one and defer to the deprecated forms, which pass the
 * layout id to the data binding base class.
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

public abstract class ItemRecycleBubblePointPrisonBinding extends ViewDataBinding {
  protected ItemRecycleBubblePointPrisonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecycleBubblePointPrisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleBubblePointPrisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without layout params from any
    // container.
    return ViewDataBinding.<ItemRecycleBubblePointPrisonBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_prison, null, false, component);
  }

  @NonNull
  public static ItemRecycleBubblePointPrisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleBubblePointPrisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecycleBubblePointPrisonBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_prison, root, attachToRoot, component);
  }

  public static ItemRecycleBubblePointPrisonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleBubblePointPrisonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method resolves the binding for this layout id, and the cast narrows it to this
    // type.
    return (ItemRecycleBubblePointPrisonBinding)bind(component, view, R.layout.item_recycle_bubble_point_prison);
  }
}
