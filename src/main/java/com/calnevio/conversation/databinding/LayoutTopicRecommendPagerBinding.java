/*
 * Exposes a LinearLayout as the root of a view binding; getRoot returns the rootView field and no
 * children are bound.
 */
package com.calnevio.conversation.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTopicRecommendPagerBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
