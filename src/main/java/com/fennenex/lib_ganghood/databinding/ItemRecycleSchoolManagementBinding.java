/*
 * Declares the typed binding for the school management item layout. It exposes the binding of an
 * included bank-details layout and one text view, both set once in the constructor. Its bind and
 * inflate overloads fill in the default component where one is not given and finish by calling the
 * library with this layout's resource id, casting the result to this type.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fennenex.lib_ganghood.R;

public abstract class ItemRecycleSchoolManagementBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Binding of the included bank-details layout; the included layout's own views are reached
   * through it rather than as fields here.
   */
  @NonNull
  public final LayoutCommonBankDetailsRecyleItemBinding bankDetails;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView jobTitleText;

  /**
   * The subclass passes a local field count of 1, because it observes the included binding as a
   * field.
   */
  protected ItemRecycleSchoolManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonBankDetailsRecyleItemBinding bankDetails,
      androidx.appcompat.widget.AppCompatTextView jobTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankDetails = bankDetails;
    this.jobTitleText = jobTitleText;
  }

  public static ItemRecycleSchoolManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRecycleSchoolManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_recycle_school_management.
    return (ItemRecycleSchoolManagementBinding) bind(component, view, R.layout.item_recycle_school_management);
  }

  @NonNull
  public static ItemRecycleSchoolManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleSchoolManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller is responsible for adding the returned view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemRecycleSchoolManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecycleSchoolManagementBinding) inflateInternal(inflater, R.layout.item_recycle_school_management, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemRecycleSchoolManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against one.
    return (ItemRecycleSchoolManagementBinding) inflateInternal(inflater, R.layout.item_recycle_school_management, null, false, component);
  }
}
