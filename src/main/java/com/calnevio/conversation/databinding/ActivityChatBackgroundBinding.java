/*
 * Inflates the activity_chat_background layout and keeps typed references to its title bar, its
 * two ItemViewSingle rows and its text view, so callers do not repeat id lookups. Both inflate
 * overloads end in bind, which finds every child before the private constructor runs. A binding
 * therefore exists only when all four children were found. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;

/**
 * Instances are built only through bind, so every public field is non-null once a caller holds the
 * object.
 */
public final class ActivityChatBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final ItemViewSingle albumItem;

  @NonNull
  public final ItemViewSingle takePhotoItem;

  @NonNull
  public final AppCompatTextView resumeBgText;

  private ActivityChatBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralTitleBar titleBar, @NonNull ItemViewSingle albumItem,
      @NonNull ItemViewSingle takePhotoItem, @NonNull AppCompatTextView resumeBgText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.albumItem = albumItem;
    this.takePhotoItem = takePhotoItem;
    this.resumeBgText = resumeBgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root while the attach step stays separate; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_chat_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBackgroundBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.albumItem;
      ItemViewSingle albumItem = ViewBindings.findChildViewById(rootView, id);
      if (albumItem == null) {
        break missingId;
      }

      id = R.id.takePhotoItem;
      ItemViewSingle takePhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoItem == null) {
        break missingId;
      }

      id = R.id.resumeBgText;
      AppCompatTextView resumeBgText = ViewBindings.findChildViewById(rootView, id);
      if (resumeBgText == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all four lookups have passed.
      return new ActivityChatBackgroundBinding((ConstraintLayout) rootView, titleBar, albumItem,
          takePhotoItem, resumeBgText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
