/*
 * Binds the top message layout, rooted in a ConstraintLayout, to a close image button, a line view
 * and the title and message text views. inflate builds the layout detached and adds it to the
 * parent only when asked. As a result, the binding's root is always the inflated ConstraintLayout.
 * bind resolves the four children in order and throws a NullPointerException with the name of the
 * first missing id.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.ConversationFontSizeTextView;

public final class ComponentTopMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final View line;

  @NonNull
  public final ConversationFontSizeTextView topMessage;

  @NonNull
  public final ConversationFontSizeTextView topTitle;

  /**
   * Reachable only from bind, so a binding always has all four children resolved.
   */
  private ComponentTopMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull View line,
      @NonNull ConversationFontSizeTextView topMessage,
      @NonNull ConversationFontSizeTextView topTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.line = line;
    this.topMessage = topMessage;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTopMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the root itself, not the parent.
    View root = inflater.inflate(R.layout.component_top_message_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTopMessageLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id is stored before its lookup so the code after the block reports the right one; if
    // topMessage is absent, btnClose and line were found and the message names topMessage.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.topMessage;
      ConversationFontSizeTextView topMessage = ViewBindings.findChildViewById(rootView, id);
      if (topMessage == null) {
        break missingId;
      }

      id = R.id.topTitle;
      ConversationFontSizeTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ComponentTopMessageLayoutBinding((ConstraintLayout) rootView, btnClose, line,
          topMessage, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
