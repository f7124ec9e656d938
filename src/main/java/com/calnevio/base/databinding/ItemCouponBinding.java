/*
 * Offers the ViewBinding root, a RelativeLayout held in a private field, through getRoot. There
 * are no inflate or bind methods.
 */
package com.calnevio.base.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
