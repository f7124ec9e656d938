/*
 * Binds the friend-phone layout from R.layout.view_friend_phone, exposing its RecyclerView and an
 * AppCompatTextView title under a ConstraintLayout root. inflate creates the tree and bind
 * resolves both children before building the instance. bind checks rvPhone before tvLeftTitle, so
 * with both absent, rvPhone is named in the exception.
 */
package com.dorlarix.basic.databinding;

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

import com.dorlarix.basic.R;

public final class ViewFriendPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView phoneList;

  @NonNull
  public final AppCompatTextView leftTitle;

  private ViewFriendPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView phoneList, @NonNull AppCompatTextView leftTitle) {
    this.rootView = rootView;
    this.phoneList = phoneList;
    this.leftTitle = leftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the new root, while parent, if given, still shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.view_friend_phone, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rvPhone;
      RecyclerView phoneList = ViewBindings.findChildViewById(rootView, id);
      if (phoneList == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      AppCompatTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      // Both lookups succeeded at this point, and the cast fails unless the root is a
      // ConstraintLayout.
      return new ViewFriendPhoneBinding((ConstraintLayout) rootView, phoneList, leftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
