/*
 * Exposes a FrameLayout as the root of this ViewBinding; getRoot returns the rootView field as it
 * is held.
 */
package com.calnevio.conversation.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMediaPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
