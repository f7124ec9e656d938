/*
 * Wraps the inflated activity_create_group_horn_layout view tree so callers get typed, non-null
 * references to its four required children instead of calling findViewById themselves. Both
 * inflate overloads create the tree and pass it to bind. bind looks up each child and only then
 * calls the private constructor, and it can also be called directly on a tree inflated elsewhere.
 * All fields are final, so every reference stays fixed for the life of the binding.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityCreateGroupHornLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final AppCompatTextView countLimitText;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityCreateGroupHornLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull AppCompatEditText inputEdit,
      @NonNull AppCompatTextView countLimitText, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.inputEdit = inputEdit;
    this.countLimitText = countLimitText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupHornLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupHornLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and it returns
    // the layout's own root rather than the parent, which bind needs. The addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_group_horn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupHornLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The field is named inputEdit but is read from R.id.inputView, so renaming that id in the
      // layout means changing this line, not the field.
      id = R.id.inputView;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.countLimitText;
      AppCompatTextView countLimitText = ViewBindings.findChildViewById(rootView, id);
      if (countLimitText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCreateGroupHornLayoutBinding((ConstraintLayout) rootView, bottomSpace,
          inputEdit, countLimitText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
