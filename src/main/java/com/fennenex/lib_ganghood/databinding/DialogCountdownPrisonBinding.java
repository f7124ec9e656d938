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
 * Binding of dialog_countdown_prison.
 */
public abstract class DialogCountdownPrisonBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDialogCountdownBinding layoutCountdown;

  protected DialogCountdownPrisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDialogCountdownBinding layoutCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCountdown = layoutCountdown;
  }

  @NonNull
  public static DialogCountdownPrisonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogCountdownPrisonBinding>inflateInternal(inflater, R.layout.dialog_countdown_prison, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCountdownPrisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogCountdownPrisonBinding>inflateInternal(inflater, R.layout.dialog_countdown_prison, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCountdownPrisonBinding bind(@NonNull View view) {
    return (DialogCountdownPrisonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_countdown_prison);
  }
}
