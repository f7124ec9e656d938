/*
 * Declares the five view handles of item_others_message_txt_layout and static entry points that
 * return a binding of this type. Each entry point either binds an existing root view or inflates
 * the layout, always through ViewDataBinding's bind or inflateInternal with this layout id and a
 * cast. The variants without a component argument pass DataBindingUtil's default component, and
 * the deprecated variants take the component as an argument.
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

public abstract class ItemOthersMessageTxtLayoutBinding extends ViewDataBinding {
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
   * The parameter order is the field order. contentTv, mStateView and timeTv are all
   * AppCompatTextView, so mixing them up compiles and only fails visibly. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemOthersMessageTxtLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentTv, MsgHeaderView headView,
      LifeTagView lifeTagView, AppCompatTextView mStateView, AppCompatTextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.headView = headView;
    this.lifeTagView = lifeTagView;
    this.mStateView = mStateView;
    this.timeTv = timeTv;
  }

  public static ItemOthersMessageTxtLayoutBinding bind(@NonNull View view) {
    // Uses the default component. The view is expected to be the root of
    // item_others_message_txt_layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOthersMessageTxtLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Which binding the library builds depends on the layout id. The cast requires that binding to
    // extend this class.
    return (ItemOthersMessageTxtLayoutBinding)bind(component, view, R.layout.item_others_message_txt_layout);
  }

  @NonNull
  public static ItemOthersMessageTxtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attach false, so the view comes back detached
    // and without parent-resolved layout params.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOthersMessageTxtLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent allows the inflater to apply the root's XML layout params. attachToRoot decides
    // whether the view is added to that parent.
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOthersMessageTxtLayoutBinding inflateAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The same layout id as the bind path keeps both routes yielding one binding type.
    return (ItemOthersMessageTxtLayoutBinding)inflateInternal(inflater, R.layout.item_others_message_txt_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOthersMessageTxtLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflateAttachWithComponent with a null parent and attachToRoot false.
    return (ItemOthersMessageTxtLayoutBinding)inflateInternal(inflater, R.layout.item_others_message_txt_layout, null, false, component);
  }
}
