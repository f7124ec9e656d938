package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Binding of dialog_equipment_make_select_layout.
 */
public abstract class DialogEquipmentMakeSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvNameTitle;

  @NonNull
  public final WheelView viewPickerOptionWheel;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSubmit;

  protected DialogEquipmentMakeSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvNameTitle,
      WheelView viewPickerOptionWheel,
      AppCompatTextView tvCancel,
      AppCompatTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNameTitle = tvNameTitle;
    this.viewPickerOptionWheel = viewPickerOptionWheel;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogEquipmentMakeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogEquipmentMakeSelectLayoutBinding>inflateInternal(inflater, R.layout.dialog_equipment_make_select_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEquipmentMakeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogEquipmentMakeSelectLayoutBinding>inflateInternal(inflater, R.layout.dialog_equipment_make_select_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEquipmentMakeSelectLayoutBinding bind(@NonNull View view) {
    return (DialogEquipmentMakeSelectLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_equipment_make_select_layout);
  }
}
