/*
 * Gives typed access to the views of the activity_editing_materials layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up thirteen child views by id and stops at the first one it cannot find, throwing an
 * exception that names it. Otherwise it builds an instance that holds every view, and the instance
 * keeps no other state.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.GroupInfoView;
import com.calnevio.base.work.view.ItemViewTip;
import com.calnevio.conversation.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityEditingMaterialsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind is what makes it a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  /**
   * Filled from the id tvGroupAddress, so the field name and the layout id differ.
   */
  @NonNull
  public final ItemViewSingle groupAddress;

  @NonNull
  public final RoundedImageView imgGroupHead;

  @NonNull
  public final ItemViewSimple itemGroupActiveGrade;

  @NonNull
  public final ItemViewSingle itemGroupColor;

  @NonNull
  public final GroupInfoView infoView;

  /**
   * Filled from the id itemViewTip.
   */
  @NonNull
  public final ItemViewTip itemTip;

  @NonNull
  public final View line1;

  @NonNull
  public final Guideline lineLeft;

  /**
   * Filled from the id tvHeadTag.
   */
  @NonNull
  public final AppCompatTextView headTag;

  /**
   * Filled from the id ediTitleBar.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Filled from the id viewHead; spaceView below comes from viewSplace1.
   */
  @NonNull
  public final View headView;

  @NonNull
  public final View spaceView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * parameter order differs from the lookup order in bind. groupAddress and itemGroupColor are
   * both ItemViewSingle, and line1, headView and spaceView are all View, so swapping any of them
   * still compiles but binds the wrong view.
   */
  private ActivityEditingMaterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowRight, @NonNull ItemViewSingle groupAddress,
      @NonNull RoundedImageView imgGroupHead, @NonNull ItemViewSimple itemGroupActiveGrade,
      @NonNull ItemViewSingle itemGroupColor, @NonNull GroupInfoView infoView,
      @NonNull ItemViewTip itemTip, @NonNull View line1, @NonNull Guideline lineLeft,
      @NonNull AppCompatTextView headTag, @NonNull GeneralTitleBar titleBar,
      @NonNull View headView, @NonNull View spaceView) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.groupAddress = groupAddress;
    this.imgGroupHead = imgGroupHead;
    this.itemGroupActiveGrade = itemGroupActiveGrade;
    this.itemGroupColor = itemGroupColor;
    this.infoView = infoView;
    this.itemTip = itemTip;
    this.line1 = line1;
    this.lineLeft = lineLeft;
    this.headTag = headTag;
    this.titleBar = titleBar;
    this.headView = headView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditingMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must
    // attach it, for example as the activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditingMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the inflater can create layout params
    // that suit the parent's type without adding the view. Attaching is done separately below, so
    // both paths reach bind with the same detached-or-added root.
    View root = inflater.inflate(R.layout.activity_editing_materials, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditingMaterialsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still holding the failing id. Lookups run in alphabetical order of id name. If both
    // imgGroupHead and line1 are absent, imgGroupHead is checked first and is the one reported.
    missingId: {
      id = R.id.ediTitleBar;
      // findChildViewById searches the views below rootView, not rootView itself.
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.imgGroupHead;
      RoundedImageView imgGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupHead == null) {
        break missingId;
      }

      id = R.id.infoView;
      GroupInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.itemGroupActiveGrade;
      ItemViewSimple itemGroupActiveGrade = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupActiveGrade == null) {
        break missingId;
      }

      id = R.id.itemGroupColor;
      ItemViewSingle itemGroupColor = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupColor == null) {
        break missingId;
      }

      id = R.id.itemViewTip;
      ItemViewTip itemTip = ViewBindings.findChildViewById(rootView, id);
      if (itemTip == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      // A Guideline only anchors constraints, but it is still required here: bind fails if it is
      // absent.
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.tvGroupAddress;
      ItemViewSingle groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.tvHeadTag;
      AppCompatTextView headTag = ViewBindings.findChildViewById(rootView, id);
      if (headTag == null) {
        break missingId;
      }

      id = R.id.viewHead;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.viewSplace1;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, for example
      // a root taken from another layout.
      return new ActivityEditingMaterialsBinding((ConstraintLayout) rootView, ivArrowRight,
          groupAddress, imgGroupHead, itemGroupActiveGrade, itemGroupColor, infoView, itemTip, line1,
          lineLeft, headTag, titleBar, headView, spaceView);
    }
    // getResourceName gives the package:type/entry name, so the message shows the layout id
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here as NullPointerException surfaces a layout mismatch at bind time, not later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
