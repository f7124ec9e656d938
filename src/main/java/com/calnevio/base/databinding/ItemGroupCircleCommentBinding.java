/*
 * Offers the ViewBinding root, a LinearLayout held in a private field, through getRoot. There are
 * no inflate or bind methods.
 */
package com.calnevio.base.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGroupCircleCommentBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
