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
 * Binding of layout_common_custom_titlebar.
 */
public abstract class LayoutCommonCustomTitlebarBinding extends ViewDataBinding {
  protected LayoutCommonCustomTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCommonCustomTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCommonCustomTitlebarBinding>inflateInternal(inflater, R.layout.layout_common_custom_titlebar, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonCustomTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCommonCustomTitlebarBinding>inflateInternal(inflater, R.layout.layout_common_custom_titlebar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonCustomTitlebarBinding bind(@NonNull View view) {
    return (LayoutCommonCustomTitlebarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_custom_titlebar);
  }
}
