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
 * Binding of item_recycle_fun_liushan.
 */
public abstract class ItemRecycleFunLiushanBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonBankDetailsRecyleItemBinding bankDetails;

  protected ItemRecycleFunLiushanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonBankDetailsRecyleItemBinding bankDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankDetails = bankDetails;
  }

  @NonNull
  public static ItemRecycleFunLiushanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleFunLiushanBinding>inflateInternal(inflater, R.layout.item_recycle_fun_liushan, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleFunLiushanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleFunLiushanBinding>inflateInternal(inflater, R.layout.item_recycle_fun_liushan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleFunLiushanBinding bind(@NonNull View view) {
    return (ItemRecycleFunLiushanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_fun_liushan);
  }
}
