/*
 * Declares the fields and the one bindable property for dialog_equipment_make_layout. The fields
 * are two linear sections, a NoScrollRecycleView list and nine text views. The property is
 * userBasicInfo, a PbjhUserInfo.UserBasicInfoQueryResponse. Its setter is abstract, so a subclass
 * decides how a new value reaches the views, and the getter returns whatever is stored in the
 * field. The plain inflate calls inflateWithComponent and the three-argument inflate calls
 * inflateWithParentAndComponent; both reach inflateInternal with this layout id.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.jh.PbjhUserInfo;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.NoScrollRecycleView;

public abstract class DialogEquipmentMakeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NoScrollRecycleView equipmentList;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView levelTv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView typeTv;

  @NonNull
  public final AppCompatTextView actionTv;

  @Bindable
  protected PbjhUserInfo.UserBasicInfoQueryResponse userBasicInfo;

  /**
   * Arguments must follow the subclass's call order: the two layouts, the list, then the text
   * views from nameTv to actionTv. Swapping two text views would still compile but put a view in
   * the wrong field.
   */
  protected DialogEquipmentMakeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout topLayout, LinearLayout bottomLayout,
      NoScrollRecycleView equipmentList, AppCompatTextView nameTv, AppCompatTextView levelTv,
      AppCompatTextView priceTv, AppCompatTextView statusTv, AppCompatTextView descTv,
      AppCompatTextView countTv, AppCompatTextView timeTv, AppCompatTextView typeTv,
      AppCompatTextView actionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.equipmentList = equipmentList;
    this.nameTv = nameTv;
    this.levelTv = levelTv;
    this.priceTv = priceTv;
    this.statusTv = statusTv;
    this.descTv = descTv;
    this.countTv = countTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
    this.actionTv = actionTv;
  }

  /**
   * Abstract, so whether a new value updates any view depends on the subclass; getUserBasicInfo
   * only reads the field.
   */
  public abstract void setUserBasicInfo(@Nullable PbjhUserInfo.UserBasicInfoQueryResponse userBasicInfo);

  @Nullable
  public PbjhUserInfo.UserBasicInfoQueryResponse getUserBasicInfo() {
    return userBasicInfo;
  }

  @NonNull
  public static DialogEquipmentMakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEquipmentMakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, a non-null root still
    // supplies layout parameters without adding the view.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEquipmentMakeLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEquipmentMakeLayoutBinding>inflateInternal(inflater, R.layout.dialog_equipment_make_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEquipmentMakeLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<DialogEquipmentMakeLayoutBinding>inflateInternal(inflater, R.layout.dialog_equipment_make_layout, null, false, component);
  }

  public static DialogEquipmentMakeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEquipmentMakeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the result being a binding for dialog_equipment_make_layout, the layout
    // id passed to bind.
    return (DialogEquipmentMakeLayoutBinding)bind(component, view, R.layout.dialog_equipment_make_layout);
  }
}
