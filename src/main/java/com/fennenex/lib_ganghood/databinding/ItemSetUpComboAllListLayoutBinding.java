/*
 * Declares the typed binding for the combo list item layout, with one variable, bean, and one
 * image view. The subclass implements setBean; getBean returns whatever the field holds, which is
 * null until a value is set. The bind and inflate overloads supply the default component when none
 * is given, call the library with this layout's resource id and cast the result to this type.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.kungFu.SetUpCombo;

public abstract class ItemSetUpComboAllListLayoutBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected SetUpCombo.Bean bean;

  /**
   * Image view passed in by the subclass; annotated never null.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  /**
   * Subclasses pass the resolved image view and their count of observed fields.
   */
  protected ItemSetUpComboAllListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Left to the subclass, which decides how the new value is stored and when the views are
   * rebound.
   */
  public abstract void setBean(@Nullable SetUpCombo.Bean bean);

  @Nullable
  public SetUpCombo.Bean getBean() {
    return bean;
  }

  public static ItemSetUpComboAllListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemSetUpComboAllListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_set_up_combo_all_list_layout.
    return (ItemSetUpComboAllListLayoutBinding) bind(component, view, R.layout.item_set_up_combo_all_list_layout);
  }

  @NonNull
  public static ItemSetUpComboAllListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSetUpComboAllListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemSetUpComboAllListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSetUpComboAllListLayoutBinding) inflateInternal(inflater, R.layout.item_set_up_combo_all_list_layout, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemSetUpComboAllListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout parameters are applied to the
    // root.
    return (ItemSetUpComboAllListLayoutBinding) inflateInternal(inflater, R.layout.item_set_up_combo_all_list_layout, null, false, component);
  }
}
