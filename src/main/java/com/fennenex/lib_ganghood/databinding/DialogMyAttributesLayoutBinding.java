/*
 * Holds direct references to the views of the dialog_my_attributes_layout layout, so callers reach
 * them without lookups. A caller gets an instance in one of two ways: it inflates that layout
 * through an inflate overload, or it wraps a view already inflated from it through bind. Each path
 * ends in a ViewDataBinding helper given R.layout.dialog_my_attributes_layout. That helper creates
 * the concrete subclass and passes the located views to the protected constructor. The shorter
 * overloads only add DataBindingUtil's default component and forward. Every view field is final
 * and is set once in the constructor.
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
import com.fennenex.lib_ganghood.widget.NoScrollRecycleView;
import com.fennenex.lib_ganghood.widget.RankView;

@SuppressWarnings("deprecation")
public abstract class DialogMyAttributesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollRecycleView propertyDazuoList;

  @NonNull
  public final NoScrollRecycleView propertyEquipList;

  @NonNull
  public final NoScrollRecycleView propertyList;

  @NonNull
  public final NoScrollRecycleView propertyMedicineList;

  @NonNull
  public final NoScrollRecycleView propertyTitleList;

  @NonNull
  public final RankView rankView;

  @NonNull
  public final AppCompatTextView attributesText;

  @NonNull
  public final AppCompatTextView dazuoTitleText;

  @NonNull
  public final AppCompatTextView equipTitleText;

  @NonNull
  public final AppCompatTextView estateText;

  @NonNull
  public final AppCompatTextView medicineTitleText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The subclass passes in views it has already located. The view parameters must arrive in
   * exactly this order: many share the type NoScrollRecycleView or AppCompatTextView, so a swap
   * would still compile but point a field at the wrong view. _localFieldCount goes to the
   * superclass and sizes its tracking of observed fields.
   */
  protected DialogMyAttributesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollRecycleView propertyDazuoList, NoScrollRecycleView propertyEquipList,
      NoScrollRecycleView propertyList, NoScrollRecycleView propertyMedicineList,
      NoScrollRecycleView propertyTitleList, RankView rankView, AppCompatTextView attributesText,
      AppCompatTextView dazuoTitleText, AppCompatTextView equipTitleText,
      AppCompatTextView estateText, AppCompatTextView medicineTitleText, AppCompatTextView rankText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyDazuoList = propertyDazuoList;
    this.propertyEquipList = propertyEquipList;
    this.propertyList = propertyList;
    this.propertyMedicineList = propertyMedicineList;
    this.propertyTitleList = propertyTitleList;
    this.rankView = rankView;
    this.attributesText = attributesText;
    this.dazuoTitleText = dazuoTitleText;
    this.equipTitleText = equipTitleText;
    this.estateText = estateText;
    this.medicineTitleText = medicineTitleText;
    this.rankText = rankText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogMyAttributesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and then goes through the two-argument overload, which inflates
    // with no parent and attaches nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMyAttributesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters for the new view. If it is
    // true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMyAttributesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id produces this binding type. inflateInternal builds the
    // view tree and its binding in one step.
    return (DialogMyAttributesLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_my_attributes_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMyAttributesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogMyAttributesLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_my_attributes_layout, null, false, component);
  }

  /**
   * Unlike inflate, this expects a view already inflated from dialog_my_attributes_layout, and its
   * result carries no NonNull annotation.
   */
  public static DialogMyAttributesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyAttributesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout id that picks
    // the binding class.
    return (DialogMyAttributesLayoutBinding) ViewDataBinding.bind(component, view,
        R.layout.dialog_my_attributes_layout);
  }}
