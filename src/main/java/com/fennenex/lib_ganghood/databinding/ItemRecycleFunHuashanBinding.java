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
 * Binding of item_recycle_fun_huashan.
 */
public abstract class ItemRecycleFunHuashanBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonBankDetailsRecyleItemBinding bankItem;

  protected ItemRecycleFunHuashanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonBankDetailsRecyleItemBinding bankItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankItem = bankItem;
  }

  @NonNull
  public static ItemRecycleFunHuashanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleFunHuashanBinding>inflateInternal(inflater, R.layout.item_recycle_fun_huashan, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleFunHuashanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleFunHuashanBinding>inflateInternal(inflater, R.layout.item_recycle_fun_huashan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleFunHuashanBinding bind(@NonNull View view) {
    return (ItemRecycleFunHuashanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_fun_huashan);
  }
}
