/*
 * Wraps a ConversationMenuView as a view binding root; getRoot returns the rootView field, and the
 * class binds no child views.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.conversation.view.components.conversation.ConversationMenuView;

public final class StubInputLayoutMenuBinding implements ViewBinding {
  @NonNull
  private ConversationMenuView rootView;

  @Override
  @NonNull
  public ConversationMenuView getRoot() {
    return rootView;
  }
}
