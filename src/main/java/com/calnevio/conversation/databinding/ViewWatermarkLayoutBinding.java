/*
 * Exposes a RotateTextView as the root of a view binding through getRoot, with no child views
 * bound.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.conversation.view.watermark.RotateTextView;

public final class ViewWatermarkLayoutBinding implements ViewBinding {
  @NonNull
  private RotateTextView rootView;

  @Override
  @NonNull
  public RotateTextView getRoot() {
    return rootView;
  }

}
