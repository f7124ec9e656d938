/*
 * Holds public references to the views of dialog_buy_thing_layout, including a SelectNumberView,
 * and provides the static entry points that inflate that layout or attach it to an existing view.
 * Each overload without a component fills in DataBindingUtil's default component, and all of them
 * route to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass finds the views and
 * passes them to the protected constructor, which stores each one in a final field. The class
 * declares no bindable variables.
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
import com.fennenex.lib_ganghood.widget.SelectNumberView;

public abstract class DialogBuyThingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SelectNumberView mSelectNumberView;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvCostTitle;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView toptv;

  @NonNull
  public final AppCompatTextView willUseTv;

  /**
   * Subclasses must cast their view slots to match this parameter order.
   */
  protected DialogBuyThingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectNumberView mSelectNumberView, AppCompatTextView tv, AppCompatTextView tvCost,
      AppCompatTextView tvCostTitle, AppCompatTextView tvDesc, AppCompatTextView tvName,
      AppCompatTextView toptv, AppCompatTextView willUseTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSelectNumberView = mSelectNumberView;
    this.tv = tv;
    this.tvCost = tvCost;
    this.tvCostTitle = tvCostTitle;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.toptv = toptv;
    this.willUseTv = willUseTv;
  }

  @NonNull
  public static DialogBuyThingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBuyThingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyThingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<DialogBuyThingLayoutBinding>inflateInternal(inflater, R.layout.dialog_buy_thing_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBuyThingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBuyThingLayoutBinding>inflateInternal(inflater, R.layout.dialog_buy_thing_layout, null, false, component);
  }

  public static DialogBuyThingLayoutBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyThingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from dialog_buy_thing_layout.
    return (DialogBuyThingLayoutBinding)bind(component, view, R.layout.dialog_buy_thing_layout);
  }
}
