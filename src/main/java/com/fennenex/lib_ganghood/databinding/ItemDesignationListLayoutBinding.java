/*
 * Declares the binding for a designation list item: one exposed text view and one bindable
 * DesignationModel variable, with factories that inflate or attach to
 * item_designation_list_layout. Callers get an instance from a factory and then call
 * setDesignation. The concrete subclass stores the model, marks it dirty and schedules a rebind.
 * getDesignation returns the last value set, and the short factories fill in DataBindingUtil's
 * default component.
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
import com.fennenex.lib_ganghood.ui.dialog.model.DesignationModel;

public abstract class ItemDesignationListLayoutBinding extends ViewDataBinding {
  /**
   * Assigning this field directly does not request a rebind, so the views refresh only when the
   * value goes through setDesignation.
   */
  @Bindable
  protected DesignationModel mDesignation;

  @NonNull
  public final AppCompatTextView rewardText;

  protected ItemDesignationListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView rewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardText = rewardText;
  }

  /**
   * Null is accepted; the subclass then binds default values.
   */
  public abstract void setDesignation(@Nullable DesignationModel designation);

  @Nullable
  public DesignationModel getDesignation() {
    return mDesignation;
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemDesignationListLayoutBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDesignationListLayoutBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemDesignationListLayoutBinding)bind(bindingComponent, view, R.layout.item_designation_list_layout);
  }

  /**
   * Inflated with no parent and not attached, so the caller adds the root to a hierarchy.
   */
  @NonNull
  public static ItemDesignationListLayoutBinding fromInflater(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A given parent supplies layout params, and attachToParent decides whether the root is also
   * added to it.
   */
  @NonNull
  public static ItemDesignationListLayoutBinding fromInflaterWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDesignationListLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ItemDesignationListLayoutBinding)inflateInternal(inflater, R.layout.item_designation_list_layout, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemDesignationListLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemDesignationListLayoutBinding)inflateInternal(inflater, R.layout.item_designation_list_layout, null, false, bindingComponent);
  }
}
