/*
 * Exposes a description text view and a RecyclerView from dialog_equipment_list_layout as final
 * fields, plus factories that create the binding by inflation or from an existing view. Overloads
 * without a component use DataBindingUtil's default one. The deprecated overloads take the
 * component explicitly and call ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class DialogEquipmentListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView describeTv;

  @NonNull
  public final RecyclerView equipmentList;

  /**
   * Both views come from the subclass's slot lookup and are stored once. There are no bindable
   * variables, so these fields plus the factories make up the whole interface.
   */
  protected DialogEquipmentListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView describeTv, RecyclerView equipmentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeTv = describeTv;
    this.equipmentList = equipmentList;
  }

  @NonNull
  public static DialogEquipmentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEquipmentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root still
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEquipmentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEquipmentListLayoutBinding>inflateInternal(inflater, R.layout.dialog_equipment_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEquipmentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<DialogEquipmentListLayoutBinding>inflateInternal(inflater, R.layout.dialog_equipment_list_layout, null, false, component);
  }

  public static DialogEquipmentListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEquipmentListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the result being a binding for dialog_equipment_list_layout, the layout
    // id passed to bind.
    return (DialogEquipmentListLayoutBinding)bind(component, view, R.layout.dialog_equipment_list_layout);
  }
}
