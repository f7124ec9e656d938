/*
 * Wraps the activity_vote_details layout. inflate creates the view tree, bind finds five child
 * views by id, and the private constructor stores them with the ConstraintLayout root. bind checks
 * btnRemind, titleBar, tvSub, tvVoteContent and voteRv in that order and throws a
 * NullPointerException naming the first one missing, so a returned instance has all five fields
 * set.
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
import com.dorlarix.basic.view.shap.ShapeTextView;

public final class ActivityVoteDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnRemind;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSub;

  @NonNull
  public final AppCompatTextView tvVoteContent;

  @NonNull
  public final RecyclerView voteRv;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private ActivityVoteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnRemind, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvSub, @NonNull AppCompatTextView tvVoteContent,
      @NonNull RecyclerView voteRv) {
    this.rootView = rootView;
    this.btnRemind = btnRemind;
    this.titleBar = titleBar;
    this.tvSub = tvSub;
    this.tvVoteContent = tvVoteContent;
    this.voteRv = voteRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; attaching, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_vote_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks from here to the throw below, with id left at the id just tried.
    missingId: {
      id = R.id.btnRemind;
      ShapeTextView btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSub;
      AppCompatTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvVoteContent;
      AppCompatTextView tvVoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteContent == null) {
        break missingId;
      }

      id = R.id.voteRv;
      RecyclerView voteRv = ViewBindings.findChildViewById(rootView, id);
      if (voteRv == null) {
        break missingId;
      }

      // Casting rootView means bind fails with ClassCastException if the root passed in is not a
      // ConstraintLayout.
      return new ActivityVoteDetailsBinding((ConstraintLayout) rootView, btnRemind, titleBar, tvSub,
          tvVoteContent, voteRv);
    }
    // For example, a missing tvSub is reported by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
