package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

/**
 * Binding of activity_chat_room_rewards.
 */
public abstract class ActivityChatRoomRewardsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LayoutCommonRecycleAndTipsBinding commonRecycleAndTips;

  protected ActivityChatRoomRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      LayoutCommonRecycleAndTipsBinding commonRecycleAndTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.commonRecycleAndTips = commonRecycleAndTips;
  }

  @NonNull
  public static ActivityChatRoomRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityChatRoomRewardsBinding>inflateInternal(inflater, R.layout.activity_chat_room_rewards, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatRoomRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityChatRoomRewardsBinding>inflateInternal(inflater, R.layout.activity_chat_room_rewards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatRoomRewardsBinding bind(@NonNull View view) {
    return (ActivityChatRoomRewardsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chat_room_rewards);
  }
}
