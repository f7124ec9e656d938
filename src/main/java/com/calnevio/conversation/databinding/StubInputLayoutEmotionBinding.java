/*
 * Wraps a ConversationEmotionLayout as a view binding root, where getRoot hands back the rootView
 * field and no child views are bound.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.base.emotion.ConversationEmotionLayout;

public final class StubInputLayoutEmotionBinding implements ViewBinding {
  @NonNull
  private ConversationEmotionLayout rootView;

  @Override
  @NonNull
  public ConversationEmotionLayout getRoot() {
    return rootView;
  }
}
