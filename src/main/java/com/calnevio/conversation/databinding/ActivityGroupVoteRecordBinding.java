/*
 * Binds the activity_group_vote_record layout to a ConstraintLayout root, a RecyclerView and a
 * GeneralTitleBar. inflate hands the inflated root to bind, which finds both children by ID and
 * either returns a fully set binding or throws.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupVoteRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView voteRecordList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityGroupVoteRecordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView voteRecordList, @NonNull GeneralTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.voteRecordList = voteRecordList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupVoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupVoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent adds the root below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_group_vote_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupVoteRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvVoteRecord is checked before titleBar, and id keeps whichever ID broke out, so only the
    // first missing view is named.
    missingId: {
      id = R.id.rvVoteRecord;
      RecyclerView rvVoteRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvVoteRecord == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rvVoteRecord is stored as voteRecordList; the cast fails with ClassCastException if the
      // root is another type.
      return new ActivityGroupVoteRecordBinding((ConstraintLayout) rootView, rvVoteRecord, titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
