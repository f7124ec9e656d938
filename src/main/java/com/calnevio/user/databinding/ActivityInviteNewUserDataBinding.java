/*
 * Binds the activity_invite_new_user_data layout: a frame container, two image views, a radio
 * group, three radio buttons and a title view. The inflate overloads create the tree and hand it
 * to bind. bind looks up all eight ids in turn and calls the private constructor only when each is
 * present, so the public fields are never null. The first missing id ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;

public final class ActivityInviteNewUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout, so callers can put other content into this container.
   */
  @NonNull
  public final FrameLayout fLayoutInvite;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * The three radio buttons and rgTop are looked up separately, and each one is required on its
   * own.
   */
  @NonNull
  public final RadioButton rabtnExpStatistics;

  @NonNull
  public final RadioButton rabtnInvited;

  @NonNull
  public final RadioButton rabtnScoreStatistics;

  @NonNull
  public final RadioGroup rgTop;

  /**
   * A plain View under R.id.viewTitle; any view class satisfies this lookup.
   */
  @NonNull
  public final View viewTitle;

  /**
   * Only bind calls this, once all eight references are known to be non-null.
   */
  private ActivityInviteNewUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fLayoutInvite, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivMore, @NonNull RadioButton rabtnExpStatistics,
      @NonNull RadioButton rabtnInvited, @NonNull RadioButton rabtnScoreStatistics,
      @NonNull RadioGroup rgTop, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.fLayoutInvite = fLayoutInvite;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rabtnExpStatistics = rabtnExpStatistics;
    this.rabtnInvited = rabtnInvited;
    this.rabtnScoreStatistics = rabtnScoreStatistics;
    this.rgTop = rgTop;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteNewUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteNewUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent resolves the root's layout params against it, while false defers attaching to
    // the next step.
    View root = inflater.inflate(R.layout.activity_invite_new_user_data, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteNewUserDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight lookups in fixed order; if rgTop is missing, the exception names rgTop and viewTitle
    // is never searched.
    missingId: {
      id = R.id.fLayoutInvite;
      // The generic lookup takes its type from the variable, so a view of the wrong class under
      // this id fails with ClassCastException rather than a null result.
      FrameLayout fLayoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutInvite == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rabtnExpStatistics;
      RadioButton rabtnExpStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rabtnExpStatistics == null) {
        break missingId;
      }

      id = R.id.rabtnInvited;
      RadioButton rabtnInvited = ViewBindings.findChildViewById(rootView, id);
      if (rabtnInvited == null) {
        break missingId;
      }

      id = R.id.rabtnScoreStatistics;
      RadioButton rabtnScoreStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rabtnScoreStatistics == null) {
        break missingId;
      }

      id = R.id.rgTop;
      RadioGroup rgTop = ViewBindings.findChildViewById(rootView, id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityInviteNewUserDataBinding((ConstraintLayout) rootView, fLayoutInvite, ivBack,
          ivMore, rabtnExpStatistics, rabtnInvited, rabtnScoreStatistics, rgTop, viewTitle);
    }
    // The qualified package:id/entry name lets the error point to the exact id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
