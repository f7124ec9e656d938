/*
 * Exposes the three views of R.layout.activity_gh_rank (a MagicIndicator, an AppCompatImageView
 * and a ViewPager2) as typed final fields. Static factories inflate that layout or bind to an
 * existing view. Overloads without a component fill in DataBindingUtil's default and pass through
 * to the four-argument form, which calls ViewDataBinding.inflateInternal. bind works the same way
 * through ViewDataBinding.bind. The subclass sets the fields once via the protected constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fennenex.lib_ganghood.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityGhRankBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView titleLeftImage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the views in field order, which is not their slot order in the mapped
   * array.
   */
  protected ActivityGhRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, AppCompatImageView titleLeftImage, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.titleLeftImage = titleLeftImage;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGhRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGhRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a root that is not attached to any parent.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityGhRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGhRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The explicit type argument makes inflateInternal return this binding type without a cast.
    return ViewDataBinding.<ActivityGhRankBinding>inflateInternal(inflater, R.layout.activity_gh_rank, parent, attachToParent, bindingComponent);
  }

  public static ActivityGhRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGhRankBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Only a view inflated from activity_gh_rank yields this binding type, which the cast relies
    // on.
    return (ActivityGhRankBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_gh_rank);
  }
}
