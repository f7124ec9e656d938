/*
 * RequestManager subclass that hands out GlideRequest builders instead of the base builder type
 * and turns any RequestOptions it receives into a GlideOptions. b(Class) creates each typed
 * GlideRequest directly, and the typed entry points cast the superclass result to GlideRequest. D
 * wraps plain options before passing them to the superclass.
 */
package com.dorlarix.basic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * @see GlideApp
 */
@SuppressWarnings({
    "unused",
    "deprecation",
})
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> b(
      @NonNull Class<ResourceType> resourceClass) {
    // Builds the request itself instead of calling super and passes itself as the request manager;
    // the inherited fields a and b fill the Glide and Context parameters of the GlideRequest
    // constructor.
    return new GlideRequest<>(this.a, this, resourceClass, this.b);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> e() {
    // These casts hold only if the superclass result is a GlideRequest; otherwise a
    // ClassCastException is thrown here.
    return (GlideRequest<Bitmap>) super.e();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> j() {
    return (GlideRequest<Drawable>) super.j();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> k() {
    return (GlideRequest<File>) super.k();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> l() {
    return (GlideRequest<GifDrawable>) super.l();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> o() {
    return (GlideRequest<File>) super.o();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> s(@Nullable Drawable drawable) {
    // The nullable Drawable is passed through, and the result is narrowed to
    // GlideRequest<Drawable>.
    return (GlideRequest<Drawable>) super.s(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> t(@Nullable File file) {
    return (GlideRequest<Drawable>) super.t(file);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> u(@DrawableRes @Nullable @RawRes
      Integer resourceId) {
    return (GlideRequest<Drawable>) super.u(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> v(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.v(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> w(@Nullable String string) {
    return (GlideRequest<Drawable>) super.w(string);
  }

  @SuppressWarnings("deprecation")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> x(@Nullable byte[] bytes) {
    return (GlideRequest<Drawable>) super.x(bytes);
  }

  // A GlideOptions passes through as it is, while any other RequestOptions is fed into a fresh
  // GlideOptions through b, so the superclass always receives a GlideOptions.
  @Override
  protected void D(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.D(toSet);
    } else {
      super.D(new GlideOptions().b(toSet));
    }
  }

  // synchronized, so concurrent calls on one manager run one at a time; the result is cast back to
  // GlideRequests so chaining can continue.
  @NonNull
  @Override
  public synchronized GlideRequests C(@NonNull RequestOptions toAdd) {
    return (GlideRequests) super.C(toAdd);
  }
}
