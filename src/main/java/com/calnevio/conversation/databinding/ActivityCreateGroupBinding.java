/*
 * Binds the create-group screen layout to typed, final references for nine required child views
 * and a ConstraintLayout root. The inflate overloads inflate the layout and hand the root to bind,
 * which can also be used on a root inflated elsewhere. bind looks up each id in order and builds
 * the binding through the private constructor only when every view was found. Otherwise it throws
 * naming the first missing id, so no instance ever carries a null field.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.conversation.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so findChildViewById accepts any widget with this id and the cast can
   * never fail for it.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView imgPhone;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final ItemViewSwitch itemChatAnonymity;

  @NonNull
  public final RoundedImageView ivGroupIcon;

  @NonNull
  public final RecyclerView rvGroupMemberCandidate;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final ItemViewSingle tvAddGroupStyle;

  @NonNull
  public final TextView tvGroupMemberCount;

  /**
   * Reachable only from bind, and only after every argument passed its lookup.
   */
  private ActivityCreateGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView imgPhone, @NonNull InputEtView inputView,
      @NonNull ItemViewSwitch itemChatAnonymity, @NonNull RoundedImageView ivGroupIcon,
      @NonNull RecyclerView rvGroupMemberCandidate, @NonNull GeneralTitleBar titleBar,
      @NonNull ItemViewSingle tvAddGroupStyle, @NonNull TextView tvGroupMemberCount) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imgPhone = imgPhone;
    this.inputView = inputView;
    this.itemChatAnonymity = itemChatAnonymity;
    this.ivGroupIcon = ivGroupIcon;
    this.rvGroupMemberCandidate = rvGroupMemberCandidate;
    this.titleBar = titleBar;
    this.tvAddGroupStyle = tvAddGroupStyle;
    this.tvGroupMemberCount = tvGroupMemberCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root gets no LayoutParams from
    // its layout_ attributes until something places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the lines below, while the parent, when given, still lets the
    // inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    // A break jumps past the return to the lines that build the exception message, and the return
    // is the only other way out of this block.
    missingId: {
      // id is updated before each lookup so that it names the failing view when the block is left
      // by a break.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      AppCompatImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.itemChatAnonymity;
      ItemViewSwitch itemChatAnonymity = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAnonymity == null) {
        break missingId;
      }

      id = R.id.ivGroupIcon;
      RoundedImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.rvGroupMemberCandidate;
      // Like the other typed lookups, a view with this id that is not a RecyclerView fails with
      // ClassCastException, not with the missing-view message.
      RecyclerView rvGroupMemberCandidate = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMemberCandidate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddGroupStyle;
      ItemViewSingle tvAddGroupStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroupStyle == null) {
        break missingId;
      }

      id = R.id.tvGroupMemberCount;
      TextView tvGroupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed; a different root
      // type throws ClassCastException here.
      return new ActivityCreateGroupBinding((ConstraintLayout) rootView, bgView, imgPhone, inputView,
          itemChatAnonymity, ivGroupIcon, rvGroupMemberCandidate, titleBar, tvAddGroupStyle,
          tvGroupMemberCount);
    }
    // For example, if the layout has no tvGroupMemberCount, id holds that id and the message ends
    // with a name of the form <package>:id/tvGroupMemberCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
