/*
 * Declares the binding for an equipment operation classify item, which exposes no views of its own
 * and holds one bindable OperationEquipDialog.EquipClassify value. Factories inflate
 * item_equipment_operation_classify_layout or attach to an existing view of it. Each goes through
 * the library's inflateInternal or bind call with that layout id and casts the result to this
 * type. Callers then pass the value to setEquipClassify, which a subclass implements;
 * getEquipClassify returns the stored field.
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
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip.OperationEquipDialog;

public abstract class ItemEquipmentOperationClassifyLayoutBinding extends ViewDataBinding {
  /**
   * Written by setEquipClassify implementations and read back unchanged by getEquipClassify.
   */
  @Bindable
  protected OperationEquipDialog.EquipClassify mEquipClassify;

  /**
   * Only the root and the local field count reach the parent, because this binding keeps no view
   * fields.
   */
  protected ItemEquipmentOperationClassifyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEquipClassify(@Nullable OperationEquipDialog.EquipClassify equipClassify);

  @Nullable
  public OperationEquipDialog.EquipClassify getEquipClassify() {
    return mEquipClassify;
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemEquipmentOperationClassifyLayoutBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEquipmentOperationClassifyLayoutBinding fromViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ItemEquipmentOperationClassifyLayoutBinding)bind(bindingComponent, view, R.layout.item_equipment_operation_classify_layout);
  }

  /**
   * Inflated with no parent and not attached, so the caller must add the returned root itself.
   */
  @NonNull
  public static ItemEquipmentOperationClassifyLayoutBinding fromInflater(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A given parent supplies layout params to the root, and attachToParent decides whether the root
   * is also added to it.
   */
  @NonNull
  public static ItemEquipmentOperationClassifyLayoutBinding fromInflaterWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEquipmentOperationClassifyLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ItemEquipmentOperationClassifyLayoutBinding)inflateInternal(inflater, R.layout.item_equipment_operation_classify_layout, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEquipmentOperationClassifyLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ItemEquipmentOperationClassifyLayoutBinding)inflateInternal(inflater, R.layout.item_equipment_operation_classify_layout, null, false, bindingComponent);
  }
}
