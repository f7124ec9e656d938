/*
 * Wraps the views of the activity_clear_chat_record layout in typed final fields: three
 * ItemViewSwitch rows, one ItemViewSimple row, a text view and a title bar. Inflation goes through
 * the overloaded inflate into bind. bind looks up the six required children in a fixed order and
 * throws NullPointerException naming the first missing one. Because the constructor is private and
 * fed only by bind, a binding never holds a null view.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityClearChatRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSwitch itemChatRecord;

  @NonNull
  public final ItemViewSwitch itemCleanRemind;

  @NonNull
  public final ItemViewSimple itemClearChatRecord;

  @NonNull
  public final ItemViewSwitch itemGroupChatRecord;

  @NonNull
  public final TextView textView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Only bind creates instances, and it passes only views it has already found.
   */
  private ActivityClearChatRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSwitch itemChatRecord, @NonNull ItemViewSwitch itemCleanRemind,
      @NonNull ItemViewSimple itemClearChatRecord, @NonNull ItemViewSwitch itemGroupChatRecord,
      @NonNull TextView textView, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemChatRecord = itemChatRecord;
    this.itemCleanRemind = itemCleanRemind;
    this.itemClearChatRecord = itemClearChatRecord;
    this.itemGroupChatRecord = itemGroupChatRecord;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is a separate
    // addView step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clear_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearChatRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The view types come from the declared local types, so a child with a matching id but an
    // incompatible class fails with ClassCastException rather than breaking out. For a missing
    // child, the break leaves id at that child's id: with itemChatRecord present and
    // itemCleanRemind absent, id is R.id.itemCleanRemind.
    missingId: {
      id = R.id.itemChatRecord;
      ItemViewSwitch itemChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecord == null) {
        break missingId;
      }

      id = R.id.itemCleanRemind;
      ItemViewSwitch itemCleanRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanRemind == null) {
        break missingId;
      }

      id = R.id.itemClearChatRecord;
      ItemViewSimple itemClearChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemClearChatRecord == null) {
        break missingId;
      }

      id = R.id.itemGroupChatRecord;
      ItemViewSwitch itemGroupChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupChatRecord == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast throws ClassCastException otherwise.
      return new ActivityClearChatRecordBinding((ConstraintLayout) rootView, itemChatRecord,
          itemCleanRemind, itemClearChatRecord, itemGroupChatRecord, textView, titleBar);
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
