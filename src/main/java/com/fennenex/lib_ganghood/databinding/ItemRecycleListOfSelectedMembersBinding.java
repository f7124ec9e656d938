package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of item_recycle_list_of_selected_members.
 */
public abstract class ItemRecycleListOfSelectedMembersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewHeadPortrait;

  @NonNull
  public final AppCompatTextView viewLevel;

  protected ItemRecycleListOfSelectedMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewHeadPortrait,
      AppCompatTextView viewLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHeadPortrait = viewHeadPortrait;
    this.viewLevel = viewLevel;
  }

  @NonNull
  public static ItemRecycleListOfSelectedMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleListOfSelectedMembersBinding>inflateInternal(inflater, R.layout.item_recycle_list_of_selected_members, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleListOfSelectedMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleListOfSelectedMembersBinding>inflateInternal(inflater, R.layout.item_recycle_list_of_selected_members, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleListOfSelectedMembersBinding bind(@NonNull View view) {
    return (ItemRecycleListOfSelectedMembersBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_list_of_selected_members);
  }
}
