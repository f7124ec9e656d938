/*
 * Exposes a CardView root through the ViewBinding interface; getRoot returns the value held in
 * rootView.
 */
package com.calnevio.user.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemVipCenterBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
