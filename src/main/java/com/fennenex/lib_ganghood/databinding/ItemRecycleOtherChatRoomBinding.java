package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.model.Data;

/**
 * Binding of item_recycle_other_chat_room.
 */
public abstract class ItemRecycleOtherChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @Bindable
  protected Data mItem;

  protected ItemRecycleOtherChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setItem(@Nullable Data item);

  @NonNull
  public static ItemRecycleOtherChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleOtherChatRoomBinding>inflateInternal(inflater, R.layout.item_recycle_other_chat_room, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleOtherChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleOtherChatRoomBinding>inflateInternal(inflater, R.layout.item_recycle_other_chat_room, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleOtherChatRoomBinding bind(@NonNull View view) {
    return (ItemRecycleOtherChatRoomBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_other_chat_room);
  }
}
