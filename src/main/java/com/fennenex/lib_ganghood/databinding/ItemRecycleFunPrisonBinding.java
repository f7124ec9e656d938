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
 * Binding of item_recycle_fun_prison.
 */
public abstract class ItemRecycleFunPrisonBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonBankDetailsRecyleItemBinding bankDetailsLayout;

  protected ItemRecycleFunPrisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonBankDetailsRecyleItemBinding bankDetailsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankDetailsLayout = bankDetailsLayout;
  }

  @NonNull
  public static ItemRecycleFunPrisonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleFunPrisonBinding>inflateInternal(inflater, R.layout.item_recycle_fun_prison, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleFunPrisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleFunPrisonBinding>inflateInternal(inflater, R.layout.item_recycle_fun_prison, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleFunPrisonBinding bind(@NonNull View view) {
    return (ItemRecycleFunPrisonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_fun_prison);
  }
}
