/*
 * Declares the typed binding for the pawnshop bubble-point list item. Its only exposed member is
 * the nested binding of an included common bubble-point layout. Callers get an instance by
 * inflating the item_recycle_bubble_point_pawnshop layout or by binding a view that already holds
 * it. The overloads without a component add the default one and pass to the deprecated forms,
 * which hand the layout id to the data binding base class.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class ItemRecycleBubblePointPawnshopBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonItemBubblePointBinding commonItem;

  protected ItemRecycleBubblePointPawnshopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonItemBubblePointBinding commonItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonItem = commonItem;
  }

  @NonNull
  public static ItemRecycleBubblePointPawnshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleBubblePointPawnshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the item root gets no layout params from a
    // container; use the overload with a parent when those params matter.
    return ViewDataBinding.<ItemRecycleBubblePointPawnshopBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_pawnshop, null, false, component);
  }

  @NonNull
  public static ItemRecycleBubblePointPawnshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleBubblePointPawnshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecycleBubblePointPawnshopBinding>inflateInternal(inflater, R.layout.item_recycle_bubble_point_pawnshop, root, attachToRoot, component);
  }

  public static ItemRecycleBubblePointPawnshopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleBubblePointPawnshopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method looks up the binding registered for this layout id, and the cast narrows its
    // result to this type.
    return (ItemRecycleBubblePointPawnshopBinding)bind(component, view, R.layout.item_recycle_bubble_point_pawnshop);
  }
}
