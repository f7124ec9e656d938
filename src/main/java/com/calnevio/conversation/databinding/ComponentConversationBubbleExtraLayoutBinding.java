/*
 * Binds component_conversation_bubble_extra_layout by inflating it straight into a parent and
 * treating that parent as the binding's root. inflate adds the layout's views to the given
 * ViewGroup, and bind then finds the read icon and two ConversationFontSizeTextView children
 * inside it. getRoot returns the parent itself, not a view from the layout.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.ConversationFontSizeTextView;

public final class ComponentConversationBubbleExtraLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. When created through inflate, this is the caller's parent,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView readIcon;

  @NonNull
  public final ConversationFontSizeTextView tvDuration;

  @NonNull
  public final ConversationFontSizeTextView tvTime;

  private ComponentConversationBubbleExtraLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView readIcon, @NonNull ConversationFontSizeTextView tvDuration,
      @NonNull ConversationFontSizeTextView tvTime) {
    this.rootView = rootView;
    this.readIcon = readIcon;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentConversationBubbleExtraLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This check throws NullPointerException with the message parent. The @NonNull annotation does
    // not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so each call adds that
    // content again. Its return value is not needed because bind searches parent.
    inflater.inflate(R.layout.component_conversation_bubble_extra_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentConversationBubbleExtraLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the ID tried last, so a break leaves it naming the missing view. If tvDuration is
    // absent, readIcon is found, id is R.id.tvDuration, and the exception message ends with that
    // ID's resource name.
    missingId: {
      id = R.id.readIcon;
      AppCompatImageView readIcon = ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      ConversationFontSizeTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ConversationFontSizeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ComponentConversationBubbleExtraLayoutBinding(rootView, readIcon, tvDuration,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
