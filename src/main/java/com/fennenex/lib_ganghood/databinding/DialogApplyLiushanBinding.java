/*
 * Typed handle to the dialog_apply_liushan layout, whose one public field is the binding of an
 * included countdown layout rather than a plain view. The static methods inflate that layout or
 * bind an existing view through ViewDataBinding, using the default binding component unless one is
 * passed. The subclass created there supplies the included binding through the protected
 * constructor.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class DialogApplyLiushanBinding extends ViewDataBinding {
  /**
   * Nested binding for the included layout; its views and variables are reached through it, and
   * the subclass forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutDialogCountdownBinding countdownLayout;

  protected DialogApplyLiushanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDialogCountdownBinding countdownLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownLayout = countdownLayout;
  }

  @NonNull
  public static DialogApplyLiushanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment.
    return inflateWithComponent(inflater,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogApplyLiushanBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyLiushanBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating this layout also inflates the included countdown layout, so countdownLayout is
    // ready when this returns.
    return ViewDataBinding.<DialogApplyLiushanBinding>inflateInternal(inflater, R.layout.dialog_apply_liushan, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogApplyLiushanBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogApplyLiushanBinding>inflateInternal(inflater, R.layout.dialog_apply_liushan, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static DialogApplyLiushanBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind for a view inflated from dialog_apply_liushan.
    return (DialogApplyLiushanBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_apply_liushan);
  }

  public static DialogApplyLiushanBinding from(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
