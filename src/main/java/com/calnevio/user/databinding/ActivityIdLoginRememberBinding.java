/*
 * Binds the views of the activity_id_login_remember layout to typed fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves ten required children in a fixed order and calls the private constructor
 * only after all of them are found, so every field of a returned instance is non-null. If a child
 * is missing, bind throws a NullPointerException that names its resource; if the root is not a
 * ConstraintLayout, the cast in bind fails.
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
import com.dorlarix.basic.view.components.InputWithCheckView;

public final class ActivityIdLoginRememberBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched; getRoot hands it out so the caller can attach or display
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RoundImageView imgLogo;

  /**
   * Found under R.id.inputViewPwd rather than an id with the field's name, so renaming either side
   * means changing the lookup in bind.
   */
  @NonNull
  public final InputWithCheckView inputPwd;

  @NonNull
  public final View lineV;

  /**
   * A Guideline is a view in the tree, so it is looked up and required like any other child.
   */
  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * Filled from R.id.tvId.
   */
  @NonNull
  public final TextView tvBatId;

  /**
   * Filled from R.id.tvLoginByEmail.
   */
  @NonNull
  public final TextView tvSwitchAccount;

  /**
   * Filled from R.id.tvLoginByPhone1.
   */
  @NonNull
  public final TextView tvRegister;

  /**
   * Filled from R.id.tvMoreOperate.
   */
  @NonNull
  public final TextView tvOtherLogin;

  /**
   * Only bind calls this, and only after every lookup has returned non-null; the constructor
   * stores the references without checking them.
   */
  private ActivityIdLoginRememberBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull RoundImageView imgLogo, @NonNull InputWithCheckView inputPwd,
      @NonNull View lineV, @NonNull Guideline topGuide, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvBatId, @NonNull TextView tvSwitchAccount, @NonNull TextView tvRegister,
      @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgLogo = imgLogo;
    this.inputPwd = inputPwd;
    this.lineV = lineV;
    this.topGuide = topGuide;
    this.tvForgetPwd = tvForgetPwd;
    this.tvBatId = tvBatId;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvRegister = tvRegister;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdLoginRememberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdLoginRememberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while the literal
    // false keeps it from attaching; the next step attaches on request, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.activity_id_login_remember, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null this throws a NullPointerException, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdLoginRememberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order and stop at the first miss: if both imgLogo and lineV are absent,
    // only imgLogo is reported.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById returns null when no child of rootView, at any depth, has this id;
      // rootView itself is not matched.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.inputViewPwd;
      InputWithCheckView inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvBatId = ViewBindings.findChildViewById(rootView, id);
      if (tvBatId == null) {
        break missingId;
      }

      id = R.id.tvLoginByEmail;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tvLoginByPhone1;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvMoreOperate;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      return new ActivityIdLoginRememberBinding((ConstraintLayout) rootView, btnLogin, imgLogo,
          inputPwd, lineV, topGuide, tvForgetPwd, tvBatId, tvSwitchAccount, tvRegister,
          tvOtherLogin);
    }
    // getResourceName yields a qualified name of the form package:id/entry, for example ending in
    // id/btnLogin. The local name may reuse the block label because Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
