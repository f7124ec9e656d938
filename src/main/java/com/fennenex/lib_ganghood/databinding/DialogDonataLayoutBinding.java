/*
 * Declares typed view fields for dialog_donata_layout (a SelectNumberView and two text views) and
 * static factories that create the binding. A factory either inflates that layout or binds an
 * existing view. Overloads without a component fall back to DataBindingUtil's default component.
 * The deprecated overloads pass the component straight to ViewDataBinding.inflateInternal or bind,
 * with the layout id fixed.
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

public abstract class DialogDonataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SelectNumberView selectNumberView;

  @NonNull
  public final AppCompatTextView myMoneyTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * A subclass passes in the views it found, and they are stored once in final fields so callers
   * can reach them directly.
   */
  protected DialogDonataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectNumberView selectNumberView, AppCompatTextView myMoneyTv, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectNumberView = selectNumberView;
    this.myMoneyTv = myMoneyTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogDonataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDonataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root still
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDonataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDonataLayoutBinding>inflateInternal(inflater, R.layout.dialog_donata_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDonataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDonataLayoutBinding>inflateInternal(inflater, R.layout.dialog_donata_layout, null, false, component);
  }

  public static DialogDonataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDonataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the result being a binding for dialog_donata_layout, the layout id passed
    // to bind.
    return (DialogDonataLayoutBinding)bind(component, view, R.layout.dialog_donata_layout);
  }
}
