/*
 * View binding whose root is a LinearLayout rather than a ConstraintLayout; getRoot returns that
 * field.
 */
package com.calnevio.conversation.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectedLayoutBinding implements ViewBinding {

  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
