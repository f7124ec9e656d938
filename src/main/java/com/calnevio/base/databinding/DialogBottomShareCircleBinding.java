/*
 * Keeps typed references to the views of the dialog_bottom_share_circle layout so callers can
 * reach them without repeated lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind looks up each required child by ID, checks it, and hands all of them to the
 * private constructor. bind can also be called on a root that was inflated elsewhere. The
 * references never change once built, and the root must be a ConstraintLayout.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.view.ShareView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.AutoTextView;

public final class DialogBottomShareCircleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; rootLayout below holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RoundedImageView circleImage;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final AutoTextView circleContent;

  @NonNull
  public final ViewAnimator centerAnimator;

  @NonNull
  public final FrameLayout clBottom;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final AppCompatTextView tagTop;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Parameter order differs from field order, so the call in bind must follow this signature; for
   * example, rootLayout comes after clBottom here.
   */
  private DialogBottomShareCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull ViewAnimator centerAnimator,
      @NonNull AutoTextView circleContent, @NonNull FrameLayout clBottom,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView backgroundImage,
      @NonNull RoundedImageView circleImage, @NonNull RoundedImageView headImage,
      @NonNull AppCompatImageView playImage, @NonNull ShareView shareView,
      @NonNull AppCompatTextView tagTop, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.backgroundImage = backgroundImage;
    this.circleImage = circleImage;
    this.headImage = headImage;
    this.playImage = playImage;
    this.circleContent = circleContent;
    this.centerAnimator = centerAnimator;
    this.clBottom = clBottom;
    this.shareView = shareView;
    this.tagTop = tagTop;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShareCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShareCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, while a
    // non-null parent still supplies layout params; the root is then added by hand. attachToParent
    // set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_share_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShareCircleBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the missing view. Only the first
    // absent view in lookup order is reported: with imgHead and tvName both absent, the message
    // names imgHead.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic and casts to the declared type, so a view with this ID but
      // another class throws ClassCastException instead of breaking out.
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.centerVa;
      ViewAnimator centerAnimator = ViewBindings.findChildViewById(rootView, id);
      if (centerAnimator == null) {
        break missingId;
      }

      id = R.id.circleContent;
      AutoTextView circleContent = ViewBindings.findChildViewById(rootView, id);
      if (circleContent == null) {
        break missingId;
      }

      id = R.id.clBottom;
      FrameLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // rootLayout is the root itself cast, not a looked-up child; a root of another type throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imgBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      RoundedImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.imgHead;
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      AppCompatImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tagTop;
      AppCompatTextView tagTop = ViewBindings.findChildViewById(rootView, id);
      if (tagTop == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new DialogBottomShareCircleBinding((ConstraintLayout) rootView, cancelButton, centerAnimator,
          circleContent, clBottom, rootLayout, backgroundImage, circleImage, headImage, playImage, shareView, tagTop,
          contentText, nameText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
