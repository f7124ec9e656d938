package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

/**
 * Holds the views of the group upgrade dialog. Every public field is non-null after bind.
 */
public final class DialogGroupUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button upGrade;

  @NonNull
  public final RecyclerView upRv;

  private DialogGroupUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnService, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvTitle, @NonNull Button upGrade, @NonNull RecyclerView upRv) {
    this.rootView = rootView;
    this.btnService = btnService;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.upGrade = upGrade;
    this.upRv = upRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. It is also used for the root's layout
   * params.
   */
  @NonNull
  public static DialogGroupUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_group_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or construction throws ClassCastException.
   */
  @NonNull
  public static DialogGroupUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.btnService;
      // Button extends TextView, so a Button under the btnService id also passes this lookup.
      TextView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upGrade;
      // The view under upGrade must be a Button or a subclass of it.
      Button upGrade = ViewBindings.findChildViewById(rootView, id);
      if (upGrade == null) {
        break missingId;
      }

      id = R.id.upRv;
      RecyclerView upRv = ViewBindings.findChildViewById(rootView, id);
      if (upRv == null) {
        break missingId;
      }

      return new DialogGroupUpgradeBinding((ConstraintLayout) rootView, btnService, ivClose,
          tvTitle, upGrade, upRv);
    }
    // Only the first missing id is named; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
