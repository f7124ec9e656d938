/*
 * Declares the typed binding for the skill allocation item layout, with four public views set once
 * by the constructor. The static bind and inflate overloads supply DataBindingUtil's default
 * component when none is given. Each one ends in a library call with this layout's resource id and
 * casts the result to this type.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.SquareImageView;

public abstract class ItemRecycleSkillAllocationBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Check box resolved by its view_checkbox id into slot 4.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Square image from slot 1, found by tag rather than by id.
   */
  @NonNull
  public final SquareImageView image;

  /**
   * Cost text resolved by its view_tv_cost id into slot 3.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView costText;

  /**
   * Name text resolved by its view_tv_name id into slot 2.
   */
  @NonNull
  public final AppCompatTextView nameText;

  /**
   * The parameter order is not slot order: the subclass passes slots 4, 1, 3 and 2 for checkBox,
   * image, costText and nameText.
   */
  protected ItemRecycleSkillAllocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, SquareImageView image,
      AppCompatTextView costText, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.image = image;
    this.costText = costText;
    this.nameText = nameText;
  }

  public static ItemRecycleSkillAllocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRecycleSkillAllocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_recycle_skill_allocation.
    return (ItemRecycleSkillAllocationBinding) bind(component, view, R.layout.item_recycle_skill_allocation);
  }

  @NonNull
  public static ItemRecycleSkillAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleSkillAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot false the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemRecycleSkillAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecycleSkillAllocationBinding) inflateInternal(inflater, R.layout.item_recycle_skill_allocation, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemRecycleSkillAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given a parent's layout parameters.
    return (ItemRecycleSkillAllocationBinding) inflateInternal(inflater, R.layout.item_recycle_skill_allocation, null, false, component);
  }
}
