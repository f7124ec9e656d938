/*
 * Gives typed access to the views of one inflated layout: inflate builds the tree from
 * R.layout.activity_group_circle_detail and passes it to bind. bind finds 13 required child views
 * by id and wraps them, together with the root ConstraintLayout, in final fields. Whether the tree
 * is new or already exists, bind either returns a fully populated holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnevio.base.view.GroupCircleUserView;
import com.calnevio.conversation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityGroupCircleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout cLayoutComment;

  @NonNull
  public final ConstraintLayout cLayoutTitle;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout fLayoutEmoji;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivLikeCircle;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LottieAnimationView likeAnimate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final AppCompatImageView tvSendComment;

  @NonNull
  public final GroupCircleUserView viewUserHeader;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * for null.
   */
  private ActivityGroupCircleDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout cLayoutComment, @NonNull ConstraintLayout cLayoutTitle,
      @NonNull EditText etComment, @NonNull FrameLayout fLayoutEmoji,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEmoji,
      @NonNull AppCompatImageView ivLikeCircle, @NonNull AppCompatImageView ivMore,
      @NonNull LottieAnimationView likeAnimate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDetail, @NonNull AppCompatImageView tvSendComment,
      @NonNull GroupCircleUserView viewUserHeader) {
    this.rootLayout = rootLayout;
    this.cLayoutComment = cLayoutComment;
    this.cLayoutTitle = cLayoutTitle;
    this.etComment = etComment;
    this.fLayoutEmoji = fLayoutEmoji;
    this.ivBack = ivBack;
    this.ivEmoji = ivEmoji;
    this.ivLikeCircle = ivLikeCircle;
    this.ivMore = ivMore;
    this.likeAnimate = likeAnimate;
    this.refreshLayout = refreshLayout;
    this.rvDetail = rvDetail;
    this.tvSendComment = tvSendComment;
    this.viewUserHeader = viewUserHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent supplies only layout params; attaching happens in the
    // next step. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_group_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies exactly which view
    // was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null; if etComment and rvDetail are
      // both missing, the error names only etComment.
      id = R.id.cLayoutComment;
      ConstraintLayout cLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutComment == null) {
        break missingId;
      }

      id = R.id.cLayoutTitle;
      ConstraintLayout cLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutTitle == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fLayoutEmoji;
      FrameLayout fLayoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutEmoji == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivLikeCircle;
      AppCompatImageView ivLikeCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCircle == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.likeAnimate;
      LottieAnimationView likeAnimate = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimate == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      // The type comes from the variable, so this id must belong to an image view in the layout
      // despite the field's name; any other class throws ClassCastException at this assignment.
      AppCompatImageView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.viewUserHeader;
      GroupCircleUserView viewUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewUserHeader == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all 13 lookups succeed.
      return new ActivityGroupCircleDetailBinding((ConstraintLayout) rootView, cLayoutComment,
          cLayoutTitle, etComment, fLayoutEmoji, ivBack, ivEmoji, ivLikeCircle, ivMore, likeAnimate,
          refreshLayout, rvDetail, tvSendComment, viewUserHeader);
    }
    // getResourceName gives the full package:type/name form of the id that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
