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
import com.fennenex.lib_ganghood.widget.SelectNumberView;

/**
 * Binding of dialog_use_layout.
 */
public abstract class DialogUseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView willUseTv;

  @NonNull
  public final SelectNumberView selectNumberView;

  protected DialogUseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvName,
      AppCompatTextView tvInfo,
      AppCompatTextView willUseTv,
      SelectNumberView selectNumberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvInfo = tvInfo;
    this.willUseTv = willUseTv;
    this.selectNumberView = selectNumberView;
  }

  @NonNull
  public static DialogUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogUseLayoutBinding>inflateInternal(inflater, R.layout.dialog_use_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogUseLayoutBinding>inflateInternal(inflater, R.layout.dialog_use_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUseLayoutBinding bind(@NonNull View view) {
    return (DialogUseLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_use_layout);
  }
}
