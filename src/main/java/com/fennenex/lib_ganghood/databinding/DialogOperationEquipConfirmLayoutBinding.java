/*
 * Gives typed access to the seven text views of dialog_operation_equip_confirm_layout: the name
 * and content texts with their titles, a description, and the submit and cancel texts. Each static
 * inflate or bind method ends in ViewDataBinding, which creates the view tree or binds an existing
 * one and returns the concrete subclass. The overloads that take no component fill in
 * DataBindingUtil's default. The views are assigned once, in the constructor, and never change.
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

abstract public class DialogOperationEquipConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView contentTitleText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView nameTitleText;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * The parameters are in alphabetical field order, and the subclass must follow that order when
   * it passes the views it finds.
   */
  protected DialogOperationEquipConfirmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelText, AppCompatTextView contentText,
      AppCompatTextView contentTitleText, AppCompatTextView descText, AppCompatTextView nameText,
      AppCompatTextView nameTitleText, AppCompatTextView submitText) {
    // The subclass passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.contentTitleText = contentTitleText;
    this.descText = descText;
    this.nameText = nameText;
    this.nameTitleText = nameTitleText;
    this.submitText = submitText;
  }

  @NonNull
  public static DialogOperationEquipConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOperationEquipConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a parent,
    // and the caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOperationEquipConfirmLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOperationEquipConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_operation_equip_confirm_layout and wraps it in the
    // matching binding.
    return ViewDataBinding.<DialogOperationEquipConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_operation_equip_confirm_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogOperationEquipConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOperationEquipConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_operation_equip_confirm_layout, null, false, component);
  }

  @Deprecated
  public static DialogOperationEquipConfirmLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is of this type.
    return (DialogOperationEquipConfirmLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_operation_equip_confirm_layout);
  }
}
