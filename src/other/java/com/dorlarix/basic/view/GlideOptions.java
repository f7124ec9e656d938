/*
 * Subclass of RequestOptions in which every override calls the superclass method and casts the
 * result back to GlideOptions. Because of that, a chain of option calls keeps the GlideOptions
 * type without casts at the call site. It holds no state of its own. GlideRequests.D turns any
 * plain RequestOptions into this type through b before passing it on.
 */
package com.dorlarix.basic.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * @see GlideApp
 */
@SuppressWarnings({
    "unused",
    "deprecation",
})
public final class GlideOptions extends RequestOptions {
  @Override
  @CheckResult
  public GlideOptions clone() {
    // The cast succeeds only if the superclass clone returns an object whose runtime class is
    // GlideOptions; otherwise it throws ClassCastException.
    return (GlideOptions) super.clone();
  }

  

  @Override
  @CheckResult
  @NonNull
  public GlideOptions f(@NonNull Class<?> resourceClass) {
      // Like every override here, this adds no behaviour: the result is whatever the superclass
      // returns, narrowed by the cast.
      return (GlideOptions) super.f(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions g(@NonNull DiskCacheStrategy diskCacheStrategy) {
      return (GlideOptions) super.g(diskCacheStrategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions h() {
      return (GlideOptions) super.h();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions i(@NonNull DownsampleStrategy strategy) {
      return (GlideOptions) super.i(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions j(@DrawableRes int resourceId) {
      return (GlideOptions) super.j(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions k(@Nullable Drawable drawable) {
      // A null Drawable is allowed by the annotation and is passed to the superclass without a
      // local check.
      return (GlideOptions) super.k(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions l(@IntRange(from = 0) long frameTimeMicros) {
      // @IntRange(from = 0) lets lint reject negative constant frame times; the value itself is
      // forwarded unchanged.
      return (GlideOptions) super.l(frameTimeMicros);
  }

  // Unlike most overrides here, this one has no @CheckResult, so lint does not warn when callers
  // ignore the returned object.
  @Override
  @NonNull
  public GlideOptions W() {
      return (GlideOptions) super.W();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions X() {
      return (GlideOptions) super.X();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions Y() {
      return (GlideOptions) super.Y();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions Z() {
      return (GlideOptions) super.Z();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions c0(int overrideWidth, int overrideHeight) {
      return (GlideOptions) super.c0(overrideWidth, overrideHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions d0(@DrawableRes int drawableResId) {
      return (GlideOptions) super.d0(drawableResId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions e0(@Nullable Drawable drawable) {
      return (GlideOptions) super.e0(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions f0(@NonNull Priority priority) {
      return (GlideOptions) super.f0(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions j0(@NonNull Option<Y> option, @NonNull Y value) {
      // The type parameter Y ties the value's type to the Option's type, so mismatched pairs fail
      // to compile.
      return (GlideOptions) super.j0(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions k0(@NonNull Key key) {
      return (GlideOptions) super.k0(key);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions l0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
      // @FloatRange limits sizeMultiplier to 0 through 1 for lint checks; nothing here validates
      // it at run time.
      return (GlideOptions) super.l0(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions m0(boolean skipMemoryCache) {
      return (GlideOptions) super.m0(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions n0(@NonNull Transformation<Bitmap> transformation) {
      return (GlideOptions) super.n0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions r0(boolean isTransformationRequired) {
      return (GlideOptions) super.r0(isTransformationRequired);
  }

  

  // Accepts any BaseRequestOptions, a plain RequestOptions included; GlideRequests.D relies on
  // this to produce a GlideOptions.
  @Override
  @CheckResult
  @NonNull
  public GlideOptions b(@NonNull BaseRequestOptions<?> o) {
      return (GlideOptions) super.b(o);
  }

  

  // Like W, this has no @CheckResult, so the returned object may be ignored without a lint
  // warning.
  @Override
  @NonNull
  public GlideOptions c() {
      return (GlideOptions) super.c();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions d() {
      return (GlideOptions) super.d();
  }
}
