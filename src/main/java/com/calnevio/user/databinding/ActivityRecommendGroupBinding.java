/*
 * Binds the four child views of the activity_recommend_group layout to final fields, alongside a
 * private ConstraintLayout root: a CircularProgressButton, a RecyclerView and two
 * AppCompatTextView. inflate creates the tree and calls bind. bind checks each id in turn and
 * throws naming the first one that is missing.
 */
package com.calnevio.user.databinding;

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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.calnevio.user.R;

public final class ActivityRecommendGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only widget here whose type comes from outside androidx; it is bound from
   * R.id.inoutButton.
   */
  @NonNull
  public final CircularProgressButton inoutButton;

  @NonNull
  public final AppCompatTextView jumpOverText;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, after all four lookups are non-null.
   */
  private ActivityRecommendGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton inoutButton, @NonNull AppCompatTextView jumpOverText,
      @NonNull RecyclerView recommendList, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.inoutButton = inoutButton;
    this.jumpOverText = jumpOverText;
    this.recommendList = recommendList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are resolved and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflate time; it is done below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendGroupBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup so that a break carries the failing id out. For example, if
    // inoutButton and jumpOverText are found but recommendList is not, id == R.id.recommendList
    // when the block is left.
    missingId: {
      id = R.id.inoutButton;
      CircularProgressButton inoutButton = ViewBindings.findChildViewById(rootView, id);
      if (inoutButton == null) {
        break missingId;
      }

      id = R.id.jumpOverText;
      AppCompatTextView jumpOverText = ViewBindings.findChildViewById(rootView, id);
      if (jumpOverText == null) {
        break missingId;
      }

      id = R.id.recommendList;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityRecommendGroupBinding((ConstraintLayout) rootView, inoutButton, jumpOverText,
          recommendList, title);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
