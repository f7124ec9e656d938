/*
 * Offers the ViewBinding root, a BubbleWaresView held in a private field, through getRoot. The
 * class declares no inflate or bind methods.
 */
package com.calnevio.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.base.view.BubbleWaresView;

public final class ItemBubbleShopBinding implements ViewBinding {
  @NonNull
  private BubbleWaresView rootView;

  @Override
  @NonNull
  public BubbleWaresView getRoot() {
    return rootView;
  }
}
