/*
 * Declares the typed binding for the school details item layout: three public view fields, set
 * once by the constructor, and static bind and inflate entry points. Each overload without a
 * component fills in DataBindingUtil's default component and delegates to the deprecated form.
 * That form calls the library with this layout's resource id and casts the result to this type.
 * The class is abstract, so the instance these calls return is the concrete binding the library
 * looks up for that layout id.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.fennenex.lib_ganghood.R;

public abstract class ItemRecycleSchoolDetailsCommonBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Inner container view, taken from slot 1 of the bindings array by the subclass; annotated never
   * null.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout chartLayout;

  /**
   * Image resolved by its view_move_chart id into slot 2.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView chartImage;

  /**
   * Text resolved by its view_names_of_things id into slot 3.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView namesText;

  /**
   * Subclasses pass the view references they resolved. _localFieldCount is the number of observed
   * fields, and the subclass here passes zero.
   */
  protected ItemRecycleSchoolDetailsCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chartLayout,
      androidx.appcompat.widget.AppCompatImageView chartImage,
      androidx.appcompat.widget.AppCompatTextView namesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartLayout = chartLayout;
    this.chartImage = chartImage;
    this.namesText = namesText;
  }

  public static ItemRecycleSchoolDetailsCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRecycleSchoolDetailsCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_recycle_school_details_common and that its
    // root carries that layout's tag.
    return (ItemRecycleSchoolDetailsCommonBinding) bind(component, view, R.layout.item_recycle_school_details_common);
  }

  @NonNull
  public static ItemRecycleSchoolDetailsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleSchoolDetailsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemRecycleSchoolDetailsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecycleSchoolDetailsCommonBinding) inflateInternal(inflater, R.layout.item_recycle_school_details_common, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemRecycleSchoolDetailsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout parameters from a
    // parent.
    return (ItemRecycleSchoolDetailsCommonBinding) inflateInternal(inflater, R.layout.item_recycle_school_details_common, null, false, component);
  }
}
