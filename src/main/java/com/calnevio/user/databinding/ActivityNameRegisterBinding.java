/*
 * Binds the activity_name_register layout to typed fields under a ConstraintLayout root: a Button,
 * an AppCompatImageView, three InputWithCheckView inputs, a LinearLayout, a GeneralTitleBar and an
 * AppCompatTextView. inflate builds the tree and passes its root to bind, and bind can also wrap a
 * root the caller already inflated. bind resolves all eight children in declaration order and
 * builds the binding only when none is missing; otherwise it throws with the first absent id. The
 * fields are final and set once in the private constructor.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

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

public final class ActivityNameRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * The three InputWithCheckView fields share one type, so mixing up inputViewName, inputViewPwd1
   * and inputViewPwd2 still compiles; each is tied only to its own id in bind.
   */
  @NonNull
  public final InputWithCheckView inputViewName;

  @NonNull
  public final InputWithCheckView inputViewPwd1;

  @NonNull
  public final InputWithCheckView inputViewPwd2;

  @NonNull
  public final LinearLayout lLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvHint;

  private ActivityNameRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull AppCompatImageView imgLogo, @NonNull InputWithCheckView inputViewName,
      @NonNull InputWithCheckView inputViewPwd1, @NonNull InputWithCheckView inputViewPwd2,
      @NonNull LinearLayout lLayout, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgLogo = imgLogo;
    this.inputViewName = inputViewName;
    this.inputViewPwd1 = inputViewPwd1;
    this.inputViewPwd2 = inputViewPwd2;
    this.lLayout = lLayout;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_name_register, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups go btnNext, imgLogo, inputViewName, inputViewPwd1, inputViewPwd2, lLayout, titleBar,
    // tvHint. With inputViewPwd2 and tvHint both absent, the break happens at inputViewPwd2 and
    // only that id is reported.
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

      id = R.id.inputViewName;
      InputWithCheckView inputViewName = ViewBindings.findChildViewById(rootView, id);
      if (inputViewName == null) {
        break missingId;
      }

      id = R.id.inputViewPwd1;
      InputWithCheckView inputViewPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (inputViewPwd1 == null) {
        break missingId;
      }

      id = R.id.inputViewPwd2;
      InputWithCheckView inputViewPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (inputViewPwd2 == null) {
        break missingId;
      }

      id = R.id.lLayout;
      LinearLayout lLayout = ViewBindings.findChildViewById(rootView, id);
      if (lLayout == null) {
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

      return new ActivityNameRegisterBinding((ConstraintLayout) rootView, btnNext, imgLogo,
          inputViewName, inputViewPwd1, inputViewPwd2, lLayout, titleBar, tvHint);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
