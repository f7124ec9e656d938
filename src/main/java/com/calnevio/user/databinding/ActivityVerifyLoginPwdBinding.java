/*
 * Binds the activity_verify_login_pwd layout, exposing a button, an InputWithCheckView, a text
 * view, a title bar and two guidelines under a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind fetches the six views in a fixed order and returns a binding only when every
 * one is present; otherwise it throws, naming the first missing id.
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
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.InputWithCheckView;

public final class ActivityVerifyLoginPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final InputWithCheckView inputView;

  /**
   * Filled from layout id lineBtn. Although a Guideline draws nothing, it is still required by
   * bind.
   */
  @NonNull
  public final Guideline buttonGuideline;

  /**
   * Filled from layout id lineInput; a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline inputGuideline;

  @NonNull
  public final TextView textView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private; only bind creates instances, after checking every view for null.
   */
  private ActivityVerifyLoginPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button verifyButton, @NonNull InputWithCheckView inputView,
      @NonNull Guideline buttonGuideline, @NonNull Guideline inputGuideline,
      @NonNull TextView textView, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.verifyButton = verifyButton;
    this.inputView = inputView;
    this.buttonGuideline = buttonGuideline;
    this.inputGuideline = inputGuideline;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only and adds the root afterwards, so the value returned to
    // bind is the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyLoginPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The id assigned before each lookup stays set when a break exits, so the exception below
    // reports the first missing view, e.g. lineBtn when both lineBtn and titleBar are absent.
    missingId: {
      // The layout id btnVerify fills the field verifyButton.
      id = R.id.btnVerify;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputWithCheckView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.lineBtn;
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.lineInput;
      Guideline inputGuideline = ViewBindings.findChildViewById(rootView, id);
      if (inputGuideline == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityVerifyLoginPwdBinding((ConstraintLayout) rootView, verifyButton, inputView,
          buttonGuideline, inputGuideline, textView, titleBar);
    }
    // getResourceName gives the full name of the failing id so the message points at the view to
    // add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
