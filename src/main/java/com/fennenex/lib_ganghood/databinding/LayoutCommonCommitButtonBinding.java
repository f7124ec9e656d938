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
 * Binding of layout_common_commit_button.
 */
public abstract class LayoutCommonCommitButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView button;

  protected LayoutCommonCommitButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static LayoutCommonCommitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCommonCommitButtonBinding>inflateInternal(inflater, R.layout.layout_common_commit_button, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonCommitButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCommonCommitButtonBinding>inflateInternal(inflater, R.layout.layout_common_commit_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonCommitButtonBinding bind(@NonNull View view) {
    return (LayoutCommonCommitButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_commit_button);
  }
}
