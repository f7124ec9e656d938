/*
 * Declares the view fields and two bindable string properties, text and hint, for
 * dialog_edit_user_name_layout, plus factories that inflate or bind that layout. The setters are
 * abstract: the implementation stores the value, marks it dirty and schedules a rebind, while the
 * getters here only read the protected fields. The plain inflate calls inflateWithComponent, and
 * the three-argument inflate calls the deprecated four-argument one. All of them reach
 * inflateInternal with this layout id and use DataBindingUtil's default component when none is
 * given.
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

public abstract class DialogEditUserNameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView tv1;

  @Bindable
  protected String text;

  @Bindable
  protected String hint;

  protected DialogEditUserNameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView confirmButton, AppCompatTextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.tv1 = tv1;
  }

  /**
   * An implementation must store the value in text and trigger a rebind, so the edit box and the
   * confirm button background follow it.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Same contract as setText, but for the hint field.
   */
  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return hint;
  }

  @NonNull
  public static DialogEditUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditUserNameLayoutBinding>inflateInternal(inflater, R.layout.dialog_edit_user_name_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEditUserNameLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditUserNameLayoutBinding>inflateInternal(inflater, R.layout.dialog_edit_user_name_layout, null, false, component);
  }

  public static DialogEditUserNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditUserNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the result being a binding for dialog_edit_user_name_layout, the layout
    // id passed to bind.
    return (DialogEditUserNameLayoutBinding)bind(component, view, R.layout.dialog_edit_user_name_layout);
  }
}
