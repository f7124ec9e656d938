/*
 * Wraps a layout whose root view is itself a ConversationClickableSpanTextView, returned by
 * getRoot; no separate child views are bound.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.conversation.view.components.ConversationClickableSpanTextView;

public final class HolderNcrNotifyBinding implements ViewBinding {
  @NonNull
  private ConversationClickableSpanTextView rootView;

  @Override
  @NonNull
  public ConversationClickableSpanTextView getRoot() {
    return rootView;
  }
}
