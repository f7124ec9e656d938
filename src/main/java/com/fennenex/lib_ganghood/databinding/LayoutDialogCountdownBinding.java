/*
 * Gives typed access to the six views of the countdown dialog layout, which are four text views
 * and two buttons. The inflate methods build the view tree from R.layout.layout_dialog_countdown,
 * and the bind methods wrap a tree that is already inflated. Each overload without a component
 * argument forwards to one that passes DataBindingUtil.getDefaultComponent(), so every path ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id. The view fields are final
 * and are set once by the constructor, which a concrete subclass calls with views it has already
 * found.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class LayoutDialogCountdownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView countdownText;

  protected LayoutDialogCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView messageText, AppCompatButton confirmButton,
      AppCompatButton cancelButton, AppCompatTextView hintText, AppCompatTextView countdownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.hintText = hintText;
    this.countdownText = countdownText;
  }

  @NonNull
  public static LayoutDialogCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not yet added to root.
    return ViewDataBinding.<LayoutDialogCountdownBinding>inflateInternal(inflater, R.layout.layout_dialog_countdown, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDialogCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout parameters from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutDialogCountdownBinding>inflateInternal(inflater, R.layout.layout_dialog_countdown, null, false, component);
  }

  public static LayoutDialogCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCountdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's tree was inflated from layout_dialog_countdown, because
    // bind picks the binding class by this layout id.
    return (LayoutDialogCountdownBinding)bind(component, view, R.layout.layout_dialog_countdown);
  }
}
