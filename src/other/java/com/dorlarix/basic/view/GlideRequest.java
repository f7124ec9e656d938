/*
 * RequestBuilder subclass parameterised by the transcode type. Each override forwards to the
 * superclass and casts the result to GlideRequest<TranscodeType>, so chains of options, listeners
 * and load sources keep this type. Instances come from GlideRequests.b, which passes itself as the
 * request manager. The package-private constructor keeps creation inside this package, and no
 * state is added, so all behaviour is the superclass's.
 */
package com.dorlarix.basic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * @see GlideApp
 */
@SuppressWarnings({
    "unused",
    "deprecation",
})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  // Package-private, so only code in this package, such as GlideRequests.b, can construct it; all
  // four arguments go to the superclass unchanged.
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> s0(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // This generic cast is unchecked: at run time only the raw class GlideRequest is verified, not
    // TranscodeType, so a wrong type argument would surface later as a ClassCastException where a
    // result is used.
    return (GlideRequest<TranscodeType>) super.s0(requestListener);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> b(@NonNull BaseRequestOptions<?> o) {
    // Takes any BaseRequestOptions, a GlideOptions included, and returns the same builder type so
    // chaining can continue.
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> d() {
    return (GlideRequest<TranscodeType>) super.d();
  }

  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // clone is the only override here without @NonNull; the cast needs the superclass copy to keep
    // the runtime class GlideRequest.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> f(@NonNull Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.f(resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> g(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest<TranscodeType>) super.g(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> h() {
    return (GlideRequest<TranscodeType>) super.h();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> i(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.i(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> j(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.j(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> k(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.k(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> F0(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // A null listener is allowed by the annotation and is passed straight through.
    return (GlideRequest<TranscodeType>) super.F0(requestListener);
  }

  // G0 through M0 form one family of overloads taking Drawable, Uri, File, Integer, Object, String
  // and byte[]. Each accepts null according to its annotation and passes it on without a local
  // check.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> G0(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.G0(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> H0(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.H0(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> I0(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.I0(file);
  }

  // Takes a boxed Integer rather than an int, so null is possible; @DrawableRes and @RawRes
  // together let lint accept either kind of resource ID.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> J0(
      @DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.J0(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> K0(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.K0(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> L0(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.L0(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> M0(@Nullable byte[] bytes) {
    return (GlideRequest<TranscodeType>) super.M0(bytes);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> W() {
    // Has no @CheckResult, unlike its neighbours, so lint does not flag an ignored result.
    return (GlideRequest<TranscodeType>) super.W();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> X() {
    return (GlideRequest<TranscodeType>) super.X();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> Y() {
    return (GlideRequest<TranscodeType>) super.Y();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> Z() {
    return (GlideRequest<TranscodeType>) super.Z();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> c0(int overrideWidth, int overrideHeight) {
    // Both dimensions are forwarded as given, with no range check here.
    return (GlideRequest<TranscodeType>) super.c0(overrideWidth, overrideHeight);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> d0(@DrawableRes int drawableResId) {
    return (GlideRequest<TranscodeType>) super.d0(drawableResId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> e0(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.e0(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> f0(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.f0(priority);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> j0(@NonNull Option<Y> option,
      @NonNull Y value) {
    // Y binds the value to the Option's type, so a mismatched pair fails to compile.
    return (GlideRequest<TranscodeType>) super.j0(option, value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> k0(@NonNull Key key) {
    return (GlideRequest<TranscodeType>) super.k0(key);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> l0(
      @FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // The 0 through 1 range is checked only by lint, not at run time.
    return (GlideRequest<TranscodeType>) super.l0(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> m0(boolean skipMemoryCache) {
    return (GlideRequest<TranscodeType>) super.m0(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> n0(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.n0(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> r0(boolean isTransformationRequired) {
    // The flag is forwarded as is, and the result is narrowed by the same unchecked cast.
    return (GlideRequest<TranscodeType>) super.r0(isTransformationRequired);
  }
}
