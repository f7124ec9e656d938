/*
 * Binds the activity_forget_unlock_destroy_pwd layout to typed fields. inflate builds the view
 * tree from that layout resource and hands its top view to bind. bind looks up the four required
 * children by id and passes them, with the root, to the private constructor. A caller either gets
 * every field filled or an exception, never a partly filled binding, and the final fields keep the
 * same view references for the binding's whole life.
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
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.VerifyEditView;

public final class ActivityForgetUnlockDestroyPwdBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to ConstraintLayout, so a layout whose top element is
   * some other ViewGroup fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final VerifyEditView passwordView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvInputHint;

  private ActivityForgetUnlockDestroyPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull VerifyEditView passwordView,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvInputHint) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.passwordView = passwordView;
    this.titleBar = titleBar;
    this.tvInputHint = tvInputHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetUnlockDestroyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetUnlockDestroyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because passing true would make inflate return the parent instead
    // of the layout's top view, which bind needs; the parent is still passed so matching layout
    // params are created.
    View root = inflater.inflate(R.layout.activity_forget_unlock_destroy_pwd, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetUnlockDestroyPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first missing view ends the block, so only that one is
    // reported even if later ones are missing too.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.passwordView;
      VerifyEditView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvInputHint;
      TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      return new ActivityForgetUnlockDestroyPwdBinding((ConstraintLayout) rootView, ivLogo,
          passwordView, titleBar, tvInputHint);
    }
    // Turns the numeric id into its full resource name. For example, if passwordView is absent,
    // the message ends with a name of the form package:id/passwordView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
