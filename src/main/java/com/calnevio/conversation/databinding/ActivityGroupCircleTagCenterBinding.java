/*
 * Wraps an inflated activity_group_circle_tag_center layout and holds typed references to its
 * named child views, so callers reach them without doing their own lookups. A caller gets an
 * instance in one of two ways: from inflate, which builds the view tree and passes it to bind, or
 * from bind on a tree that already exists. bind looks up each child by id in a fixed order and
 * fails on the first one that is absent. Only after every lookup succeeds does the private
 * constructor store the references. Every field is final, so a binding always matches the single
 * tree it was made from.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupCircleTagCenterBinding implements ViewBinding {
  /**
   * The root layout handed to bind. getRoot returns it, and it is also stored as containerLayout,
   * so both refer to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout constraintCollaps;

  /**
   * Not looked up by id: bind fills it from the root view itself.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundedImageView imgGroupHead;

  @NonNull
  public final AppCompatImageView ivScale;

  @NonNull
  public final GeneralTitleBar mTitle;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView tabCreateOnwer;

  @NonNull
  public final AppCompatTextView tvActiveNum;

  @NonNull
  public final AppCompatTextView tvSeeNum;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final View viewLine;

  private ActivityGroupCircleTagCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout constraintCollaps, @NonNull ConstraintLayout containerLayout,
      @NonNull FrameLayout frameLayout, @NonNull RoundedImageView imgGroupHead,
      @NonNull AppCompatImageView ivScale, @NonNull GeneralTitleBar mTitle,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView tabCreateOnwer,
      @NonNull AppCompatTextView tvActiveNum, @NonNull AppCompatTextView tvSeeNum,
      @NonNull AppCompatTextView tvTag, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clHead = clHead;
    this.constraintCollaps = constraintCollaps;
    this.containerLayout = containerLayout;
    this.frameLayout = frameLayout;
    this.imgGroupHead = imgGroupHead;
    this.ivScale = ivScale;
    this.mTitle = mTitle;
    this.name = name;
    this.tabCreateOnwer = tabCreateOnwer;
    this.tvActiveNum = tvActiveNum;
    this.tvSeeNum = tvSeeNum;
    this.tvTag = tvTag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityGroupCircleTagCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attachment happens afterwards through addView.
   * A non-null parent still supplies the layout params for the root. The new tree then goes
   * through bind, so a missing child id shows up here as an exception.
   */
  @NonNull
  public static ActivityGroupCircleTagCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_circle_tag_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child id it can't find. A root that is not a
   * ConstraintLayout fails the cast with ClassCastException instead.
   */
  @NonNull
  public static ActivityGroupCircleTagCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id in id before the lookup, so on break id holds the failing one. If
    // clBottom is found and clHead is absent, the message names clHead and no later lookups run.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clHead;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.constraintCollaps;
      ConstraintLayout constraintCollaps = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollaps == null) {
        break missingId;
      }

      // containerLayout is the root itself, so there is no id to check and this step can never
      // break out of the block.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgGroupHead;
      RoundedImageView imgGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupHead == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      AppCompatImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.mTitle;
      GeneralTitleBar mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tabCreateOnwer;
      AppCompatTextView tabCreateOnwer = ViewBindings.findChildViewById(rootView, id);
      if (tabCreateOnwer == null) {
        break missingId;
      }

      id = R.id.tvActiveNum;
      AppCompatTextView tvActiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNum == null) {
        break missingId;
      }

      id = R.id.tvSeeNum;
      AppCompatTextView tvSeeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeNum == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityGroupCircleTagCenterBinding((ConstraintLayout) rootView, clBottom, clHead,
          constraintCollaps, containerLayout, frameLayout, imgGroupHead, ivScale, mTitle, name,
          tabCreateOnwer, tvActiveNum, tvSeeNum, tvTag, viewLine);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
