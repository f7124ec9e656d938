/*
 * Binds activity_show_web to eight children: a title bar ConstraintLayout, a video container
 * frame, three image views, a progress bar, a title text and a BatWebView. inflate creates the
 * view tree and bind resolves every child, so a binding exists only when all eight are found.
 * Constructor parameter names differ from several field names: videoContainer, closeImage,
 * moreImage and webView fill flVideoContainer, ivClose, ivMore and web. The position of each
 * argument in the constructor call is therefore what ties a view to its field.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.dorlarix.basic.view.components.BatWebView;

/**
 * Binding for activity_show_web. Eight children must all be present. Here cLayoutTitle and ivLeft
 * become titleBarLayout and leftImage.
 */
public final class ActivityShowWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ConstraintLayout type with the root but is a separate child, found through the
   * cLayoutTitle ID.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the tvTitle ID, another case where field and ID names differ.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the constructor's webView parameter.
   */
  @NonNull
  public final BatWebView web;

  /**
   * Arguments are matched by position. The three AppCompatImageView parameters share a type, so
   * reordering closeImage, leftImage and moreImage would still compile but attach the wrong views.
   */
  private ActivityShowWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBarLayout, @NonNull FrameLayout videoContainer,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView leftImage,
      @NonNull AppCompatImageView moreImage, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleText, @NonNull BatWebView webView) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.flVideoContainer = videoContainer;
    this.ivClose = closeImage;
    this.leftImage = leftImage;
    this.ivMore = moreImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.web = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root and parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_show_web, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWebBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run from cLayoutTitle through to web. If flVideoContainer and tvTitle are both
    // missing, only flVideoContainer is reported.
    missingId: {
      id = R.id.cLayoutTitle;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web;
      // The assignment casts to BatWebView, so a web ID bound to another view class throws
      // ClassCastException rather than the missing-view error.
      BatWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, and it runs only after all eight children
      // were found.
      return new ActivityShowWebBinding((ConstraintLayout) rootView, titleBarLayout, videoContainer,
          closeImage, leftImage, moreImage, progressBar, titleText, webView);
    }
    // id still holds the ID whose lookup failed, because each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
