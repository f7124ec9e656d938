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
 * Binding of item_recycle_bubble_point_bank.
 */
public abstract class ItemRecycleBubblePointBankBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonItemBubblePointBinding includeRankingItem;

  protected ItemRecycleBubblePointBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonItemBubblePointBinding includeRankingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeRankingItem = includeRankingItem;
  }

  @NonNull
  public static ItemRecycleBubblePointBankBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleBubblePointBankBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_bank, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleBubblePointBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleBubblePointBankBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_bank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleBubblePointBankBinding bind(@NonNull View view) {
    return (ItemRecycleBubblePointBankBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_bubble_point_bank);
  }
}
