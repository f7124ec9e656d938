/*
 * Binds the activity_name_register_verify layout to typed fields under a ConstraintLayout root: a
 * Button, an AppCompatImageView, one InputWithCheckView named inputViewAuth, a GeneralTitleBar and
 * an AppCompatTextView. inflate builds the tree from the layout and hands its root to bind, which
 * may also be called on a root inflated elsewhere. bind finds all five children or throws, so
 * every field of a returned binding is non-null.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

public final class ActivityNameRegisterVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final InputWithCheckView inputViewAuth;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * The constructor is private so that bind, after its null checks, is the only way to create an
   * instance.
   */
  private ActivityNameRegisterVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull AppCompatImageView imgLogo,
      @NonNull InputWithCheckView inputViewAuth, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgLogo = imgLogo;
    this.inputViewAuth = inputViewAuth;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true and then calling addView would add the view twice, so
    // attachment is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_name_register_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameRegisterVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups go btnNext, imgLogo, inputViewAuth, titleBar, tvHint, and the first absent one ends
    // the block with id still set to it.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.inputViewAuth;
      InputWithCheckView inputViewAuth = ViewBindings.findChildViewById(rootView, id);
      if (inputViewAuth == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new ActivityNameRegisterVerifyBinding((ConstraintLayout) rootView, btnNext, imgLogo,
          inputViewAuth, titleBar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
