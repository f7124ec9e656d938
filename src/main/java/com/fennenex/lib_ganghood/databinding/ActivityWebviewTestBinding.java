/*
 * Typed handle to the activity_webview_test layout, exposing its single LinearLayout as
 * webContainer. The static methods inflate the layout, optionally under a parent, or bind an
 * existing view. Each resolves through ViewDataBinding, using the default binding component when
 * none is given, and the subclass created there fills webContainer through the protected
 * constructor.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class ActivityWebviewTestBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; in the concrete binding it is the layout's root view.
   */
  @NonNull
  public final LinearLayout webContainer;

  protected ActivityWebviewTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  @NonNull
  public static ActivityWebviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateWithComponent with the default component, no parent and no attachment.
    return inflateWithComponent(inflater,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewTestBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; with attachToParent true the root is also added to it
    // immediately.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewTestBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityWebviewTestBinding>inflateInternal(inflater, R.layout.activity_webview_test, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewTestBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Both component-taking variants call inflateInternal with the same layout id, differing only
    // in the parent and attach arguments.
    return ViewDataBinding.<ActivityWebviewTestBinding>inflateInternal(inflater, R.layout.activity_webview_test, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static ActivityWebviewTestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityWebviewTestBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_webview_test);
  }

  public static ActivityWebviewTestBinding from(@NonNull View view) {
    // Binds an already inflated activity_webview_test view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
