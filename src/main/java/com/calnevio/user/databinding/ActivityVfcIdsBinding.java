/*
 * Binds the activity_vfc_ids layout, exposing two text views, a title bar, a RecyclerView and a
 * MultiStateView under a ConstraintLayout root. inflate builds the view tree and calls bind. bind
 * looks up the five views in order and returns a binding only if all are found; otherwise it
 * throws with the first missing id.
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

import com.calnevio.user.R;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityVfcIdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomHint;

  @NonNull
  public final AppCompatTextView vfcNowText;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final RecyclerView vfcRv;

  @NonNull
  public final MultiStateView statusView;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private ActivityVfcIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomHint, @NonNull AppCompatTextView vfcNowText,
      @NonNull GeneralTitleBar titleBar, @NonNull RecyclerView vfcRv,
      @NonNull MultiStateView statusView) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.vfcNowText = vfcNowText;
    this.titleBar = titleBar;
    this.vfcRv = vfcRv;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVfcIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVfcIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root for bind. Adding to parent happens only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_vfc_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVfcIdsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each search, so after a break it holds the first missing view's id, in the
    // order listed below.
    missingId: {
      id = R.id.bottomHint;
      AppCompatTextView bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      // The layout id tvVfcNow fills the field vfcNowText.
      id = R.id.tvVfcNow;
      AppCompatTextView vfcNowText = ViewBindings.findChildViewById(rootView, id);
      if (vfcNowText == null) {
        break missingId;
      }

      // This layout's title bar id is vfcIdsTitleBar, not titleBar, so looking it up by
      // R.id.titleBar would fail here.
      id = R.id.vfcIdsTitleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vfcRv;
      RecyclerView vfcRv = ViewBindings.findChildViewById(rootView, id);
      if (vfcRv == null) {
        break missingId;
      }

      // The field statusView comes from layout id vfcStatusView.
      id = R.id.vfcStatusView;
      MultiStateView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must itself be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityVfcIdsBinding((ConstraintLayout) rootView, bottomHint, vfcNowText,
          titleBar, vfcRv, statusView);
    }
    // The resource name of the failed id, such as "…:id/vfcRv", goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
