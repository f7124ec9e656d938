/*
 * Wraps item_myinfo_equip_layout as a binding with four public views: two text views, an image
 * view and a GHQualityView. The layout declares no variables, so callers set these views from
 * code. Static factories inflate the layout or bind an existing view, forwarding DataBindingUtil's
 * default component and this layout id to ViewDataBinding.
 */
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
import com.fennenex.lib_ganghood.widget.GHQualityView;

public abstract class ItemMyinfoEquipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView equipNameTv;

  @NonNull
  public final GHQualityView qualityView;

  @NonNull
  public final AppCompatImageView menuRedIv;

  @NonNull
  public final AppCompatTextView titleTv;

  protected ItemMyinfoEquipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView equipNameTv, GHQualityView qualityView,
      AppCompatImageView menuRedIv, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipNameTv = equipNameTv;
    this.qualityView = qualityView;
    this.menuRedIv = menuRedIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemMyinfoEquipLayoutBinding inflateItem(@NonNull LayoutInflater inflater) {
    return inflateItem(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyinfoEquipLayoutBinding inflateItem(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ItemMyinfoEquipLayoutBinding>inflateInternal(inflater, R.layout.item_myinfo_equip_layout, null, false, component
    );
  }

  @NonNull
  public static ItemMyinfoEquipLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateItemInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyinfoEquipLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyinfoEquipLayoutBinding>inflateInternal(inflater, R.layout.item_myinfo_equip_layout, root, attachToRoot, component
    );
  }

  /**
   * For a view already inflated from item_myinfo_equip_layout; the result of bind is cast to this
   * type.
   */
  public static ItemMyinfoEquipLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyinfoEquipLayoutBinding bindView(@NonNull View view,
        @Nullable Object component) {
    return (ItemMyinfoEquipLayoutBinding) bind(component, view, R.layout.item_myinfo_equip_layout);
  }
}
