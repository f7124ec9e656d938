/*
 * Inflates the activity_conversation layout, whose root is a LinearLayout, and keeps typed
 * references to the fragment container, the conversation input layout and the conversation title
 * bar. Both inflate overloads end in bind, which finds the three children in order and builds the
 * binding only when all are present. getRoot returns the LinearLayout, so callers get LinearLayout
 * methods without a cast.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout;
import com.calnevio.conversation.view.components.conversation.ConversationTitleBar;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id fragmentContent, not an id matching this field's name; the two
   * must change together.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConversationInputLayout inputLayout;

  @NonNull
  public final ConversationTitleBar titleBar;

  private ActivityConversationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConversationInputLayout inputLayout,
      @NonNull ConversationTitleBar titleBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.inputLayout = inputLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The id looked up is fragmentContent; if it is absent, the exception names fragmentContent,
      // not fragmentContainer.
      id = R.id.fragmentContent;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConversationInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConversationTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast is to LinearLayout, unlike the ConstraintLayout roots of the other bindings; a
      // root of another type throws ClassCastException.
      return new ActivityConversationBinding((LinearLayout) rootView, fragmentContainer, inputLayout,
          titleBar);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
