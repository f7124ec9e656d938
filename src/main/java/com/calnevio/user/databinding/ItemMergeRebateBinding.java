/*
 * Exposes a MergeCouponView root through the ViewBinding interface; getRoot returns the value held
 * in the rootView field.
 */
package com.calnevio.user.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.base.work.view.MergeCouponView;

public final class ItemMergeRebateBinding implements ViewBinding {
  @NonNull
  private MergeCouponView rootView;

  @Override
  @NonNull
  public MergeCouponView getRoot() {
    return rootView;
  }
}
