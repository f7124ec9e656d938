/*
 * View binding whose root is a custom ItemViewSimple component, returned from getRoot as that
 * exact type.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlarix.basic.view.components.ItemViewSimple;

public final class ItemVoteOptionsBinding implements ViewBinding {

  @NonNull
  private ItemViewSimple rootView;

  @NonNull
  @Override
  public ItemViewSimple getRoot() {
    return rootView;
  }
}
