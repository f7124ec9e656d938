/*
 * Holds typed references to the views of the activity_phone_login_register layout, whose root is a
 * ConstraintLayout, so callers reach each child without doing their own lookups. Either inflate
 * overload inflates that layout and hands the root to bind. bind can also be called on a root the
 * caller already inflated. It looks up eleven child ids in a fixed order and passes them to the
 * private constructor. Every view is required: the first id bind cannot find stops the lookups and
 * raises a NullPointerException naming that id. The resulting object only stores the view
 * references.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dorlarix.basic.view.components.InputWithCheckView;

public final class ActivityPhoneLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnObtainSmsCode;

  @NonNull
  public final CheckBox cbProto;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final InputWithCheckView inputView;

  @NonNull
  public final View lineV;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvLoginByEmail;

  @NonNull
  public final TextView tvLoginById1;

  @NonNull
  public final TextView tvLoginById2;

  @NonNull
  public final AppCompatTextView tvOtherRegister;

  @NonNull
  public final TextView tvProto;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null;
   * the final fields are never reassigned.
   */
  private ActivityPhoneLoginRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnObtainSmsCode, @NonNull CheckBox cbProto,
      @NonNull AppCompatImageView imageLogo, @NonNull InputWithCheckView inputView,
      @NonNull View lineV, @NonNull GeneralTitleBar titleBar, @NonNull TextView tvLoginByEmail,
      @NonNull TextView tvLoginById1, @NonNull TextView tvLoginById2,
      @NonNull AppCompatTextView tvOtherRegister, @NonNull TextView tvProto) {
    this.rootView = rootView;
    this.btnObtainSmsCode = btnObtainSmsCode;
    this.cbProto = cbProto;
    this.imageLogo = imageLogo;
    this.inputView = inputView;
    this.lineV = lineV;
    this.titleBar = titleBar;
    this.tvLoginByEmail = tvLoginByEmail;
    this.tvLoginById1 = tvLoginById1;
    this.tvLoginById2 = tvLoginById2;
    this.tvOtherRegister = tvOtherRegister;
    this.tvProto = tvProto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller attaches getRoot() or sets it as content.
   */
  @NonNull
  public static ActivityPhoneLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the parent only supplies layout
    // params here and inflate returns the layout root itself; the addView below does the
    // attaching, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only once the root is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the code after the block turns into the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, and the lookups run in this order; if cbProto is
      // absent, btnObtainSmsCode has already been found, id equals R.id.cbProto at the break, and
      // the nine later lookups never run, so only the first missing view is reported.
      id = R.id.btnObtainSmsCode;
      Button btnObtainSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnObtainSmsCode == null) {
        break missingId;
      }

      id = R.id.cbProto;
      CheckBox cbProto = ViewBindings.findChildViewById(rootView, id);
      if (cbProto == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputWithCheckView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The layout id is lineV but the field is lineV, so renaming the id in the layout means
      // changing this reference, not the field.
      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLoginByEmail;
      TextView tvLoginByEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByEmail == null) {
        break missingId;
      }

      id = R.id.tvLoginById1;
      TextView tvLoginById1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginById1 == null) {
        break missingId;
      }

      id = R.id.tvLoginById2;
      TextView tvLoginById2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginById2 == null) {
        break missingId;
      }

      id = R.id.tvOtherRegister;
      AppCompatTextView tvOtherRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRegister == null) {
        break missingId;
      }

      id = R.id.tvProto;
      TextView tvProto = ViewBindings.findChildViewById(rootView, id);
      if (tvProto == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs the root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here instead of the
      // NullPointerException below.
      return new ActivityPhoneLoginRegisterBinding((ConstraintLayout) rootView, btnObtainSmsCode,
          cbProto, imageLogo, inputView, lineV, titleBar, tvLoginByEmail, tvLoginById1,
          tvLoginById2, tvOtherRegister, tvProto);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
