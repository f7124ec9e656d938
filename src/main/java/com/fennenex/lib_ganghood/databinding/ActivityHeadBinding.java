/*
 * Exposes the views of R.layout.activity_head (two AppCompatImageViews and a PhotoView) as typed
 * final fields. Static factories inflate the layout or bind to a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default. Inflation ends in
 * ViewDataBinding.inflateInternal and binding ends in ViewDataBinding.bind, both keyed by the
 * layout id. The subclass assigns the fields once through the protected constructor.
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

import com.fennenex.lib_ganghood.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ActivityHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headBack;

  @NonNull
  public final PhotoView headImage;

  @NonNull
  public final AppCompatImageView headMore;

  /**
   * Takes headBack, headImage and headMore in that order; the subclass pulls them from slots 2, 1
   * and 3.
   */
  protected ActivityHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headBack, PhotoView headImage, AppCompatImageView headMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBack = headBack;
    this.headImage = headImage;
    this.headMore = headMore;
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component convenience; the chain ends in inflateInternal with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityHeadBinding>inflateInternal(inflater, R.layout.activity_head, parent, attachToParent, bindingComponent);
  }

  public static ActivityHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only on a view inflated from activity_head, since the layout id decides the binding
    // type that is cast here.
    return (ActivityHeadBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_head);
  }
}
