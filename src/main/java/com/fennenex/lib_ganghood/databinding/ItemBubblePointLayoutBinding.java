/*
 * Declares the binding type for a bubble point item layout, with one exposed text view, pointText,
 * and a bindable BubblePointModel field. The static inflate and bind methods resolve to
 * R.layout.item_bubble_point_layout using a supplied or the default binding component. Subclasses
 * implement setPointModel so that assigning a model stores it and schedules a refresh of the
 * views.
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
import com.fennenex.lib_ganghood.ui.dialog.model.BubblePointModel;

public abstract class ItemBubblePointLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView pointText;

  /**
   * Null until setPointModel is called. getPointModel returns the last value set.
   */
  @Bindable
  protected BubblePointModel pointModel;

  protected ItemBubblePointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView pointText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointText = pointText;
  }

  /**
   * Null is accepted; the item then shows null text and the unselected color.
   */
  public abstract void setPointModel(@Nullable BubblePointModel pointModel);

  @Nullable
  public BubblePointModel getPointModel() {
    return pointModel;
  }

  @NonNull
  public static ItemBubblePointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBubblePointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBubblePointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBubblePointLayoutBinding>inflateInternal(inflater, R.layout.item_bubble_point_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBubblePointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBubblePointLayoutBinding>inflateInternal(inflater, R.layout.item_bubble_point_layout, root, attachToRoot, component);
  }

  /**
   * view must be the root of an inflated item_bubble_point_layout, and the result is cast to this
   * type.
   */
  public static ItemBubblePointLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBubblePointLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBubblePointLayoutBinding)bind(component, view, R.layout.item_bubble_point_layout);
  }
}
