/*
 * Holds typed references to the three text views of dialog_my_salary_layout: the title, the amount
 * and the content. Every inflate and bind overload ends in ViewDataBinding, which inflates the
 * layout or attaches to an existing root and returns the concrete subclass. The overloads that
 * take no component pass DataBindingUtil's default one. The fields are final and set only in the
 * constructor.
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

abstract public class DialogMySalaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The subclass supplies the views in this order: content, money, then title.
   */
  protected DialogMySalaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentText, AppCompatTextView moneyText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.moneyText = moneyText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogMySalaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMySalaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMySalaryLayoutBinding bind(@NonNull View view) {
    // Expects the root view of dialog_my_salary_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMySalaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to layout inflation unchanged.
    return ViewDataBinding.<DialogMySalaryLayoutBinding>inflateInternal(inflater, R.layout.dialog_my_salary_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMySalaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMySalaryLayoutBinding>inflateInternal(inflater, R.layout.dialog_my_salary_layout, null, false, component);
  }

  @Deprecated
  public static DialogMySalaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the binding found for this layout id is expected to
    // be of this type.
    return (DialogMySalaryLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_my_salary_layout);
  }
}
