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
 * Binding of item_recycle_events_list.
 */
public abstract class ItemRecycleEventsListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonBankDetailsRecyleItemBinding includeItem;

  protected ItemRecycleEventsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonBankDetailsRecyleItemBinding includeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeItem = includeItem;
  }

  @NonNull
  public static ItemRecycleEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleEventsListBinding>inflateInternal(inflater, R.layout.item_recycle_events_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleEventsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleEventsListBinding>inflateInternal(inflater, R.layout.item_recycle_events_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleEventsListBinding bind(@NonNull View view) {
    return (ItemRecycleEventsListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_events_list);
  }
}
