package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of dialog_countdown_huashan.
 */
public abstract class DialogCountdownHuashanBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDialogCountdownBinding layoutCountdown;

  protected DialogCountdownHuashanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDialogCountdownBinding layoutCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCountdown = layoutCountdown;
  }

  @NonNull
  public static DialogCountdownHuashanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogCountdownHuashanBinding>inflateInternal(inflater, R.layout.dialog_countdown_huashan, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCountdownHuashanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogCountdownHuashanBinding>inflateInternal(inflater, R.layout.dialog_countdown_huashan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCountdownHuashanBinding bind(@NonNull View view) {
    return (DialogCountdownHuashanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_countdown_huashan);
  }
}
