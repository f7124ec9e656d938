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

/**
 * Binding of dialog_select_head_layout.
 */
public abstract class DialogSelectHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTakePhoto;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvCancel;

  protected DialogSelectHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTakePhoto,
      AppCompatTextView tvSelect,
      AppCompatTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTakePhoto = tvTakePhoto;
    this.tvSelect = tvSelect;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogSelectHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogSelectHeadLayoutBinding>inflateInternal(inflater, R.layout.dialog_select_head_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSelectHeadLayoutBinding>inflateInternal(inflater, R.layout.dialog_select_head_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectHeadLayoutBinding bind(@NonNull View view) {
    return (DialogSelectHeadLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_head_layout);
  }
}
