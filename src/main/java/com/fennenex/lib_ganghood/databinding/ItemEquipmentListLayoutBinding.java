/*
 * Declares the binding for a backpack equipment list item: four exposed views and one bindable
 * BackpackDialog.Backpack variable, plus factories that inflate or attach to
 * item_equipment_list_layout. The concrete subclass resolves the views. After setBackpack is
 * called, the next rebind refreshes the text, color and button background from the item.
 * getBackpack returns whatever was last passed to setBackpack, which may be null. Each factory
 * ends in the library's inflateInternal or bind call with this layout id and casts the result to
 * this type.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog;
import com.fennenex.lib_ganghood.widget.GHQualityView;

public abstract class ItemEquipmentListLayoutBinding extends ViewDataBinding {
  /**
   * Assigning this field directly requests no rebind, so the views follow it only when it is
   * written through setBackpack.
   */
  @Bindable
  protected BackpackDialog.Backpack mBackpack;

  @NonNull
  public final GHQualityView qualityView;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatImageView stateImage;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * The subclass passes the quality view and state image found by id and the other two found by
   * binding tag; all four fields are final.
   */
  protected ItemEquipmentListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GHQualityView qualityView, AppCompatTextView confirmButton,
      AppCompatImageView stateImage, AppCompatTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qualityView = qualityView;
    this.confirmButton = confirmButton;
    this.stateImage = stateImage;
    this.infoText = infoText;
  }

  /**
   * Null is accepted; the subclass then binds default values.
   */
  public abstract void setBackpack(@Nullable BackpackDialog.Backpack backpack);

  @Nullable
  public BackpackDialog.Backpack getBackpack() {
    return mBackpack;
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemEquipmentListLayoutBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEquipmentListLayoutBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemEquipmentListLayoutBinding)bind(bindingComponent, view, R.layout.item_equipment_list_layout);
  }

  /**
   * Inflated with no parent and not attached, so the caller must add the root itself.
   */
  @NonNull
  public static ItemEquipmentListLayoutBinding fromInflater(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A given parent supplies layout params to the root, and attachToParent decides whether the root
   * is also added to it.
   */
  @NonNull
  public static ItemEquipmentListLayoutBinding fromInflaterWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every factory ends here or in the bind call above, each with
   * R.layout.item_equipment_list_layout.
   */
  @Deprecated
  @NonNull
  public static ItemEquipmentListLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ItemEquipmentListLayoutBinding)inflateInternal(inflater, R.layout.item_equipment_list_layout, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEquipmentListLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ItemEquipmentListLayoutBinding)inflateInternal(inflater, R.layout.item_equipment_list_layout, null, false, bindingComponent);
  }
}
