/*
 * Binds the activity_group_introduction layout, holding its InputEtView and title bar on a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves both child
 * ids in order and throws naming the first one missing, so callers get either both views or an
 * exception.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final GeneralTitleBar mTitleBar;

  /**
   * Only bind calls this, with both children already checked for null.
   */
  private ActivityGroupIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputEtView inputView, @NonNull GeneralTitleBar mTitleBar) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If inputView exists but mTitleBar does not, id equals R.id.mTitleBar at the break and that
    // name appears in the message.
    missingId: {
      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GeneralTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      return new ActivityGroupIntroductionBinding((ConstraintLayout) rootView, inputView,
          mTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
