/*
 * Binds activity_bulk_assistant_layout to its ConstraintLayout root and three required children: a
 * text view, a RecyclerView and a GeneralTitleBar. inflate passes the new root to bind. bind looks
 * each child up by id and throws a NullPointerException with the first missing id's name, rather
 * than return a binding with a null field.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityBulkAssistantLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatTextView, so the view under R.id.btnNew must be of that type or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnNew;

  @NonNull
  public final RecyclerView rvMsg;

  /**
   * Looked up by R.id.title_bar, so error messages for it name title_bar rather than titleBar.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityBulkAssistantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNew, @NonNull RecyclerView rvMsg,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.rvMsg = rvMsg;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does no attaching; parent only supplies layout params. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bulk_assistant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkAssistantLayoutBinding bind(@NonNull View rootView) {
    int id;
    // btnNew, rvMsg and title_bar are checked in that order; the first null breaks here with id
    // left at that lookup.
    missingId: {
      id = R.id.btnNew;
      AppCompatTextView btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.rvMsg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
      return new ActivityBulkAssistantLayoutBinding((ConstraintLayout) rootView, btnNew, rvMsg,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
