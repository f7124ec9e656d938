/*
 * Holds a FrameLayout root and returns it from the ViewBinding getRoot method; no child views are
 * bound.
 */
package com.calnevio.conversation.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderWelcomeMessageContentLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
