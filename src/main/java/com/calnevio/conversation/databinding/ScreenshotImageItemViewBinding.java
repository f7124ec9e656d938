/*
 * Exposes a SelectImageView as the root of a view binding; getRoot returns the rootView field
 * unchanged, and no child views are bound.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.conversation.view.components.SelectImageView;

public final class ScreenshotImageItemViewBinding implements ViewBinding {
  @NonNull
  private SelectImageView rootView;

  @Override
  @NonNull
  public SelectImageView getRoot() {
    return rootView;
  }
}
