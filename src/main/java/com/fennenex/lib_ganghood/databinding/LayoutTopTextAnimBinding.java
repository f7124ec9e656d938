/*
 * Gives typed access to the single image view in the top text animation layout. The inflate
 * overloads build the tree from R.layout.layout_top_text_anim and the bind overloads wrap an
 * existing one. Every short form fills in DataBindingUtil.getDefaultComponent() and reaches
 * inflateInternal or bind through the overload that takes a component.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class LayoutTopTextAnimBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageContent;

  /**
   * Stores the image view found by the subclass. The layout's root view is held by the parent
   * through _root.
   */
  protected LayoutTopTextAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContent = imageContent;
  }

  @NonNull
  public static LayoutTopTextAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopTextAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopTextAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only fixes the return type. The binding that is actually created is
    // chosen by the layout id.
    return ViewDataBinding.<LayoutTopTextAnimBinding>inflateInternal(inflater, R.layout.layout_top_text_anim, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTopTextAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTopTextAnimBinding>inflateInternal(inflater, R.layout.layout_top_text_anim, null, false, component);
  }

  public static LayoutTopTextAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopTextAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to a tree inflated from layout_top_text_anim, or the cast cannot
    // succeed.
    return (LayoutTopTextAnimBinding)bind(component, view, R.layout.layout_top_text_anim);
  }
}
