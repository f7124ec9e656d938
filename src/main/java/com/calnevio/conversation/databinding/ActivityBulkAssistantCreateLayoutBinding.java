/*
 * Binds activity_bulk_assistant_create_layout, whose root is a LinearLayout, to six required
 * children: a NestedScrollView, two text views, a ConversationInputLayout, a plain View and a
 * GeneralTitleBar. Both inflate forms produce the root and pass it to bind. bind finds each child
 * by id and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityBulkAssistantCreateLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts rootView to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final AppCompatTextView countHint;

  @NonNull
  public final ConversationInputLayout inputLayout;

  /**
   * A plain View, so any view type under R.id.lineGuide satisfies bind.
   */
  @NonNull
  public final View lineGuide;

  /**
   * Filled from R.id.title_bar, not R.id.titleBar. The field name and the id name differ, so a
   * missing title bar is reported under title_bar.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvFriends;

  private ActivityBulkAssistantCreateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull AppCompatTextView countHint,
      @NonNull ConversationInputLayout inputLayout, @NonNull View lineGuide,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvFriends) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.countHint = countHint;
    this.inputLayout = inputLayout;
    this.lineGuide = lineGuide;
    this.titleBar = titleBar;
    this.tvFriends = tvFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkAssistantCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkAssistantCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done below, and it needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_bulk_assistant_create_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkAssistantCreateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run contentView, countHint, inputLayout, lineGuide, title_bar, tvFriends in that
    // order; the first null stops the chain with id pointing at it.
    missingId: {
      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countHint;
      AppCompatTextView countHint = ViewBindings.findChildViewById(rootView, id);
      if (countHint == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConversationInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lineGuide;
      View lineGuide = ViewBindings.findChildViewById(rootView, id);
      if (lineGuide == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      AppCompatTextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a LinearLayout.
      return new ActivityBulkAssistantCreateLayoutBinding((LinearLayout) rootView, contentView,
          countHint, inputLayout, lineGuide, titleBar, tvFriends);
    }
    // For example, an absent tvFriends gives a message ending in id/tvFriends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
