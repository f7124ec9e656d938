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
 * Binding of item_recycle_member_list.
 */
public abstract class ItemRecycleMemberListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonItemBubblePointBinding bubblePointBinding;

  protected ItemRecycleMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonItemBubblePointBinding bubblePointBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubblePointBinding = bubblePointBinding;
  }

  @NonNull
  public static ItemRecycleMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleMemberListBinding>inflateInternal(inflater, R.layout.item_recycle_member_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleMemberListBinding>inflateInternal(inflater, R.layout.item_recycle_member_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleMemberListBinding bind(@NonNull View view) {
    return (ItemRecycleMemberListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_member_list);
  }
}
