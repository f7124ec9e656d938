/*
 * Holds typed references to nine child views of activity_vote_create together with its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each id in turn and builds the object only after all nine are present. A missing id ends
 * bind with a NullPointerException naming that id, so code holding an instance can use every field
 * without null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityVoteCreateBinding implements ViewBinding {
  /**
   * The layout root given to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etVoteTheme;

  @NonNull
  public final ItemViewSwitch itemCreaterNotJoin;

  @NonNull
  public final ItemViewSimple itemMostLimit;

  @NonNull
  public final ItemViewSwitch itemVoteAnonymous;

  @NonNull
  public final ItemViewSimple itemVoteEndTm;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCountLimit;

  /**
   * Called only from bind, after all nine lookups have returned non-null views.
   */
  private ActivityVoteCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etVoteTheme, @NonNull ItemViewSwitch itemCreaterNotJoin,
      @NonNull ItemViewSimple itemMostLimit, @NonNull ItemViewSwitch itemVoteAnonymous,
      @NonNull ItemViewSimple itemVoteEndTm, @NonNull RecyclerView rvVote,
      @NonNull NestedScrollView scrollView, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvCountLimit) {
    this.rootView = rootView;
    this.etVoteTheme = etVoteTheme;
    this.itemCreaterNotJoin = itemCreaterNotJoin;
    this.itemMostLimit = itemMostLimit;
    this.itemVoteAnonymous = itemVoteAnonymous;
    this.itemVoteEndTm = itemVoteEndTm;
    this.rvVote = rvVote;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvCountLimit = tvCountLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params while inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the root is left to the check below,
    // so that inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_vote_create, parent, false);
    // Requires parent to be non-null when true, because addView is invoked on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteCreateBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this labeled block with id still set to the id that
    // failed, skipping the constructor call. The lookup order, from etVoteTheme to tvCountLimit,
    // decides which id is named when several are missing.
    missingId: {
      id = R.id.etVoteTheme;
      AppCompatEditText etVoteTheme = ViewBindings.findChildViewById(rootView, id);
      if (etVoteTheme == null) {
        break missingId;
      }

      id = R.id.itemCreaterNotJoin;
      ItemViewSwitch itemCreaterNotJoin = ViewBindings.findChildViewById(rootView, id);
      if (itemCreaterNotJoin == null) {
        break missingId;
      }

      id = R.id.itemMostLimit;
      ItemViewSimple itemMostLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemMostLimit == null) {
        break missingId;
      }

      id = R.id.itemVoteAnonymous;
      ItemViewSwitch itemVoteAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (itemVoteAnonymous == null) {
        break missingId;
      }

      id = R.id.itemVoteEndTm;
      ItemViewSimple itemVoteEndTm = ViewBindings.findChildViewById(rootView, id);
      if (itemVoteEndTm == null) {
        break missingId;
      }

      id = R.id.rvVote;
      RecyclerView rvVote = ViewBindings.findChildViewById(rootView, id);
      if (rvVote == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCountLimit;
      AppCompatTextView tvCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLimit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view class makes this cast throw
      // ClassCastException, even after all lookups succeeded.
      return new ActivityVoteCreateBinding((ConstraintLayout) rootView, etVoteTheme,
          itemCreaterNotJoin, itemMostLimit, itemVoteAnonymous, itemVoteEndTm, rvVote, scrollView,
          titleBar, tvCountLimit);
    }
    // Resolves the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
