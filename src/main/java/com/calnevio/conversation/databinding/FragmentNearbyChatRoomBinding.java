/*
 * Exposes a RecyclerView as the root of this ViewBinding, with getRoot returning the rootView
 * field directly.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentNearbyChatRoomBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
