/*
 * Binds the reply input layout to typed fields: a btnClean view, two ConversationFontSizeTextView
 * fields for the original name and content, and a vertical line view. inflate places the layout's
 * views directly into the given parent and binds that parent, so getRoot returns the parent
 * itself. bind checks the four ids in declaration order and throws a NullPointerException naming
 * the first one absent.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.ConversationFontSizeTextView;

public final class ComponentReplyInputLayoutBinding implements ViewBinding {
  /**
   * For an instance created by inflate this is the caller's parent, since that is where the
   * inflated views were added.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnClean;

  @NonNull
  public final ConversationFontSizeTextView originalContent;

  @NonNull
  public final ConversationFontSizeTextView originalName;

  @NonNull
  public final View replyVerLine;

  private ComponentReplyInputLayoutBinding(@NonNull View rootView, @NonNull View btnClean,
      @NonNull ConversationFontSizeTextView originalContent,
      @NonNull ConversationFontSizeTextView originalName, @NonNull View replyVerLine) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.originalContent = originalContent;
    this.originalName = originalName;
    this.replyVerLine = replyVerLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReplyInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message parent instead of somewhere
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is why the next line binds parent instead of a
    // returned root.
    inflater.inflate(R.layout.component_reply_input_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentReplyInputLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // On a miss the break leaves id set to the missing view; for example, if only replyVerLine is
    // absent, the three earlier lookups succeed and the message names replyVerLine.
    missingId: {
      id = R.id.btnClean;
      View btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.originalContent;
      ConversationFontSizeTextView originalContent = ViewBindings.findChildViewById(rootView, id);
      if (originalContent == null) {
        break missingId;
      }

      id = R.id.originalName;
      ConversationFontSizeTextView originalName = ViewBindings.findChildViewById(rootView, id);
      if (originalName == null) {
        break missingId;
      }

      id = R.id.replyVerLine;
      View replyVerLine = ViewBindings.findChildViewById(rootView, id);
      if (replyVerLine == null) {
        break missingId;
      }

      return new ComponentReplyInputLayoutBinding(rootView, btnClean, originalContent, originalName,
          replyVerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
