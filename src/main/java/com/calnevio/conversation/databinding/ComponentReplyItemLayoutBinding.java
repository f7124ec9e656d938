/*
 * Binds the reply item layout, whose root is a ConstraintLayout, to typed fields for its child
 * views. These are the btnExpand and btnNote views, two line views, a Space, a title
 * ConstraintLayout and three ConversationFontSizeTextView fields. inflate always inflates detached
 * and then optionally adds the root to the parent, so the binding's root is the inflated layout
 * rather than the parent. bind finds each child by id in order and casts the root to
 * ConstraintLayout. It throws a NullPointerException naming the first id not found.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.ConversationFontSizeTextView;

public final class ComponentReplyItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can hand callers the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnExpand;

  @NonNull
  public final View btnNote;

  @NonNull
  public final ConversationFontSizeTextView originalContent;

  @NonNull
  public final ConversationFontSizeTextView originalName;

  @NonNull
  public final View replyHorLine;

  @NonNull
  public final View replyVerLine;

  @NonNull
  public final Space space;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConversationFontSizeTextView tvExtra;

  /**
   * Private, so instances exist only after bind has found all nine children, keeping every public
   * field non-null.
   */
  private ComponentReplyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnExpand, @NonNull View btnNote,
      @NonNull ConversationFontSizeTextView originalContent,
      @NonNull ConversationFontSizeTextView originalName, @NonNull View replyHorLine,
      @NonNull View replyVerLine, @NonNull Space space, @NonNull ConstraintLayout titleLayout,
      @NonNull ConversationFontSizeTextView tvExtra) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnNote = btnNote;
    this.originalContent = originalContent;
    this.originalName = originalName;
    this.replyHorLine = replyHorLine;
    this.replyVerLine = replyVerLine;
    this.space = space;
    this.titleLayout = titleLayout;
    this.tvExtra = tvExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent while
    // still returning the layout's own root; attaching here would make inflate return parent
    // instead.
    View root = inflater.inflate(R.layout.component_reply_item_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReplyItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The break keeps id at the failing lookup; if titleLayout is missing, the seven earlier
    // lookups pass and the message names titleLayout.
    missingId: {
      id = R.id.btnExpand;
      View btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnNote;
      View btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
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

      id = R.id.replyHorLine;
      View replyHorLine = ViewBindings.findChildViewById(rootView, id);
      if (replyHorLine == null) {
        break missingId;
      }

      id = R.id.replyVerLine;
      View replyVerLine = ViewBindings.findChildViewById(rootView, id);
      if (replyVerLine == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      ConversationFontSizeTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type raises
      // ClassCastException here, after all children were already found.
      return new ComponentReplyItemLayoutBinding((ConstraintLayout) rootView, btnExpand, btnNote,
          originalContent, originalName, replyHorLine, replyVerLine, space, titleLayout, tvExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
