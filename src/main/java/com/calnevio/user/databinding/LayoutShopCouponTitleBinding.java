/*
 * Exposes a TextView root through the ViewBinding interface; getRoot returns the value held in
 * rootView.
 */
package com.calnevio.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutShopCouponTitleBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
