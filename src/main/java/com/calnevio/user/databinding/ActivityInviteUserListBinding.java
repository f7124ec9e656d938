/*
 * Binds the activity_invite_user_list layout's title bar, paging list and count text view to typed
 * fields. The inflate overloads create the tree and delegate to bind. bind requires all three ids
 * and builds the binding only after finding them, otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.paging.PagingListView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityInviteUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.mTitle, with the field keeping the id's name as written.
   */
  @NonNull
  public final GeneralTitleBar mTitle;

  /**
   * The paging list is found like the other children; this binding only holds the reference.
   */
  @NonNull
  public final PagingListView pagingListView;

  @NonNull
  public final AppCompatTextView tvTopNum;

  /**
   * Private and called only from bind after every lookup has succeeded.
   */
  private ActivityInviteUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralTitleBar mTitle, @NonNull PagingListView pagingListView,
      @NonNull AppCompatTextView tvTopNum) {
    this.rootView = rootView;
    this.mTitle = mTitle;
    this.pagingListView = pagingListView;
    this.tvTopNum = tvTopNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching, so the returned root is the new view
    // itself.
    View root = inflater.inflate(R.layout.activity_invite_user_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order mTitle, pagingListView, tvTopNum; the earliest missing one is reported.
    missingId: {
      id = R.id.mTitle;
      GeneralTitleBar mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.pagingListView;
      PagingListView pagingListView = ViewBindings.findChildViewById(rootView, id);
      if (pagingListView == null) {
        break missingId;
      }

      id = R.id.tvTopNum;
      AppCompatTextView tvTopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInviteUserListBinding((ConstraintLayout) rootView, mTitle, pagingListView,
          tvTopNum);
    }
    // Converts the id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
