/*
 * Wraps a layout whose root is a LinearLayout and exposes thirteen of its views as public fields.
 * inflate builds the layout against an optional parent, attaches it only on request, and passes
 * the new root to bind. bind looks up twelve child ids in a fixed order, stops at the first one
 * that is missing and reports its resource name in a NullPointerException. The content layout is
 * the root itself rather than a child, so bind also requires the root to be a LinearLayout.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.view.PrettyVipNameView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCtm;

  /**
   * Looked up by R.id.fidTag rather than by a matching name. Likewise, infoRootLayout, idTagText,
   * leftLine, rightLine and submitText come from gpInfoRoot, idTag, lineLeft, lineRight and
   * tvSubm.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final AppCompatImageView flGroupTag;

  @NonNull
  public final ConstraintLayout infoRootLayout;

  @NonNull
  public final PrettyVipNameView gpTitle;

  @NonNull
  public final AppCompatTextView idTagText;

  @NonNull
  public final RoundedImageView imgGroupHead;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final AppCompatTextView peopleNum;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView submitText;

  private ViewGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCtm, @NonNull LinearLayout tagLayout,
      @NonNull AppCompatImageView flGroupTag, @NonNull ConstraintLayout infoRootLayout,
      @NonNull PrettyVipNameView gpTitle, @NonNull AppCompatTextView idTagText,
      @NonNull RoundedImageView imgGroupHead, @NonNull AppCompatImageView ivArrowRight,
      @NonNull Guideline leftLine, @NonNull Guideline rightLine,
      @NonNull AppCompatTextView peopleNum, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.clCtm = clCtm;
    this.tagLayout = tagLayout;
    this.flGroupTag = flGroupTag;
    this.infoRootLayout = infoRootLayout;
    this.gpTitle = gpTitle;
    this.idTagText = idTagText;
    this.imgGroupHead = imgGroupHead;
    this.ivArrowRight = ivArrowRight;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.peopleNum = peopleNum;
    this.contentLayout = contentLayout;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting parent, when
    // given, supply layout params for the root. Attaching then happens separately below.
    View root = inflater.inflate(R.layout.view_group_info, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. With
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // For example, if clCtm and fidTag are found but flGroupTag is not, id stays R.id.flGroupTag
    // and the thrown message ends with that resource's name.
    missingId: {
      id = R.id.clCtm;
      ConstraintLayout clCtm = ViewBindings.findChildViewById(rootView, id);
      if (clCtm == null) {
        break missingId;
      }

      id = R.id.fidTag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.flGroupTag;
      AppCompatImageView flGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (flGroupTag == null) {
        break missingId;
      }

      id = R.id.gpInfoRoot;
      ConstraintLayout infoRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoRootLayout == null) {
        break missingId;
      }

      id = R.id.gpTitle;
      PrettyVipNameView gpTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpTitle == null) {
        break missingId;
      }

      id = R.id.idTag;
      AppCompatTextView idTagText = ViewBindings.findChildViewById(rootView, id);
      if (idTagText == null) {
        break missingId;
      }

      id = R.id.imgGroupHead;
      RoundedImageView imgGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupHead == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      Guideline leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.peopleNum;
      AppCompatTextView peopleNum = ViewBindings.findChildViewById(rootView, id);
      if (peopleNum == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be the missing view. The cast
      // throws ClassCastException if the root is not a LinearLayout, and it runs before tvSubm is
      // searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvSubm;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and contentLayout end up as the
      // same object.
      return new ViewGroupInfoBinding((LinearLayout) rootView, clCtm, tagLayout, flGroupTag,
          infoRootLayout, gpTitle, idTagText, imgGroupHead, ivArrowRight, leftLine,
          rightLine, peopleNum, contentLayout, submitText);
    }
    // getResourceName turns the int id into its package:type/entry name, and it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
