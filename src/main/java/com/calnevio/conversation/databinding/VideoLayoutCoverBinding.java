/*
 * Exposes a RelativeLayout as the root of a view binding, which getRoot returns from the rootView
 * field.
 */
package com.calnevio.conversation.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoLayoutCoverBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
