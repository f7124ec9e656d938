/*
 * Exposes a RecyclerView root through the ViewBinding interface; getRoot returns the value held in
 * the rootView field.
 */
package com.calnevio.user.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemLayoutChooseStatusBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
