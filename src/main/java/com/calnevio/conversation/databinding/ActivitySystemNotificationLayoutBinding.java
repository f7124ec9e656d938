/*
 * Wraps the system-notification screen's view tree and keeps one typed reference per required
 * child, twelve in all, alongside the root. Both inflate overloads inflate
 * R.layout.activity_system_notification_layout and pass the result to bind, and bind can also be
 * called on a root that is already inflated. bind looks up every child by id and then either
 * builds the object or throws. The private constructor is reached only from there, so each child
 * field of an instance has been checked non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.AdminIconView;
import com.calnevio.conversation.R;
import com.calnevio.base.view.MultiStateView;

public final class ActivitySystemNotificationLayoutBinding implements ViewBinding {
  /**
   * The same object that was given to bind, cast to ConstraintLayout; getRoot returns it, and it
   * is the view a caller attaches or shows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomGroup;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ConstraintLayout groupLeft;

  @NonNull
  public final AdminIconView icon;

  @NonNull
  public final AppCompatImageView imgLeft;

  /**
   * Filled from the child whose id is mStatusView; the field name and the id differ, so a search
   * for one will not find the other.
   */
  @NonNull
  public final MultiStateView statusView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView titleCancel;

  @NonNull
  public final AppCompatTextView tvHelper;

  @NonNull
  public final AppCompatTextView tvKefu;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySystemNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomGroup, @NonNull RecyclerView contentList,
      @NonNull ConstraintLayout groupLeft, @NonNull AdminIconView icon,
      @NonNull AppCompatImageView imgLeft, @NonNull MultiStateView statusView,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView titleCancel,
      @NonNull AppCompatTextView tvHelper, @NonNull AppCompatTextView tvKefu,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.contentList = contentList;
    this.groupLeft = groupLeft;
    this.icon = icon;
    this.imgLeft = imgLeft;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.titleCancel = titleCancel;
    this.tvHelper = tvHelper;
    this.tvKefu = tvKefu;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build the root's layout parameters, and it always gets
   * attachToRoot false, so it returns the layout root instead of parent; attaching is then done by
   * hand. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySystemNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a typed local, so a child that exists but has another class
   * throws ClassCastException there; the final cast also requires rootView to be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivitySystemNotificationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out skips the return and leaves id holding the last id tried. For example, if
    // bottomGroup and contentList are found but groupLeft is missing, the third break leaves id
    // equal to R.id.groupLeft.
    missingId: {
      id = R.id.bottomGroup;
      ConstraintLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.groupLeft;
      ConstraintLayout groupLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupLeft == null) {
        break missingId;
      }

      id = R.id.icon;
      AdminIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      MultiStateView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleCancel;
      AppCompatTextView titleCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleCancel == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      AppCompatTextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tvKefu;
      AppCompatTextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySystemNotificationLayoutBinding((ConstraintLayout) rootView, bottomGroup,
          contentList, groupLeft, icon, imgLeft, statusView, titleBar, titleCancel, tvHelper, tvKefu,
          tvLeft, tvTitle);
    }
    // getResourceName gives the id's package:type/entry name, so that case reports a name ending
    // in id/groupLeft rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
