/*
 * Gives typed access to the views of dialog_operation_equip_layout: two RecyclerViews, title,
 * subtitle and hint texts, left and right LinearLayouts, two divider views and a select-all check
 * box. Every static inflate and bind method ends in ViewDataBinding, which inflates the layout or
 * binds an existing root and returns the concrete subclass for that layout. The overloads that
 * take no component pass DataBindingUtil's default. Every view field is final and set only in the
 * constructor, so any change to the layout must keep these fields and the constructor parameters
 * in step.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;

abstract public class DialogOperationEquipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView equipList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final RecyclerView secondList;

  /**
   * Declared as a plain View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatCheckBox selectAllCheckBox;

  /**
   * Callers of this constructor must pass the views in this parameter order; each view is stored
   * once in its final field.
   */
  protected DialogOperationEquipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView equipList, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView hintText, RecyclerView secondList,
      View divider, LinearLayout leftLayout, LinearLayout rightLayout, View bottomDivider,
      AppCompatCheckBox selectAllCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipList = equipList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.secondList = secondList;
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.bottomDivider = bottomDivider;
    this.selectAllCheckBox = selectAllCheckBox;
  }

  @NonNull
  public static DialogOperationEquipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOperationEquipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOperationEquipLayoutBinding bind(@NonNull View view) {
    // Expects the root view of dialog_operation_equip_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOperationEquipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding built for it.
    return ViewDataBinding.<DialogOperationEquipLayoutBinding>inflateInternal(inflater, R.layout.dialog_operation_equip_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogOperationEquipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<DialogOperationEquipLayoutBinding>inflateInternal(inflater, R.layout.dialog_operation_equip_layout, null, false, component);
  }

  @Deprecated
  public static DialogOperationEquipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding for this layout id being of this type.
    return (DialogOperationEquipLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_operation_equip_layout);
  }
}
