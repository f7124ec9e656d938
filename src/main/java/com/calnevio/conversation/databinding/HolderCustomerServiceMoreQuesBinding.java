/*
 * Holds a LinearLayout root and returns it from the ViewBinding getRoot method; no child views are
 * bound.
 */
package com.calnevio.conversation.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderCustomerServiceMoreQuesBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
