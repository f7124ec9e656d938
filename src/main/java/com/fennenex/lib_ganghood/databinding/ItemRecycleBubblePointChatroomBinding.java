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
 * Binding of item_recycle_bubble_point_chatroom.
 */
public abstract class ItemRecycleBubblePointChatroomBinding extends ViewDataBinding {
  protected ItemRecycleBubblePointChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecycleBubblePointChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleBubblePointChatroomBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_chatroom, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleBubblePointChatroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleBubblePointChatroomBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_chatroom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleBubblePointChatroomBinding bind(@NonNull View view) {
    return (ItemRecycleBubblePointChatroomBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_bubble_point_chatroom);
  }
}
