/*
 * A typed binding for the activity_attack_allocation layout that exposes its title bar, list and
 * submit text view as non-null fields. Every inflate overload and both bind forms end in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The shorter forms fill in
 * DataBindingUtil's default component when the caller gives none. A concrete subclass supplies the
 * field values through the protected constructor.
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

public abstract class ActivityAttackAllocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final TitleBarView viewTitleBar;

  protected ActivityAttackAllocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dataList, AppCompatTextView tvSubmit,
      TitleBarView viewTitleBar) {
    // _localFieldCount is the number of observed fields the subclass tracks. The views arrive
    // already found in the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataList = dataList;
    this.tvSubmit = tvSubmit;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityAttackAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAttackAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttackAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. When root is given without
    // attaching, it still supplies layout params.
    return ViewDataBinding.<ActivityAttackAllocationBinding>inflateInternal(inflater, R.layout.activity_attack_allocation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAttackAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated tree gets no parent layout params and is not attached anywhere.
    return ViewDataBinding.<ActivityAttackAllocationBinding>inflateInternal(inflater, R.layout.activity_attack_allocation, null, false, component);
  }

  public static ActivityAttackAllocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttackAllocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is this type only when the view is the root of an activity_attack_allocation
    // tree, since bind looks up the binding by that layout id.
    return (ActivityAttackAllocationBinding)bind(component, view, R.layout.activity_attack_allocation);
  }
}
