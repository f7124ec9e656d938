/*
 * Inflates the fragment_circle_video layout and resolves twenty-three descendant views by id into
 * final public fields. These include two Guidelines, a video view, a Lottie animation view, an
 * expandable text view and several custom views. Both inflate overloads end in bind, which can
 * also wrap a view inflated elsewhere. bind looks the ids up one after another inside a single
 * labeled block, keeping the current id in a local. The first null result breaks out, and that id
 * becomes a resource name in the thrown exception. Only when all twenty-three are found does bind
 * construct the holder.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnevio.base.view.ConversationAvatarView;
import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.circle.view.CircleVideoView;
import com.calnevio.conversation.view.CircleOperateView;
import com.dorlarix.basic.view.expandable.textview.ExpandableTextView;
import com.dorlarix.basic.view.wight.AddressView;

/**
 * Holds no state beyond the view references. Each field is final, set once in the private
 * constructor and never reassigned.
 */
public final class FragmentCircleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressView addressView;

  /**
   * Several fields, such as bgTop, coverView, lineComTop and tvBg, are typed plain View, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View bgTop;

  @NonNull
  public final ConstraintLayout cLayoutComment;

  @NonNull
  public final View coverView;

  @NonNull
  public final FrameLayout fLayoutComment;

  /**
   * Guidelines are Views too, so they are found and required just like visible widgets. A layout
   * without gLineContent or glBottom makes bind throw.
   */
  @NonNull
  public final Guideline gLineContent;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final ConversationAvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCommentClose;

  @NonNull
  public final AppCompatImageView ivMoreOperate;

  @NonNull
  public final LottieAnimationView likeAnimate;

  @NonNull
  public final View lineComTop;

  @NonNull
  public final CircleOperateView operateView;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View tvBg;

  @NonNull
  public final TextView tvCircleAndTm;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final PrettyVipNameView tvName;

  @NonNull
  public final TextView tvPackUp;

  @NonNull
  public final CircleVideoView videoView;

  /**
   * The parameter order must match the argument order in bind's return. Swapping two same-typed
   * parameters, such as the View or TextView ones, would still compile but store the wrong views
   * in the fields.
   */
  private FragmentCircleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressView addressView, @NonNull View bgTop,
      @NonNull ConstraintLayout cLayoutComment, @NonNull View coverView,
      @NonNull FrameLayout fLayoutComment, @NonNull Guideline gLineContent,
      @NonNull Guideline glBottom, @NonNull ConversationAvatarView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCommentClose,
      @NonNull AppCompatImageView ivMoreOperate, @NonNull LottieAnimationView likeAnimate,
      @NonNull View lineComTop, @NonNull CircleOperateView operateView,
      @NonNull NestedScrollView svContent, @NonNull TextView textView, @NonNull View tvBg,
      @NonNull TextView tvCircleAndTm, @NonNull TextView tvCircleName,
      @NonNull ExpandableTextView tvContent, @NonNull PrettyVipNameView tvName,
      @NonNull TextView tvPackUp, @NonNull CircleVideoView videoView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.bgTop = bgTop;
    this.cLayoutComment = cLayoutComment;
    this.coverView = coverView;
    this.fLayoutComment = fLayoutComment;
    this.gLineContent = gLineContent;
    this.glBottom = glBottom;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCommentClose = ivCommentClose;
    this.ivMoreOperate = ivMoreOperate;
    this.likeAnimate = likeAnimate;
    this.lineComTop = lineComTop;
    this.operateView = operateView;
    this.svContent = svContent;
    this.textView = textView;
    this.tvBg = tvBg;
    this.tvCircleAndTm = tvCircleAndTm;
    this.tvCircleName = tvCircleName;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPackUp = tvPackUp;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the layout's root, never a parent it may have been
    // added to.
    return rootView;
  }

  @NonNull
  public static FragmentCircleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than the parent.
    // Attachment, if requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_circle_video, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.addressView;
      // findChildViewById yields null when no descendant has the id. Because its return is
      // generic, a view of another class under the id fails here with ClassCastException instead
      // of breaking out.
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.bgTop;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cLayoutComment;
      ConstraintLayout cLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutComment == null) {
        break missingId;
      }

      id = R.id.coverView;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.fLayoutComment;
      FrameLayout fLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutComment == null) {
        break missingId;
      }

      id = R.id.gLineContent;
      Guideline gLineContent = ViewBindings.findChildViewById(rootView, id);
      if (gLineContent == null) {
        break missingId;
      }

      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Custom classes like ConversationAvatarView are checked the same way. The view in the
      // layout must be that class or a subclass for this assignment to succeed.
      ConversationAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCommentClose;
      AppCompatImageView ivCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentClose == null) {
        break missingId;
      }

      id = R.id.ivMoreOperate;
      AppCompatImageView ivMoreOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOperate == null) {
        break missingId;
      }

      id = R.id.likeAnimate;
      // The Lottie view is looked up like any other child; bind does not start or configure the
      // animation.
      LottieAnimationView likeAnimate = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimate == null) {
        break missingId;
      }

      id = R.id.lineComTop;
      View lineComTop = ViewBindings.findChildViewById(rootView, id);
      if (lineComTop == null) {
        break missingId;
      }

      id = R.id.operateView;
      CircleOperateView operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvBg;
      View tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvCircleAndTm;
      TextView tvCircleAndTm = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleAndTm == null) {
        break missingId;
      }

      id = R.id.tvCircleName;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      PrettyVipNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPackUp;
      TextView tvPackUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPackUp == null) {
        break missingId;
      }

      id = R.id.videoView;
      // videoView is checked last, so a layout missing only it passes twenty-two lookups before
      // throwing. A layout missing both addressView and videoView reports addressView.
      CircleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after all lookups succeeded.
      return new FragmentCircleVideoBinding((ConstraintLayout) rootView, addressView, bgTop,
          cLayoutComment, coverView, fLayoutComment, gLineContent, glBottom, ivAvatar, ivBack,
          ivCommentClose, ivMoreOperate, likeAnimate, lineComTop, operateView, svContent, textView,
          tvBg, tvCircleAndTm, tvCircleName, tvContent, tvName, tvPackUp, videoView);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the absent
    // view; for example, it ends in the tvPackUp entry if that was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partially bound
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
