/*
 * Binds the activity_account_security layout's nineteen child views to typed fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves each id in a fixed
 * order. bind builds the binding only after every view is found; the first missing one produces a
 * NullPointerException with its resource name. Callers read the public final fields and get the
 * root from getRoot.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJumpOver;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final AppCompatImageView imgTag;

  @NonNull
  public final AppCompatImageView imgVfcAccount;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final TextView tvCallCustomServer;

  @NonNull
  public final AppCompatTextView tvFirstHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final AppCompatTextView tvLock;

  @NonNull
  public final AppCompatTextView tvLockTag;

  @NonNull
  public final AppCompatTextView tvVerifyNotUse;

  @NonNull
  public final AppCompatTextView tvVerifyUse;

  @NonNull
  public final AppCompatTextView tvVfcAccount;

  @NonNull
  public final AppCompatTextView tvVfcAccountTag;

  @NonNull
  public final AppCompatTextView tvVfcTag;

  @NonNull
  public final View viewPhoneNormal;

  @NonNull
  public final View viewPhoneNotUse;

  /**
   * The constructor is private and receives only views that bind has already null-checked, in
   * field declaration order.
   */
  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJumpOver, @NonNull Button btnVerify,
      @NonNull AppCompatImageView imgLock, @NonNull AppCompatImageView imgTag,
      @NonNull AppCompatImageView imgVfcAccount, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvAccount, @NonNull TextView tvCallCustomServer,
      @NonNull AppCompatTextView tvFirstHint, @NonNull TextView tvHint,
      @NonNull AppCompatTextView tvLock, @NonNull AppCompatTextView tvLockTag,
      @NonNull AppCompatTextView tvVerifyNotUse, @NonNull AppCompatTextView tvVerifyUse,
      @NonNull AppCompatTextView tvVfcAccount, @NonNull AppCompatTextView tvVfcAccountTag,
      @NonNull AppCompatTextView tvVfcTag, @NonNull View viewPhoneNormal,
      @NonNull View viewPhoneNotUse) {
    this.rootView = rootView;
    this.btnJumpOver = btnJumpOver;
    this.btnVerify = btnVerify;
    this.imgLock = imgLock;
    this.imgTag = imgTag;
    this.imgVfcAccount = imgVfcAccount;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvCallCustomServer = tvCallCustomServer;
    this.tvFirstHint = tvFirstHint;
    this.tvHint = tvHint;
    this.tvLock = tvLock;
    this.tvLockTag = tvLockTag;
    this.tvVerifyNotUse = tvVerifyNotUse;
    this.tvVerifyUse = tvVerifyUse;
    this.tvVfcAccount = tvVfcAccount;
    this.tvVfcAccountTag = tvVfcAccountTag;
    this.tvVfcTag = tvVfcTag;
    this.viewPhoneNormal = viewPhoneNormal;
    this.viewPhoneNotUse = viewPhoneNotUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so it gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent shapes the layout params while attaching
    // waits for the explicit step below.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.btnJumpOver;
      // The generic lookup result is cast at assignment: a view of another class under this id
      // would throw ClassCastException here rather than give the missing-view message.
      TextView btnJumpOver = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpOver == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      // The same typed assignment applies here: the layout's view for btnVerify must be a Button
      // or a subclass of it.
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.imgLock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgTag;
      AppCompatImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.imgVfcAccount;
      AppCompatImageView imgVfcAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgVfcAccount == null) {
        break missingId;
      }

      // For example, if the first five views are found but titleBar is not, id equals
      // R.id.titleBar at the break, and the message names that resource.
      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvCallCustomServer;
      TextView tvCallCustomServer = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCustomServer == null) {
        break missingId;
      }

      id = R.id.tvFirstHint;
      AppCompatTextView tvFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHint == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLock;
      AppCompatTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvLockTag;
      AppCompatTextView tvLockTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTag == null) {
        break missingId;
      }

      id = R.id.tvVerifyNotUse;
      AppCompatTextView tvVerifyNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyNotUse == null) {
        break missingId;
      }

      id = R.id.tvVerifyUse;
      AppCompatTextView tvVerifyUse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyUse == null) {
        break missingId;
      }

      id = R.id.tvVfcAccount;
      AppCompatTextView tvVfcAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvVfcAccount == null) {
        break missingId;
      }

      id = R.id.tvVfcAccountTag;
      AppCompatTextView tvVfcAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVfcAccountTag == null) {
        break missingId;
      }

      id = R.id.tvVfcTag;
      AppCompatTextView tvVfcTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVfcTag == null) {
        break missingId;
      }

      // viewPhoneNormal and viewPhoneNotUse are plain View fields, but both are still required for
      // the bind to succeed.
      id = R.id.viewPhoneNormal;
      View viewPhoneNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNormal == null) {
        break missingId;
      }

      id = R.id.viewPhoneNotUse;
      View viewPhoneNotUse = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNotUse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // nineteen lookups have succeeded.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, btnJumpOver, btnVerify,
          imgLock, imgTag, imgVfcAccount, titleBar, tvAccount, tvCallCustomServer, tvFirstHint,
          tvHint, tvLock, tvLockTag, tvVerifyNotUse, tvVerifyUse, tvVfcAccount, tvVfcAccountTag,
          tvVfcTag, viewPhoneNormal, viewPhoneNotUse);
    }
    // The name lookup runs only on failure and uses rootView's resources for the id that stopped
    // the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing outright means no caller ever holds a binding that has an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
