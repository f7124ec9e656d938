/*
 * Gives typed access to the views of the activity_set_login_pwd layout: three text inputs, several
 * text views, a commit button and the title bar. Either inflate overload inflates the tree and
 * calls bind, and bind can also be used on a tree inflated elsewhere. bind resolves every child by
 * ID in a fixed order and throws at the first one it cannot find. The private constructor runs
 * only after all lookups succeed, so no field of a binding is ever null and none changes
 * afterwards.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySetLoginPwdBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the incoming view to ConstraintLayout, so a
   * root of another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatEditText etNewPwd;

  @NonNull
  public final AppCompatEditText etNewPwdAgain;

  @NonNull
  public final AppCompatEditText etOldPwd;

  @NonNull
  public final AppCompatTextView textViewRemember;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvBatId;

  @NonNull
  public final AppCompatTextView tvForgetPasd;

  /**
   * Callable only from bind, which has already null-checked each of these eight views.
   */
  private ActivitySetLoginPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatEditText etNewPwd,
      @NonNull AppCompatEditText etNewPwdAgain, @NonNull AppCompatEditText etOldPwd,
      @NonNull AppCompatTextView textViewRemember, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvBatId, @NonNull AppCompatTextView tvForgetPasd) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.etOldPwd = etOldPwd;
    this.textViewRemember = textViewRemember;
    this.titleBar = titleBar;
    this.tvBatId = tvBatId;
    this.tvForgetPasd = tvForgetPasd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root, and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Any attaching is done in the step below, so bind always receives
    // the layout's own root view.
    View root = inflater.inflate(R.layout.activity_set_login_pwd, parent, false);
    // When true, parent must be non-null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPwdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id naming the view just tried. For example, if etOldPwd and
    // tvForgetPasd were both absent, only etOldPwd would be reported, since it is looked up
    // earlier.
    missingId: {
      id = R.id.btnCommit;
      // The found view is cast to this variable's type. A view with this ID that is not an
      // AppCompatButton throws ClassCastException here, not the missing-view exception.
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      AppCompatEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etNewPwdAgain;
      AppCompatEditText etNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.etOldPwd;
      AppCompatEditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.textViewRemember;
      AppCompatTextView textViewRemember = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemember == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBatId;
      AppCompatTextView tvBatId = ViewBindings.findChildViewById(rootView, id);
      if (tvBatId == null) {
        break missingId;
      }

      id = R.id.tvForgetPasd;
      AppCompatTextView tvForgetPasd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasd == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. Arguments follow the
      // constructor's parameter order.
      return new ActivitySetLoginPwdBinding((ConstraintLayout) rootView, btnCommit, etNewPwd,
          etNewPwdAgain, etOldPwd, textViewRemember, titleBar, tvBatId, tvForgetPasd);
    }
    // Converts the failed ID to its resource name for the message, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
