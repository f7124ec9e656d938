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
 * Binding of item_recycle_bank_function.
 */
public abstract class ItemRecycleBankFunctionBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonBankDetailsRecyleItemBinding includeItem;

  protected ItemRecycleBankFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonBankDetailsRecyleItemBinding includeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeItem = includeItem;
  }

  @NonNull
  public static ItemRecycleBankFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleBankFunctionBinding>inflateInternal(inflater, R.layout.item_recycle_bank_function, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleBankFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleBankFunctionBinding>inflateInternal(inflater, R.layout.item_recycle_bank_function, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleBankFunctionBinding bind(@NonNull View view) {
    return (ItemRecycleBankFunctionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_bank_function);
  }
}
