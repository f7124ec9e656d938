package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of dialog_web_layout.
 */
public abstract class DialogWebLayoutBinding extends ViewDataBinding {
  protected DialogWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogWebLayoutBinding>inflateInternal(inflater, R.layout.dialog_web_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogWebLayoutBinding>inflateInternal(inflater, R.layout.dialog_web_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWebLayoutBinding bind(@NonNull View view) {
    return (DialogWebLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_web_layout);
  }
}
