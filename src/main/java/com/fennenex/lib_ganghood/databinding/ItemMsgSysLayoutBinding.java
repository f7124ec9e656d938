/*
 * Wraps the item_msg_sys_layout layout as a binding that exposes its one text view, msgTv. It also
 * provides static factories that either inflate the layout or attach to a view already inflated
 * from it. Each short overload adds DataBindingUtil's default component and forwards to its
 * deprecated twin. The twin passes R.layout.item_msg_sys_layout to ViewDataBinding, which returns
 * an ItemMsgSysLayoutBindingImpl that has located msgTv in the view tree.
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

public abstract class ItemMsgSysLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView msgTv;

  protected ItemMsgSysLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView msgTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgTv = msgTv;
  }

  @NonNull
  public static ItemMsgSysLayoutBinding inflateItem(@NonNull LayoutInflater inflater) {
    return inflateItem(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgSysLayoutBinding inflateItem(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ItemMsgSysLayoutBinding>inflateInternal(inflater, R.layout.item_msg_sys_layout, null, false, component
    );
  }

  @NonNull
  public static ItemMsgSysLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateItemInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgSysLayoutBinding inflateItemInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgSysLayoutBinding>inflateInternal(inflater, R.layout.item_msg_sys_layout, root, attachToRoot, component
    );
  }

  /**
   * For a view that was already inflated from item_msg_sys_layout. The result of bind is cast to
   * this type.
   */
  public static ItemMsgSysLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSysLayoutBinding bindView(@NonNull View view,
        @Nullable Object component) {
    return (ItemMsgSysLayoutBinding) bind(component, view, R.layout.item_msg_sys_layout);
  }
}
