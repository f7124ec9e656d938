/*
 * Gives typed access to four views of item_buy_things_layout and creates bindings for it, either
 * by inflating the layout or by attaching to a view already inflated from it. Every factory ends
 * in the library's inflateInternal or bind call with R.layout.item_buy_things_layout and casts the
 * result to this type. The concrete subclass fills the view fields through the protected
 * constructor. The short factories supply DataBindingUtil's default component; the variants that
 * take a component let callers pass their own.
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
import com.fennenex.lib_ganghood.widget.SquareImageView;

public abstract class ItemBuyThingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final AppCompatTextView costText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * The subclass passes the views in already resolved, and the fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected ItemBuyThingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView imageView, AppCompatTextView costText, AppCompatTextView nameText,
      AppCompatTextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.costText = costText;
    this.nameText = nameText;
    this.submitText = submitText;
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemBuyThingsLayoutBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyThingsLayoutBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemBuyThingsLayoutBinding)bind(bindingComponent, view, R.layout.item_buy_things_layout);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemBuyThingsLayoutBinding fromInflater(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets its layout params apply to the root, and attachToParent decides whether
   * the root is also added to that parent, as LayoutInflater does.
   */
  @NonNull
  public static ItemBuyThingsLayoutBinding fromInflaterWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBuyThingsLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ItemBuyThingsLayoutBinding)inflateInternal(inflater, R.layout.item_buy_things_layout, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemBuyThingsLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemBuyThingsLayoutBinding)inflateInternal(inflater, R.layout.item_buy_things_layout, null, false, bindingComponent);
  }
}
