/*
 * Declares the five view handles of item_myself_message_txt_layout and static ways to get a
 * binding for it, either from an existing view or by inflating the layout. Every entry point ends
 * in ViewDataBinding's bind or inflateInternal with this layout id, and the result is cast to this
 * type. The non-deprecated variants supply DataBindingUtil's default component, and the
 * component-taking variants let a caller pass its own.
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

public abstract class ItemMyselfMessageTxtLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final MsgHeaderView headView;

  @NonNull
  public final LifeTagView lifeTagView;

  @NonNull
  public final AppCompatTextView mStateView;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * _localFieldCount goes straight to ViewDataBinding. contentTv, mStateView and timeTv share one
   * type, so a caller that mixes up their order still compiles but fills the wrong fields.
   */
  protected ItemMyselfMessageTxtLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentTv, MsgHeaderView headView, LifeTagView lifeTagView,
      AppCompatTextView mStateView, AppCompatTextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.headView = headView;
    this.lifeTagView = lifeTagView;
    this.mStateView = mStateView;
    this.timeTv = timeTv;
  }

  public static ItemMyselfMessageTxtLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component. The view is expected to be the root of
    // item_myself_message_txt_layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyselfMessageTxtLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library creates for the view. The cast relies on
    // that binding being a subclass of this type.
    return (ItemMyselfMessageTxtLayoutBinding)bind(component, view, R.layout.item_myself_message_txt_layout);
  }

  @NonNull
  public static ItemMyselfMessageTxtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflateWithComponent, which inflates with no parent and no attach, so the XML
    // layout params of the root are not resolved against any parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyselfMessageTxtLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets the inflater apply the root's layout params. attachToRoot decides
    // whether the new view is also added to that parent.
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyselfMessageTxtLayoutBinding inflateAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The same layout id as in bindWithComponent keeps the inflated and bound paths producing the
    // same binding type.
    return (ItemMyselfMessageTxtLayoutBinding)inflateInternal(inflater, R.layout.item_myself_message_txt_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyselfMessageTxtLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflateAttachWithComponent with a null parent and attachToRoot false.
    return (ItemMyselfMessageTxtLayoutBinding)inflateInternal(inflater, R.layout.item_myself_message_txt_layout, null, false, component);
  }
}
