/*
 * Wraps a layout whose root view is itself a ConversationContentTextView, returned by getRoot; no
 * child views are bound.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.conversation.view.components.ConversationContentTextView;

public final class HolderNcrTextBinding implements ViewBinding {
  @NonNull
  private ConversationContentTextView rootView;

  @Override
  @NonNull
  public ConversationContentTextView getRoot() {
    return rootView;
  }
}
