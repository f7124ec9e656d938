/*
 * Declares the binding type for the backpack list row layout. Callers inflate the layout or bind
 * an existing view through the static factories, which all resolve to
 * R.layout.item_backpack_list_layout with either a supplied or the default binding component. The
 * four view fields are set once by the constructor and are final, so they never change afterwards.
 * The backpack field holds the row's current model, and subclasses implement setBackpack so that
 * assigning a model both stores it and schedules the views to be refreshed.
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

public abstract class ItemBackpackListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final GHQualityView qualityView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * Marked bindable so property-change notifications can refer to it. It stays null until
   * setBackpack is called, and until then getBackpack returns null.
   */
  @Bindable
  protected BackpackDialog.Backpack backpack;

  protected ItemBackpackListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowImage, GHQualityView qualityView, AppCompatTextView nameText,
      AppCompatImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.qualityView = qualityView;
    this.nameText = nameText;
    this.statusImage = statusImage;
  }

  /**
   * Implementations store the value and request a rebind. Null is accepted: the next pass then
   * gives the row null text, color 0 and a hidden status image.
   */
  public abstract void setBackpack(@Nullable BackpackDialog.Backpack backpack);

  @Nullable
  public BackpackDialog.Backpack getBackpack() {
    return backpack;
  }

  @NonNull
  public static ItemBackpackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemBackpackListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackpackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBackpackListLayoutBinding>inflateInternal(inflater, R.layout.item_backpack_list_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBackpackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBackpackListLayoutBinding>inflateInternal(inflater, R.layout.item_backpack_list_layout, root, attachToRoot, component);
  }

  /**
   * view must be the root of an inflated item_backpack_list_layout, and the result is cast to this
   * type.
   */
  public static ItemBackpackListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackpackListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBackpackListLayoutBinding)bind(component, view, R.layout.item_backpack_list_layout);
  }
}
