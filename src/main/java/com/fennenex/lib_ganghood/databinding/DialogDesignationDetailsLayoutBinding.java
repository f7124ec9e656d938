/*
 * Declares the typed handle for the dialog_designation_details_layout layout: six text views and
 * one bindable DesignationModel, whose setter a subclass implements to fill the texts. Callers get
 * an instance from one of the static inflate or bind factories, each of which ends in the
 * library's inflateInternal or bind with this layout id. They then hand it a model through
 * setDesignation, and getDesignation returns the last model set, or null before any.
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

public abstract class DialogDesignationDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView designationExplain;

  @NonNull
  public final AppCompatTextView designationFamiliar;

  @NonNull
  public final AppCompatTextView toggleText;

  /**
   * The model supplies both the displayed texts and the show flag that picks toggleText's label; a
   * null model leaves the texts empty.
   */
  @Bindable
  protected DesignationModel designation;

  /**
   * The view arguments must match the slot order of the subclass's mapped-views array, since each
   * is cast from a fixed index there.
   */
  protected DialogDesignationDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelTv, AppCompatTextView nameText,
      AppCompatTextView titleText, AppCompatTextView designationExplain,
      AppCompatTextView designationFamiliar, AppCompatTextView toggleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.nameText = nameText;
    this.titleText = titleText;
    this.designationExplain = designationExplain;
    this.designationFamiliar = designationFamiliar;
    this.toggleText = toggleText;
  }

  /**
   * Declared here so the handle can be used without knowing the concrete subclass; the subclass
   * stores the model and schedules a rebind.
   */
  public abstract void setDesignation(@Nullable DesignationModel designation);

  @Nullable
  public DesignationModel getDesignation() {
    return designation;
  }

  /**
   * Inflates with no parent and detached, so layout params from the root element wait until the
   * caller adds the view to a container.
   */
  @NonNull
  public static DialogDesignationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDesignationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDesignationDetailsLayoutBinding>inflateInternal(inflater, R.layout.dialog_designation_details_layout, null, false, component);
  }

  /**
   * Supplying root lets the root element's layout params be resolved against it; attachToRoot
   * decides whether the view is also added.
   */
  @NonNull
  public static DialogDesignationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDesignationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDesignationDetailsLayoutBinding>inflateInternal(inflater, R.layout.dialog_designation_details_layout, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from this layout, looked up by the layout id, instead of
   * inflating a new one.
   */
  public static DialogDesignationDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDesignationDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDesignationDetailsLayoutBinding)bind(component, view, R.layout.dialog_designation_details_layout);
  }
}
