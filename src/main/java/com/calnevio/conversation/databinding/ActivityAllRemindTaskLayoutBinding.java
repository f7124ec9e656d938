/*
 * Binds the activity_all_remind_task_layout resource to an object holding its ConstraintLayout
 * root and three required children: a RecyclerView, a GeneralTitleBar and a text view. Either
 * inflate overload ends in bind. bind finds each child by id and throws a NullPointerException
 * naming the first one absent, so a returned instance has no null field.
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

/**
 * 全部提醒
 */
public final class ActivityAllRemindTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ActivityAllRemindTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRemindTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRemindTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent with false only lets it build layout
    // params. The addView below attaches when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_remind_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRemindTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recyclerView, titleBar, tvEmpty in that order. A null result breaks to the throw
    // with id still set to the failing lookup, so a missing tvEmpty reports R.id.tvEmpty even
    // though the other two were found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws a ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityAllRemindTaskLayoutBinding((ConstraintLayout) rootView, recyclerView,
          titleBar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
