/*
 * Declares the views and the nullable Boolean selected variable of dialog_item_access_layout, plus
 * the static factories that create the binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * fills the final view fields through the constructor and implements setSelected, which stores the
 * value that getSelected returns.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class DialogItemAccessLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leftTab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rightTab;
    @NonNull
    public final android.widget.LinearLayout container;
  /**
   * Stays null until setSelected is called; the subclass treats null as false when styling the
   * tabs.
   */
  @Bindable
  protected Boolean mSelected;

  protected DialogItemAccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
     , androidx.appcompat.widget.AppCompatImageView closeImage, androidx.appcompat.widget.AppCompatTextView contentText
     , androidx.appcompat.widget.AppCompatTextView leftTab, androidx.recyclerview.widget.RecyclerView listItem
     , androidx.appcompat.widget.AppCompatTextView rightTab, android.widget.LinearLayout container
) {
    // _localFieldCount is the number of observable fields the subclass tracks; the view fields are
    // final, so each is assigned once, here.
    super(_bindingComponent, _root, _localFieldCount);
      this.closeImage = closeImage;
      this.contentText = contentText;
      this.leftTab = leftTab;
      this.listItem = listItem;
      this.rightTab = rightTab;
      this.container = container;
  }

  /**
   * Implementations store the value, set a dirty bit and schedule a rebind; the views change on
   * the next binding pass, not during this call.
   */
  public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static DialogItemAccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogItemAccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogItemAccessLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_item_access_layout, null, false, component);
  }
  @NonNull
  public static DialogItemAccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogItemAccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogItemAccessLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_item_access_layout, root, attachToRoot, component);
  }
  /**
   * The view must be the root of an inflated dialog_item_access_layout for the cast to this type
   * to hold.
   */
  public static DialogItemAccessLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogItemAccessLayoutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (DialogItemAccessLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_item_access_layout);
  }
}
