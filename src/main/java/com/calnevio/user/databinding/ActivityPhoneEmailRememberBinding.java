/*
 * Binds the activity_phone_email_remember layout to typed references for a button, a logo image, a
 * guideline, a divider view and five text views. Both inflate overloads inflate the layout and
 * finish in bind, which searches the nine children by id in a fixed order and either returns a
 * binding holding all of them or throws naming the first id it could not find.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.RoundImageView;

public final class ActivityPhoneEmailRememberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetAuthCode;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final View lineV;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing; holding it lets code shift the
   * position other views are constrained to.
   */
  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLoginById;

  @NonNull
  public final TextView tvLoginNum;

  @NonNull
  public final TextView tvLoginTypeLeft;

  @NonNull
  public final TextView tvMoreOperate;

  /**
   * Private so that bind is the sole caller; the arguments are stored unchecked because bind has
   * already rejected any null.
   */
  private ActivityPhoneEmailRememberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetAuthCode, @NonNull RoundImageView imgLogo, @NonNull View lineV,
      @NonNull Guideline topGuide, @NonNull TextView tvForgetPwd, @NonNull TextView tvLoginById,
      @NonNull TextView tvLoginNum, @NonNull TextView tvLoginTypeLeft,
      @NonNull TextView tvMoreOperate) {
    this.rootView = rootView;
    this.btnGetAuthCode = btnGetAuthCode;
    this.imgLogo = imgLogo;
    this.lineV = lineV;
    this.topGuide = topGuide;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoginById = tvLoginById;
    this.tvLoginNum = tvLoginNum;
    this.tvLoginTypeLeft = tvLoginTypeLeft;
    this.tvMoreOperate = tvMoreOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneEmailRememberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneEmailRememberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; the parent, if
    // given, still supplies layout parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_email_remember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneEmailRememberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss; for example with imgLogo absent, id is
    // left at R.id.imgLogo and lineV onward are never searched.
    missingId: {
      id = R.id.btnGetAuthCode;
      Button btnGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAuthCode == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.topGuide;
      // Guidelines sit in the view tree like other children, so this one is found by id the same
      // way.
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvLoginById;
      TextView tvLoginById = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginById == null) {
        break missingId;
      }

      id = R.id.tvLoginNum;
      TextView tvLoginNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNum == null) {
        break missingId;
      }

      id = R.id.tvLoginTypeLeft;
      TextView tvLoginTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeLeft == null) {
        break missingId;
      }

      id = R.id.tvMoreOperate;
      TextView tvMoreOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOperate == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityPhoneEmailRememberBinding((ConstraintLayout) rootView, btnGetAuthCode,
          imgLogo, lineV, topGuide, tvForgetPwd, tvLoginById, tvLoginNum, tvLoginTypeLeft,
          tvMoreOperate);
    }
    // Converts the remembered id to its resource name for the message, then throws instead of
    // returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
