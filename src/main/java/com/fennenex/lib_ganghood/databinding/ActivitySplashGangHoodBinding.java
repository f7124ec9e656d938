/*
 * Exposes the three views of the activity_splash_gang_hood layout as typed fields: a Lottie
 * animation view, an image view and a SplashLoadingView. Static factories either inflate that
 * layout or bind a view that is already inflated. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to those that take one. Those call
 * ViewDataBinding to build the concrete binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.SplashLoadingView;

public abstract class ActivitySplashGangHoodBinding extends ViewDataBinding {
  /**
   * An animation view from the Lottie library; this class only stores the reference and does not
   * start any animation.
   */
  @NonNull
  public final LottieAnimationView contentAnimation;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final SplashLoadingView splashLoadingView;

  /**
   * Only stores the views it is given; the subclass's slot order decides what each field holds.
   */
  protected ActivitySplashGangHoodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView contentAnimation, AppCompatImageView iconImage,
      SplashLoadingView splashLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentAnimation = contentAnimation;
    this.iconImage = iconImage;
    this.splashLoadingView = splashLoadingView;
  }

  @NonNull
  public static ActivitySplashGangHoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashGangHoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload; passing attachToRoot as true adds the inflated root
    // to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashGangHoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySplashGangHoodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash_gang_hood, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashGangHoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, layout params from a container are not applied to the root.
    return (ActivitySplashGangHoodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash_gang_hood, null, false, component);
  }

  public static ActivitySplashGangHoodBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_splash_gang_hood; the default component is fetched
    // before the two-argument bind is called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashGangHoodBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySplashGangHoodBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash_gang_hood);
  }
}
