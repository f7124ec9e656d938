/*
 * Wraps item_myself_hurt_layout as a binding whose views, including the custom MsgHeaderView and
 * LifeTagView, are public final fields set once in the constructor. The static factories inflate
 * the layout or bind an existing view. Each shorter overload adds DataBindingUtil's default
 * component and forwards to the deprecated overload, which hands R.layout.item_myself_hurt_layout
 * to ViewDataBinding.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.LifeTagView;
import com.fennenex.lib_ganghood.widget.MsgHeaderView;

/**
 * Binding for item_myself_hurt_layout. It exposes five views: titleTv, headerView, lifeTagView,
 * mStateView and timeTv. No data variables are declared, so callers fill them from code.
 */
public abstract class ItemMyselfHurtLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final MsgHeaderView headerView;

  @NonNull
  public final LifeTagView lifeTagView;

  @NonNull
  public final AppCompatTextView mStateView;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * The subclass must pass the views in parameter order. Three of them are AppCompatTextView, so
   * swapping titleTv, mStateView and timeTv would still compile but would fill the wrong fields.
   */
  protected ItemMyselfHurtLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleTv, MsgHeaderView headerView,
      LifeTagView lifeTagView, AppCompatTextView mStateView, AppCompatTextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.headerView = headerView;
    this.lifeTagView = lifeTagView;
    this.mStateView = mStateView;
    this.timeTv = timeTv;
  }

  @NonNull
  public static ItemMyselfHurtLayoutBinding inflateItem(@NonNull LayoutInflater inflater) {
    return inflateItem(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyselfHurtLayoutBinding inflateItem(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ItemMyselfHurtLayoutBinding>inflateInternal(inflater, R.layout.item_myself_hurt_layout, null, false, component
    );
  }

  @NonNull
  public static ItemMyselfHurtLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateItemInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyselfHurtLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyselfHurtLayoutBinding>inflateInternal(inflater, R.layout.item_myself_hurt_layout, root, attachToRoot, component
    );
  }

  /**
   * For a view already inflated from item_myself_hurt_layout.
   */
  public static ItemMyselfHurtLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyselfHurtLayoutBinding bindView(@NonNull View view,
        @Nullable Object component) {
    // The result of bind is cast to this type; the view is expected to come from this layout.
    return (ItemMyselfHurtLayoutBinding) bind(component, view, R.layout.item_myself_hurt_layout);
  }
}
