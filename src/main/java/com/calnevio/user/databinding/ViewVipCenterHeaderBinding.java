/*
 * Holds typed references to the views of the view_vip_center_header layout, whose root must be a
 * ConstraintLayout. inflate creates the layout detached, optionally adds it to the given parent,
 * and passes the new root to bind. bind finds thirteen required children by ID in a fixed order
 * and builds the binding, or throws naming the first ID it could not find. Several fields are
 * named differently from the IDs they are looked up by.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.HonourAvatarView;
import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GenderAgeView;

public final class ViewVipCenterHeaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given, which lets getRoot return
   * that type directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  /**
   * Looked up by R.id.ivAvatar, not by an ID matching the field name.
   */
  @NonNull
  public final HonourAvatarView avatarView;

  @NonNull
  public final AppCompatTextView tagPrettyView;

  @NonNull
  public final PrettyVipNameView tvBatId;

  @NonNull
  public final AppCompatTextView tvBlackDiam;

  @NonNull
  public final AppCompatTextView tvDiam;

  /**
   * Looked up by R.id.tvGender, not by an ID matching the field name.
   */
  @NonNull
  public final GenderAgeView genderView;

  @NonNull
  public final AppCompatTextView tvGlodeVip;

  @NonNull
  public final AppCompatTextView tvGoldDiam;

  @NonNull
  public final PrettyVipNameView tvName;

  @NonNull
  public final AppCompatTextView tvPlat;

  @NonNull
  public final AppCompatTextView svipView;

  /**
   * Looked up by R.id.tvVip, not by an ID matching the field name.
   */
  @NonNull
  public final AppCompatTextView vipView;

  private ViewVipCenterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull HonourAvatarView avatarView,
      @NonNull AppCompatTextView tagPrettyView, @NonNull PrettyVipNameView tvBatId,
      @NonNull AppCompatTextView tvBlackDiam, @NonNull AppCompatTextView tvDiam,
      @NonNull GenderAgeView genderView, @NonNull AppCompatTextView tvGlodeVip,
      @NonNull AppCompatTextView tvGoldDiam, @NonNull PrettyVipNameView tvName,
      @NonNull AppCompatTextView tvPlat, @NonNull AppCompatTextView svipView,
      @NonNull AppCompatTextView vipView) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.avatarView = avatarView;
    this.tagPrettyView = tagPrettyView;
    this.tvBatId = tvBatId;
    this.tvBlackDiam = tvBlackDiam;
    this.tvDiam = tvDiam;
    this.genderView = genderView;
    this.tvGlodeVip = tvGlodeVip;
    this.tvGoldDiam = tvGoldDiam;
    this.tvName = tvName;
    this.tvPlat = tvPlat;
    this.svipView = svipView;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false inflates against parent without attaching to it, so a non-null parent can
    // supply the root's layout parameters. A null parent is allowed and gives a detached view.
    View root = inflater.inflate(R.layout.view_vip_center_header, parent, false);
    // Attaching here rather than in the inflater means the root view is returned in both cases.
    // Parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipCenterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the error path, with id still set to the
    // failing ID.
    missingId: {
      id = R.id.clTag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HonourAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tagPrettyView;
      AppCompatTextView tagPrettyView = ViewBindings.findChildViewById(rootView, id);
      if (tagPrettyView == null) {
        break missingId;
      }

      id = R.id.tvBatId;
      PrettyVipNameView tvBatId = ViewBindings.findChildViewById(rootView, id);
      if (tvBatId == null) {
        break missingId;
      }

      id = R.id.tvBlackDiam;
      AppCompatTextView tvBlackDiam = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackDiam == null) {
        break missingId;
      }

      id = R.id.tvDiam;
      AppCompatTextView tvDiam = ViewBindings.findChildViewById(rootView, id);
      if (tvDiam == null) {
        break missingId;
      }

      id = R.id.tvGender;
      GenderAgeView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.tvGlodeVip;
      AppCompatTextView tvGlodeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGlodeVip == null) {
        break missingId;
      }

      id = R.id.tvGoldDiam;
      AppCompatTextView tvGoldDiam = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldDiam == null) {
        break missingId;
      }

      id = R.id.tvName;
      PrettyVipNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlat;
      AppCompatTextView tvPlat = ViewBindings.findChildViewById(rootView, id);
      if (tvPlat == null) {
        break missingId;
      }

      id = R.id.svipView;
      AppCompatTextView svipView = ViewBindings.findChildViewById(rootView, id);
      if (svipView == null) {
        break missingId;
      }

      id = R.id.tvVip;
      AppCompatTextView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. Any other type throws
      // ClassCastException here, only after all thirteen lookups have succeeded.
      return new ViewVipCenterHeaderBinding((ConstraintLayout) rootView, clTag, avatarView, tagPrettyView,
          tvBatId, tvBlackDiam, tvDiam, genderView, tvGlodeVip, tvGoldDiam, tvName, tvPlat, svipView,
          vipView);
    }
    // Turns the failing ID into its resource name for the message. For example, a missing avatar
    // reports the ivAvatar name, not avatarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
