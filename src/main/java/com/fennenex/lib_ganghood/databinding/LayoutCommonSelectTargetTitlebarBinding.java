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
 * Binding of layout_common_select_target_titlebar.
 */
public abstract class LayoutCommonSelectTargetTitlebarBinding extends ViewDataBinding {
  protected LayoutCommonSelectTargetTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCommonSelectTargetTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCommonSelectTargetTitlebarBinding>inflateInternal(inflater, R.layout.layout_common_select_target_titlebar, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonSelectTargetTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCommonSelectTargetTitlebarBinding>inflateInternal(inflater, R.layout.layout_common_select_target_titlebar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonSelectTargetTitlebarBinding bind(@NonNull View view) {
    return (LayoutCommonSelectTargetTitlebarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_select_target_titlebar);
  }
}
