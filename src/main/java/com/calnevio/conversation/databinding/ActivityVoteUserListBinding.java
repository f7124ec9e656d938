/*
 * Provides typed access to the activity_vote_user_list layout: the stateView, titleBar, tvCount
 * and voteRv children plus the ConstraintLayout root. Both inflate methods end in bind, which
 * looks up the four ids in that order. It returns a new instance only when each one is found, and
 * otherwise throws a NullPointerException with the first missing id's resource name.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityVoteUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView voteRv;

  /**
   * Private; bind is the only caller and has already rejected null views.
   */
  private ActivityVoteUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateView stateView, @NonNull GeneralTitleBar titleBar, @NonNull TextView tvCount,
      @NonNull RecyclerView voteRv) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.voteRv = voteRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a view tree or set it as content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root that bind needs; a request to
    // attach is handled by addView below.
    View root = inflater.inflate(R.layout.activity_vote_user_list, parent, false);
    // attachToParent set to true with a null parent fails at addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block before the constructor runs, leaving id on the
    // failed lookup.
    missingId: {
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.voteRv;
      RecyclerView voteRv = ViewBindings.findChildViewById(rootView, id);
      if (voteRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityVoteUserListBinding((ConstraintLayout) rootView, stateView, titleBar,
          tvCount, voteRv);
    }
    // The id is turned into its package:type/entry resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
