/*
 * Binds the secure-question layout root to fifteen children found by id: three image views, a
 * title bar, nine text views and two plain views. inflate builds the tree detached from any
 * parent, attaches it only when asked, and always finishes in bind. bind walks the fifteen ids in
 * the order the fields are declared and stops at the first absent one, throwing
 * NullPointerException with its resource name, so a binding exists only when all fifteen children
 * were found. All fields are final and set once, and getRoot hands back the same root that bind
 * received.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityFindBackSecuQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final AppCompatTextView tvFirstHint;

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

  /**
   * Declared as plain View, so any view class found under this id is accepted, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewPhoneNormal;

  @NonNull
  public final View viewPhoneNotUse;

  /**
   * The arguments are positional and several share a type, nine of them AppCompatTextView, so the
   * compiler cannot catch two swapped text views; this order must match the call at the end of
   * bind.
   */
  private ActivityFindBackSecuQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLock, @NonNull AppCompatImageView imgTag,
      @NonNull AppCompatImageView imgVfcAccount, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvFirstHint,
      @NonNull AppCompatTextView tvLock, @NonNull AppCompatTextView tvLockTag,
      @NonNull AppCompatTextView tvVerifyNotUse, @NonNull AppCompatTextView tvVerifyUse,
      @NonNull AppCompatTextView tvVfcAccount, @NonNull AppCompatTextView tvVfcAccountTag,
      @NonNull AppCompatTextView tvVfcTag, @NonNull View viewPhoneNormal,
      @NonNull View viewPhoneNotUse) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.imgTag = imgTag;
    this.imgVfcAccount = imgVfcAccount;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvFirstHint = tvFirstHint;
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
    // Returns the root bind received; the fifteen child fields all sit beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityFindBackSecuQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBackSecuQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent is; when parent is given, it only shapes
    // the root's layout parameters here.
    View root = inflater.inflate(R.layout.activity_find_back_secu_ques, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBackSecuQuesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if only viewPhoneNotUse is missing, fourteen lookups succeed, the fifteenth breaks
    // out with id holding R.id.viewPhoneNotUse, and the fourteen views already found are dropped
    // without a binding being built.
    missingId: {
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

      id = R.id.tvFirstHint;
      AppCompatTextView tvFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHint == null) {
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

      id = R.id.viewPhoneNormal;
      // Because the type is plain View, this lookup can only fail when the view is absent, never
      // through a class mismatch.
      View viewPhoneNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNormal == null) {
        break missingId;
      }

      id = R.id.viewPhoneNotUse;
      View viewPhoneNotUse = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNotUse == null) {
        break missingId;
      }

      // The rootView cast happens only after every lookup, so a root that is not a
      // ConstraintLayout passes all fifteen checks and then throws ClassCastException.
      return new ActivityFindBackSecuQuesBinding((ConstraintLayout) rootView, imgLock, imgTag,
          imgVfcAccount, titleBar, tvAccount, tvFirstHint, tvLock, tvLockTag, tvVerifyNotUse,
          tvVerifyUse, tvVfcAccount, tvVfcAccountTag, tvVfcTag, viewPhoneNormal, viewPhoneNotUse);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
