/*
 * Turns the activity_custom_server layout into one object whose public final fields give typed,
 * non-null access to each required child view, with the ConstraintLayout root behind getRoot.
 * Control always ends in bind: the inflate overloads build the view tree and pass it on, and bind
 * resolves every id in a fixed order before the private constructor runs. A layout that lacks any
 * listed id, or uses another view class for one, cannot produce a binding, so a returned binding
 * has every field set.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.AdminIconView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityCustomServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fLayoutToChat;

  @NonNull
  public final LinearLayout groupTitle;

  @NonNull
  public final AdminIconView icon;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHead;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final ItemViewSingle itemEmail;

  @NonNull
  public final ItemViewSingle itemNet;

  /**
   * Typed as a plain ConstraintLayout, so only generic layout and ViewGroup operations are
   * available on the title area through this field.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvBatId;

  @NonNull
  public final AppCompatTextView tvGroupSubmTag;

  @NonNull
  public final AppCompatTextView tvLineTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvSubm;

  @NonNull
  public final View viewSplace3;

  @NonNull
  public final View viewSubm;

  /**
   * Private so that instances only come from bind, which has already null-checked every argument.
   * The argument order must match the call at the end of bind, because many parameters share a
   * type and a swap would still compile.
   */
  private ActivityCustomServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fLayoutToChat, @NonNull LinearLayout groupTitle,
      @NonNull AdminIconView icon, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgHead, @NonNull AppCompatImageView imgMore,
      @NonNull ItemViewSingle itemEmail, @NonNull ItemViewSingle itemNet,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView tvBatId,
      @NonNull AppCompatTextView tvGroupSubmTag, @NonNull AppCompatTextView tvLineTime,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvSubm, @NonNull View viewSplace3, @NonNull View viewSubm) {
    this.rootView = rootView;
    this.fLayoutToChat = fLayoutToChat;
    this.groupTitle = groupTitle;
    this.icon = icon;
    this.imgBack = imgBack;
    this.imgHead = imgHead;
    this.imgMore = imgMore;
    this.itemEmail = itemEmail;
    this.itemNet = itemNet;
    this.titleBar = titleBar;
    this.tvBatId = tvBatId;
    this.tvGroupSubmTag = tvGroupSubmTag;
    this.tvLineTime = tvLineTime;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvSubm = tvSubm;
    this.viewSplace3 = viewSplace3;
    this.viewSubm = viewSubm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomServerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is left detached and gets no layout params from a container;
    // the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, which bind needs.
    // Attaching is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomServerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fLayoutToChat;
      // ViewBindings.findChildViewById searches below rootView and takes its return type from the
      // variable. A view with this id but a different class would therefore fail with
      // ClassCastException here rather than yield null.
      FrameLayout fLayoutToChat = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutToChat == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      LinearLayout groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      AdminIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHead;
      AppCompatImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgMore;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // itemEmail and itemNet share the ItemViewSingle type and are told apart only by id.
      // Swapping the two ids in the layout would still bind without error.
      id = R.id.itemEmail;
      ItemViewSingle itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemNet;
      ItemViewSingle itemNet = ViewBindings.findChildViewById(rootView, id);
      if (itemNet == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBatId;
      AppCompatTextView tvBatId = ViewBindings.findChildViewById(rootView, id);
      if (tvBatId == null) {
        break missingId;
      }

      id = R.id.tvGroupSubmTag;
      AppCompatTextView tvGroupSubmTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSubmTag == null) {
        break missingId;
      }

      id = R.id.tvLineTime;
      AppCompatTextView tvLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSubm;
      AppCompatTextView tvSubm = ViewBindings.findChildViewById(rootView, id);
      if (tvSubm == null) {
        break missingId;
      }

      id = R.id.viewSplace3;
      View viewSplace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplace3 == null) {
        break missingId;
      }

      id = R.id.viewSubm;
      View viewSubm = ViewBindings.findChildViewById(rootView, id);
      if (viewSubm == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. If it is not, bind throws
      // ClassCastException even after every child was found.
      return new ActivityCustomServerBinding((ConstraintLayout) rootView, fLayoutToChat, groupTitle,
          icon, imgBack, imgHead, imgMore, itemEmail, itemNet, titleBar, tvBatId, tvGroupSubmTag,
          tvLineTime, tvName, tvNickName, tvSubm, viewSplace3, viewSubm);
    }
    // Reached only through a break, so id still holds the id that failed. Example: if tvName is
    // absent, the checks from fLayoutToChat through tvLineTime pass, id becomes R.id.tvName, and
    // the message ends with that resource's full name in package:id/tvName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
