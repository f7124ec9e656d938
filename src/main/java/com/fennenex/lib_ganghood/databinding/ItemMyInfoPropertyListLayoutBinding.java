/*
 * Binds a row of item_my_info_property_list_layout, a title text and a value text filled from a
 * UserInfoPropertyModel. The model sits in the protected propertyModel field, and setPropertyModel
 * is implemented by the concrete class. That implementation stores the model, marks it dirty and
 * schedules a pass that copies the model's name and value into titleTv and valueTv. The static
 * factories inflate the layout or bind an existing view through ViewDataBinding, using the default
 * component unless one is passed.
 */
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
import com.fennenex.lib_ganghood.ui.dialog.model.UserInfoPropertyModel;

/**
 * 个人属性面板的item
 */
public abstract class ItemMyInfoPropertyListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView valueTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The layout refers to this as the variable item. setVariable and notifyPropertyChanged use
   * BR.item (the variable BaseAdapter sets), not a propertyModel id.
   */
  @Bindable
  protected UserInfoPropertyModel propertyModel;

  protected ItemMyInfoPropertyListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView valueTv, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueTv = valueTv;
    this.titleTv = titleTv;
  }

  /**
   * Null is accepted. The next binding pass then sets both text views to null.
   */
  public abstract void setPropertyModel(@Nullable UserInfoPropertyModel propertyModel);

  @Nullable
  public UserInfoPropertyModel getPropertyModel() {
    return propertyModel;
  }

  @NonNull
  public static ItemMyInfoPropertyListLayoutBinding inflateItem(@NonNull LayoutInflater inflater) {
    return inflateItem(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyInfoPropertyListLayoutBinding inflateItem(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ItemMyInfoPropertyListLayoutBinding>inflateInternal(inflater, R.layout.item_my_info_property_list_layout, null, false, component
    );
  }

  @NonNull
  public static ItemMyInfoPropertyListLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateItemInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyInfoPropertyListLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyInfoPropertyListLayoutBinding>inflateInternal(inflater, R.layout.item_my_info_property_list_layout, root, attachToRoot, component
    );
  }

  public static ItemMyInfoPropertyListLayoutBinding bindView(@NonNull View view) {
    // Use this when the row view was inflated elsewhere from item_my_info_property_list_layout.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyInfoPropertyListLayoutBinding bindView(@NonNull View view,
        @Nullable Object component) {
    return (ItemMyInfoPropertyListLayoutBinding) bind(component, view, R.layout.item_my_info_property_list_layout);
  }
}
