/*
 * Exposes the five views of the activity_skill_allocation layout as typed public fields. Static
 * factories either inflate the layout or attach to a view that is already inflated. Factories
 * without a component argument look up DataBindingUtil's default component and forward to the
 * overloads that take one. Those overloads call ViewDataBinding to produce the concrete binding.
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

/**
 * Holds only view references; the concrete subclass decides which inflated view goes into each
 * field.
 */
public abstract class ActivitySkillAllocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final AppCompatTextView martialArtsText;

  @NonNull
  public final AppCompatTextView propText;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The parameter order must match the order in which the subclass passes its slots. Three
   * parameters are text views of the same type, so a swap would still compile.
   */
  protected ActivitySkillAllocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dataList, AppCompatTextView martialArtsText,
      AppCompatTextView propText, AppCompatTextView submitText, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataList = dataList;
    this.martialArtsText = martialArtsText;
    this.propText = propText;
    this.submitText = submitText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySkillAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a container are not
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkillAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload; passing attachToRoot as true adds the inflated root
    // to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the ViewDataBinding built for R.layout.activity_skill_allocation to this type.
    return (ActivitySkillAllocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_skill_allocation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySkillAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySkillAllocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_skill_allocation, null, false, component);
  }

  public static ActivitySkillAllocationBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_skill_allocation. The default component is fetched and
    // passed to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkillAllocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySkillAllocationBinding) ViewDataBinding.bind(component, view, R.layout.activity_skill_allocation);
  }
}
