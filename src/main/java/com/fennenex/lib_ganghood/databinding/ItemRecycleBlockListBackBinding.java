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
 * Binding of item_recycle_block_list_back.
 */
public abstract class ItemRecycleBlockListBackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView removeText;

  protected ItemRecycleBlockListBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView removeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeText = removeText;
  }

  @NonNull
  public static ItemRecycleBlockListBackBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleBlockListBackBinding>inflateInternal(inflater, R.layout.item_recycle_block_list_back, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleBlockListBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleBlockListBackBinding>inflateInternal(inflater, R.layout.item_recycle_block_list_back, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleBlockListBackBinding bind(@NonNull View view) {
    return (ItemRecycleBlockListBackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_block_list_back);
  }
}
