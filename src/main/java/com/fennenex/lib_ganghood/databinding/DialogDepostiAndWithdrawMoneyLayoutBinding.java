/*
 * Declares the typed handle for the dialog_deposti_and_withdraw_money_layout layout. It holds nine
 * view references and two bindable variables, selected and amount, whose setters a subclass
 * implements to push values into the views. Callers get an instance from one of the static inflate
 * or bind factories, each of which ends in the library's inflateInternal or bind with the same
 * layout id. They then set the variables, and the getters return whatever was last assigned,
 * including null.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

/**
 * Each view field is assigned once in the constructor and is final, so a reference stays valid for
 * the life of the binding.
 */
public abstract class DialogDepostiAndWithdrawMoneyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView leftTab;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final LinearLayout moneyRoot;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightTab;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Null is allowed; the subclass unboxes a null selected to false when it picks colours and
   * drawables.
   */
  @Bindable
  protected Boolean selected;

  /**
   * Holds the raw text of the amount field; the subclass disables the confirm button when this is
   * null or empty.
   */
  @Bindable
  protected String amount;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the view
   * arguments arrive in the order the subclass casts them out of its mapped-views array.
   */
  protected DialogDepostiAndWithdrawMoneyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton, AppCompatImageView closeImage,
      AppCompatTextView leftTab, AppCompatEditText amountInput, LinearLayout moneyRoot,
      AppCompatTextView leftText, AppCompatTextView rightTab, AppCompatTextView actionText,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.leftTab = leftTab;
    this.amountInput = amountInput;
    this.moneyRoot = moneyRoot;
    this.leftText = leftText;
    this.rightTab = rightTab;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return amount;
  }

  /**
   * Inflates with no parent and detached, so layout params from the root element are not resolved
   * until the caller adds the view to a container.
   */
  @NonNull
  public static DialogDepostiAndWithdrawMoneyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDepostiAndWithdrawMoneyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDepostiAndWithdrawMoneyLayoutBinding>inflateInternal(inflater, R.layout.dialog_deposti_and_withdraw_money_layout, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root at once; with false, root only
   * supplies the layout params.
   */
  @NonNull
  public static DialogDepostiAndWithdrawMoneyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDepostiAndWithdrawMoneyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDepostiAndWithdrawMoneyLayoutBinding>inflateInternal(inflater, R.layout.dialog_deposti_and_withdraw_money_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this same layout instead of inflating a new one, since the
   * lookup is keyed by this layout id.
   */
  public static DialogDepostiAndWithdrawMoneyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDepostiAndWithdrawMoneyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDepostiAndWithdrawMoneyLayoutBinding)bind(component, view, R.layout.dialog_deposti_and_withdraw_money_layout);
  }
}
