/*
 * Binds a row of item_my_info_tools_list_layout that displays a UserInfoStateModel. It exposes no
 * view fields: the implementation keeps its two text views private and fills them from the model,
 * so callers change the row only through setStateModel or setVariable. The static factories
 * inflate the layout, or bind an existing view, through ViewDataBinding with this layout id.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.dialog.model.UserInfoStateModel;

/**
 * 我的面板的item
 */
public abstract class ItemMyInfoToolsListLayoutBinding extends ViewDataBinding {
  /**
   * The layout refers to this as the variable item, and setVariable accepts it only under
   * BR.item, the variable BaseAdapter sets.
   */
  @Bindable
  protected UserInfoStateModel stateModel;

  protected ItemMyInfoToolsListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted. The next binding pass then sets both text views to null.
   */
  public abstract void setStateModel(@Nullable UserInfoStateModel stateModel);

  @Nullable
  public UserInfoStateModel getStateModel() {
    return stateModel;
  }

  @NonNull
  public static ItemMyInfoToolsListLayoutBinding inflateItem(@NonNull LayoutInflater inflater) {
    return inflateItem(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyInfoToolsListLayoutBinding inflateItem(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ItemMyInfoToolsListLayoutBinding>inflateInternal(inflater, R.layout.item_my_info_tools_list_layout, null, false, component
    );
  }

  @NonNull
  public static ItemMyInfoToolsListLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateItemInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyInfoToolsListLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyInfoToolsListLayoutBinding>inflateInternal(inflater, R.layout.item_my_info_tools_list_layout, root, attachToRoot, component
    );
  }

  /**
   * Use this for a view that was already inflated from item_my_info_tools_list_layout.
   */
  public static ItemMyInfoToolsListLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyInfoToolsListLayoutBinding bindView(@NonNull View view,
        @Nullable Object component) {
    return (ItemMyInfoToolsListLayoutBinding) bind(component, view, R.layout.item_my_info_tools_list_layout);
  }
}
