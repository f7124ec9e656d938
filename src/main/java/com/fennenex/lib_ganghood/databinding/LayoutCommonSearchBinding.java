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
 * Binding of layout_common_search.
 */
public abstract class LayoutCommonSearchBinding extends ViewDataBinding {
  protected LayoutCommonSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCommonSearchBinding>inflateInternal(inflater, R.layout.layout_common_search, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCommonSearchBinding>inflateInternal(inflater, R.layout.layout_common_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonSearchBinding bind(@NonNull View view) {
    return (LayoutCommonSearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_search);
  }
}
