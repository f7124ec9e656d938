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
 * Binding of item_recycle_bubble_point_liushan.
 */
public abstract class ItemRecycleBubblePointLiushanBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonBankDetailsRecyleItemBinding bankDetails;

  protected ItemRecycleBubblePointLiushanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonBankDetailsRecyleItemBinding bankDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankDetails = bankDetails;
  }

  @NonNull
  public static ItemRecycleBubblePointLiushanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleBubblePointLiushanBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_liushan, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleBubblePointLiushanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleBubblePointLiushanBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_liushan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleBubblePointLiushanBinding bind(@NonNull View view) {
    return (ItemRecycleBubblePointLiushanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_bubble_point_liushan);
  }
}
