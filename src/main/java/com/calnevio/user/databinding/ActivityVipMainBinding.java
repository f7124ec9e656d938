/*
 * Holds typed references to the views of the activity_vip_main layout, whose root is a
 * ConstraintLayout. Either inflate method builds the view tree and hands its root to bind. bind
 * looks up twelve required children by id in a fixed order and passes them, with the root, to the
 * private constructor, which sets each final field once. If any child is absent, binding stops
 * with a NullPointerException that names that child's resource, so a returned instance has every
 * field non-null. getRoot returns the same view that bind received.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.HonourAvatarView;
import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityVipMainBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so that getRoot can return it; every public field below is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyVipButton;

  @NonNull
  public final Button exchangeVipButton;

  @NonNull
  public final AppCompatTextView vipButton;

  @NonNull
  public final HonourAvatarView avatarView;

  @NonNull
  public final RecyclerView rvVipPermission;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final PrettyVipNameView tvBatId;

  @NonNull
  public final PrettyVipNameView tvName;

  @NonNull
  public final TextView permissionCompareText;

  @NonNull
  public final TextView vipStatusText;

  @NonNull
  public final View userBgView;

  @NonNull
  public final TextView vipNameText;

  /**
   * The constructor is private, so an instance exists only after bind has found every child.
   */
  private ActivityVipMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyVipButton,
      @NonNull Button exchangeVipButton, @NonNull AppCompatTextView vipButton,
      @NonNull HonourAvatarView avatarView, @NonNull RecyclerView rvVipPermission,
      @NonNull GeneralTitleBar titleBar, @NonNull PrettyVipNameView tvBatId,
      @NonNull PrettyVipNameView tvName, @NonNull TextView permissionCompareText,
      @NonNull TextView vipStatusText, @NonNull View userBgView, @NonNull TextView vipNameText) {
    this.rootView = rootView;
    this.buyVipButton = buyVipButton;
    this.exchangeVipButton = exchangeVipButton;
    this.vipButton = vipButton;
    this.avatarView = avatarView;
    this.rvVipPermission = rvVipPermission;
    this.titleBar = titleBar;
    this.tvBatId = tvBatId;
    this.tvName = tvName;
    this.permissionCompareText = permissionCompareText;
    this.vipStatusText = vipStatusText;
    this.userBgView = userBgView;
    this.vipNameText = vipNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipMainBinding bind(@NonNull View view) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, which the throw below reports.
    int id;
    // Each step writes id and then breaks out on null, so the first absent child ends the search
    // and later children are never examined. For example, if btnBuyVip is found but btnExchangeVip
    // is not, id equals R.id.btnExchangeVip when control reaches the throw.
    missingId: {
      id = R.id.btnBuyVip;
      // findChildViewById searches below view rather than view itself, so a matching id on the
      // root does not count; the result type comes from the declaration on the left.
      Button buyVipButton = ViewBindings.findChildViewById(view, id);
      if (buyVipButton == null) {
        break missingId;
      }

      id = R.id.btnExchangeVip;
      Button exchangeVipButton = ViewBindings.findChildViewById(view, id);
      if (exchangeVipButton == null) {
        break missingId;
      }

      id = R.id.btnVip;
      AppCompatTextView vipButton = ViewBindings.findChildViewById(view, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HonourAvatarView avatarView = ViewBindings.findChildViewById(view, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.rvVipPermission;
      RecyclerView rvVipPermission = ViewBindings.findChildViewById(view, id);
      if (rvVipPermission == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(view, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBatId;
      PrettyVipNameView tvBatId = ViewBindings.findChildViewById(view, id);
      if (tvBatId == null) {
        break missingId;
      }

      id = R.id.tvName;
      PrettyVipNameView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPermissionCompare;
      TextView permissionCompareText = ViewBindings.findChildViewById(view, id);
      if (permissionCompareText == null) {
        break missingId;
      }

      id = R.id.tvVipStatus;
      TextView vipStatusText = ViewBindings.findChildViewById(view, id);
      if (vipStatusText == null) {
        break missingId;
      }

      id = R.id.viewBgUser;
      View userBgView = ViewBindings.findChildViewById(view, id);
      if (userBgView == null) {
        break missingId;
      }

      id = R.id.vipName;
      TextView vipNameText = ViewBindings.findChildViewById(view, id);
      if (vipNameText == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityVipMainBinding((ConstraintLayout) view, buyVipButton, exchangeVipButton,
          vipButton, avatarView, rvVipPermission, titleBar, tvBatId, tvName,
          permissionCompareText, vipStatusText, userBgView, vipNameText);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // resource name, and it throws Resources.NotFoundException instead if the id has no name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityVipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply LayoutParams for root. attachToRoot false makes inflate return
    // root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_vip_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is attached before bind
      // runs, so if bind throws, root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that need a parent produce no LayoutParams,
    // and the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }
}
