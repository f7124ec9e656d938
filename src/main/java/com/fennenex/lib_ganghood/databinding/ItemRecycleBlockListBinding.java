package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.swipeViewLayout.CustomSwipeLayout;

/**
 * Binding of item_recycle_block_list.
 */
public abstract class ItemRecycleBlockListBinding extends ViewDataBinding {
  @NonNull
  public final CustomSwipeLayout swipeLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayoutCommonItemBubblePointBinding bubblePointLayout;

  protected ItemRecycleBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSwipeLayout swipeLayout,
      ConstraintLayout contentLayout,
      LayoutCommonItemBubblePointBinding bubblePointLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.contentLayout = contentLayout;
    this.bubblePointLayout = bubblePointLayout;
  }

  @NonNull
  public static ItemRecycleBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleBlockListBinding>inflateInternal(inflater, R.layout.item_recycle_block_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleBlockListBinding>inflateInternal(inflater, R.layout.item_recycle_block_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleBlockListBinding bind(@NonNull View view) {
    return (ItemRecycleBlockListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_block_list);
  }
}
