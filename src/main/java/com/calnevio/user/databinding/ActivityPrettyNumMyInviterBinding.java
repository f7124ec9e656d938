/*
 * Binds the ten child views of the activity_pretty_num_my_inviter layout to typed final fields.
 * The inflate overloads both inflate that layout and hand the root to bind. bind checks each child
 * id in order, throws naming the first that is absent, and otherwise builds the binding, so every
 * field of a returned binding refers to a view that was found.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Instances are made only by bind, so each field is set once, is never null, and holds exactly the
 * view found for its id.
 */
public final class ActivityPrettyNumMyInviterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ConstraintLayout container rather than a text or image view, so only container and
   * base View methods apply to it.
   */
  @NonNull
  public final ConstraintLayout cLayoutSure;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final RoundedImageView ivInviterIcon;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvAddInviter;

  @NonNull
  public final TextView tvInviteHint;

  @NonNull
  public final TextView tvInviterId;

  @NonNull
  public final TextView tvInviterName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSure;

  /**
   * Private constructor whose arguments come only from bind, in the same order as the lookups
   * there, after each was checked for null.
   */
  private ActivityPrettyNumMyInviterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayoutSure, @NonNull AppCompatImageView ivChat,
      @NonNull RoundedImageView ivInviterIcon, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvAddInviter, @NonNull TextView tvInviteHint, @NonNull TextView tvInviterId,
      @NonNull TextView tvInviterName, @NonNull TextView tvNotice, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cLayoutSure = cLayoutSure;
    this.ivChat = ivChat;
    this.ivInviterIcon = ivInviterIcon;
    this.titleBar = titleBar;
    this.tvAddInviter = tvAddInviter;
    this.tvInviteHint = tvInviteHint;
    this.tvInviterId = tvInviterId;
    this.tvInviterName = tvInviterName;
    this.tvNotice = tvNotice;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes are left unresolved until
   * it is placed in a container.
   */
  @NonNull
  public static ActivityPrettyNumMyInviterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrettyNumMyInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the returned view is the layout root itself; attaching is done below
    // by hand when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pretty_num_my_inviter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrettyNumMyInviterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block, leaving id on the missing view's id for the
    // throw below.
    missingId: {
      id = R.id.cLayoutSure;
      ConstraintLayout cLayoutSure = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutSure == null) {
        break missingId;
      }

      id = R.id.ivChat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivInviterIcon;
      RoundedImageView ivInviterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInviterIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddInviter;
      TextView tvAddInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInviter == null) {
        break missingId;
      }

      id = R.id.tvInviteHint;
      TextView tvInviteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteHint == null) {
        break missingId;
      }

      id = R.id.tvInviterId;
      TextView tvInviterId = ViewBindings.findChildViewById(rootView, id);
      if (tvInviterId == null) {
        break missingId;
      }

      id = R.id.tvInviterName;
      TextView tvInviterName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviterName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException, even
      // though every child lookup succeeded.
      return new ActivityPrettyNumMyInviterBinding((ConstraintLayout) rootView, cLayoutSure, ivChat,
          ivInviterIcon, titleBar, tvAddInviter, tvInviteHint, tvInviterId, tvInviterName, tvNotice,
          tvSure);
    }
    // Example: if tvSure is the only missing child, id holds R.id.tvSure, and the exception
    // message ends with a resource name ending in id/tvSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
