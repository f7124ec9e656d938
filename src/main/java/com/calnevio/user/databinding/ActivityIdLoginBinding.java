/*
 * Binds the ten child views of the activity_id_login layout, among them two InputWithCheckView
 * inputs, a button and a title bar, to public final fields. inflate creates the tree and passes
 * its root to bind. bind finds each view by id in a fixed order, then calls the private
 * constructor. If any view is absent, no binding is made and a NullPointerException names that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.InputWithCheckView;

public final class ActivityIdLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * InputWithCheckView is a custom component from another package; the binding only stores the
   * reference and calls nothing on it.
   */
  @NonNull
  public final InputWithCheckView inputViewName;

  @NonNull
  public final InputWithCheckView inputViewPwd;

  /**
   * Declared as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLoginByEmail;

  @NonNull
  public final TextView tvLoginByPhone1;

  @NonNull
  public final TextView tvLoginByPhone2;

  /**
   * Private, so callers get an instance only from bind, after every view was found.
   */
  private ActivityIdLoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btnLogin,
      @NonNull AppCompatImageView imgLogo, @NonNull InputWithCheckView inputViewName,
      @NonNull InputWithCheckView inputViewPwd, @NonNull View lineV,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLoginByEmail, @NonNull TextView tvLoginByPhone1,
      @NonNull TextView tvLoginByPhone2) {
    this.rootLayout = rootLayout;
    this.btnLogin = btnLogin;
    this.imgLogo = imgLogo;
    this.inputViewName = inputViewName;
    this.inputViewPwd = inputViewPwd;
    this.lineV = lineV;
    this.titleBar = titleBar;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoginByEmail = tvLoginByEmail;
    this.tvLoginByPhone1 = tvLoginByPhone1;
    this.tvLoginByPhone2 = tvLoginByPhone2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityIdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's root is returned even when a parent is
    // passed.
    View root = inflater.inflate(R.layout.activity_id_login, parent, false);
    // Requires a non-null parent when true; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's id.
    missingId: {
      // Checks run top to bottom, so with btnLogin and tvForgetPwd both absent the message names
      // btnLogin.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.inputViewName;
      InputWithCheckView inputViewName = ViewBindings.findChildViewById(rootView, id);
      if (inputViewName == null) {
        break missingId;
      }

      id = R.id.inputViewPwd;
      InputWithCheckView inputViewPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputViewPwd == null) {
        break missingId;
      }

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

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvLoginByEmail;
      TextView tvLoginByEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByEmail == null) {
        break missingId;
      }

      id = R.id.tvLoginByPhone1;
      TextView tvLoginByPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPhone1 == null) {
        break missingId;
      }

      id = R.id.tvLoginByPhone2;
      TextView tvLoginByPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPhone2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; getRoot returns this same
      // object.
      return new ActivityIdLoginBinding((ConstraintLayout) rootView, btnLogin, imgLogo,
          inputViewName, inputViewPwd, lineV, titleBar, tvForgetPwd, tvLoginByEmail, tvLoginByPhone1,
          tvLoginByPhone2);
    }
    // Maps the numeric id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
