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
 * Binding of item_recycle_online_players.
 */
public abstract class ItemRecycleOnlinePlayersBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonItemBubblePointBinding bubblePointBinding;

  protected ItemRecycleOnlinePlayersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonItemBubblePointBinding bubblePointBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubblePointBinding = bubblePointBinding;
  }

  @NonNull
  public static ItemRecycleOnlinePlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleOnlinePlayersBinding>inflateInternal(inflater, R.layout.item_recycle_online_players, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleOnlinePlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleOnlinePlayersBinding>inflateInternal(inflater, R.layout.item_recycle_online_players, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleOnlinePlayersBinding bind(@NonNull View view) {
    return (ItemRecycleOnlinePlayersBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_online_players);
  }
}
