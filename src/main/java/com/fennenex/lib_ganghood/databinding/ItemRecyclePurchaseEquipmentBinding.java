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
 * Binding of item_recycle_purchase_equipment.
 */
public abstract class ItemRecyclePurchaseEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final ItemRecycleBlacksmithShopBubbleRankingBinding layoutInclude;

  protected ItemRecyclePurchaseEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemRecycleBlacksmithShopBubbleRankingBinding layoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInclude = layoutInclude;
  }

  @NonNull
  public static ItemRecyclePurchaseEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecyclePurchaseEquipmentBinding>inflateInternal(inflater, R.layout.item_recycle_purchase_equipment, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecyclePurchaseEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecyclePurchaseEquipmentBinding>inflateInternal(inflater, R.layout.item_recycle_purchase_equipment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecyclePurchaseEquipmentBinding bind(@NonNull View view) {
    return (ItemRecyclePurchaseEquipmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_purchase_equipment);
  }
}
