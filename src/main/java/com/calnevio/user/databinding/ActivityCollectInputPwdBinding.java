/*
 * Binds the activity_collect_input_pwd layout, exposing an image view, a VerifyEditView, a title
 * bar and the tvForgetPwd text view under a ConstraintLayout root. inflate creates the view tree,
 * and bind resolves each child by id in declaration order. It returns a binding holding them, or
 * throws a NullPointerException that names the first id not present.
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

public final class ActivityCollectInputPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final VerifyEditView pwdView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvForgetPwd;

  private ActivityCollectInputPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull VerifyEditView pwdView,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvForgetPwd) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pwdView = pwdView;
    this.titleBar = titleBar;
    this.tvForgetPwd = tvForgetPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation. Adding the root to it is done
    // separately so that bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_collect_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectInputPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // imageView, pwdView and titleBar share their id names, but tvForgetPwd maps to
      // tvForgetPwd.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pwdView;
      // pwdView must be a VerifyEditView. Any other view type with the id pwdView throws
      // ClassCastException on assignment instead of taking the null path.
      VerifyEditView pwdView = ViewBindings.findChildViewById(rootView, id);
      if (pwdView == null) {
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

      // The four references stay fixed for the binding's lifetime, so binding a new view tree
      // needs a new call to bind.
      return new ActivityCollectInputPwdBinding((ConstraintLayout) rootView, imageView, pwdView,
          titleBar, tvForgetPwd);
    }
    // This is reached only through a break, so id names a lookup that returned null, for example
    // tvForgetPwd when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
