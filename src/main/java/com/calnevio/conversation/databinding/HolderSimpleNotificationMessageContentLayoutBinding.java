/*
 * Wraps a layout whose root view is itself a ConversationClickableSpanTextView, so getRoot returns
 * that text view directly; no other views are bound.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.conversation.view.components.ConversationClickableSpanTextView;

public final class HolderSimpleNotificationMessageContentLayoutBinding implements ViewBinding {
  @NonNull
  private ConversationClickableSpanTextView rootView;

  @Override
  @NonNull
  public ConversationClickableSpanTextView getRoot() {
    return rootView;
  }
}
