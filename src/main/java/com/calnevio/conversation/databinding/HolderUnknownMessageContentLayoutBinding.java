/*
 * Wraps a layout whose root view is itself a ConversationFontSizeTextView, returned by getRoot; no
 * child views are bound.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.conversation.view.components.ConversationFontSizeTextView;

public final class HolderUnknownMessageContentLayoutBinding implements ViewBinding {
  @NonNull
  private ConversationFontSizeTextView rootView;

  @Override
  @NonNull
  public ConversationFontSizeTextView getRoot() {
    return rootView;
  }
}
