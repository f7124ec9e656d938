package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

/**
 * Binding of activity_chat_room_ranking.
 */
public abstract class ActivityChatRoomRankingBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final AppCompatTextView moreActions;

  protected ActivityChatRoomRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      AppCompatTextView tips,
      View dividingLine,
      RecyclerView recycleList,
      AppCompatTextView moreActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tips = tips;
    this.dividingLine = dividingLine;
    this.recycleList = recycleList;
    this.moreActions = moreActions;
  }

  @NonNull
  public static ActivityChatRoomRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityChatRoomRankingBinding>inflateInternal(inflater, R.layout.activity_chat_room_ranking, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatRoomRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityChatRoomRankingBinding>inflateInternal(inflater, R.layout.activity_chat_room_ranking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatRoomRankingBinding bind(@NonNull View view) {
    return (ActivityChatRoomRankingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chat_room_ranking);
  }
}
