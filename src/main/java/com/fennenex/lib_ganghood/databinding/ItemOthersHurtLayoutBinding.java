/*
 * Declares the five view handles of item_others_hurt_layout and static ways to get a typed binding
 * for that layout, by binding an existing root view or by inflating the layout. All entry points
 * funnel into ViewDataBinding's bind or inflateInternal with this layout id and cast the result.
 * The variants without a component argument pass DataBindingUtil's default component.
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

public abstract class ItemOthersHurtLayoutBinding extends ViewDataBinding {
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
   * The parameters are in field order. contentTv, mStateView and timeTv are all AppCompatTextView,
   * so a reordered call still compiles but puts text into the wrong view. _localFieldCount is
   * passed to ViewDataBinding as is.
   */
  protected ItemOthersHurtLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentTv, MsgHeaderView headView, LifeTagView lifeTagView,
      AppCompatTextView mStateView, AppCompatTextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.headView = headView;
    this.lifeTagView = lifeTagView;
    this.mStateView = mStateView;
    this.timeTv = timeTv;
  }

  public static ItemOthersHurtLayoutBinding bind(@NonNull View view) {
    // Binds with the default component. The view should be the root of item_others_hurt_layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOthersHurtLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view. The cast assumes that
    // binding is a subclass of this type.
    return (ItemOthersHurtLayoutBinding)bind(component, view, R.layout.item_others_hurt_layout);
  }

  @NonNull
  public static ItemOthersHurtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and no attach, so the root's XML layout params
    // are not resolved against a parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOthersHurtLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a parent, the inflater applies the root's layout params. attachToRoot controls whether
    // the view is also added to that parent.
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOthersHurtLayoutBinding inflateAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Shares the layout id with bindWithComponent, so inflating and binding give the same binding
    // type.
    return (ItemOthersHurtLayoutBinding)inflateInternal(inflater, R.layout.item_others_hurt_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOthersHurtLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflateAttachWithComponent with a null parent and attachToRoot false.
    return (ItemOthersHurtLayoutBinding)inflateInternal(inflater, R.layout.item_others_hurt_layout, null, false, component);
  }
}
