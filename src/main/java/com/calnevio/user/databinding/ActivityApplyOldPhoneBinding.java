/*
 * Gives typed access to a layout that checks the old phone number: a title bar, a label, an image,
 * an input-with-check view and two buttons, all under a ConstraintLayout root. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the six children in a
 * fixed order and throws on the first one that is missing. It builds the instance only when all
 * six are found.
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
import com.dorlarix.basic.view.components.InputWithCheckView;
import com.dorlarix.basic.view.shap.ShapeTextView;

public final class ActivityApplyOldPhoneBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind casts it to ConstraintLayout after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCom is typed TextView while btnNext is a ShapeTextView. Each field's declared type is the
   * type the lookup casts to, so changing a widget's class in the layout means changing the field
   * type too.
   */
  @NonNull
  public final TextView btnCom;

  @NonNull
  public final ShapeTextView btnNext;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * inputOld is the one InputWithCheckView here. Like the other fields, it is non-null once the
   * constructor runs.
   */
  @NonNull
  public final InputWithCheckView inputOld;

  @NonNull
  public final TextView textViewOld;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityApplyOldPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCom, @NonNull ShapeTextView btnNext,
      @NonNull AppCompatImageView imageView, @NonNull InputWithCheckView inputOld,
      @NonNull TextView textViewOld, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btnCom = btnCom;
    this.btnNext = btnNext;
    this.imageView = imageView;
    this.inputOld = inputOld;
    this.textViewOld = textViewOld;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, because attaching is done below. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_apply_old_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the root is added before bind runs. A missing child then throws
    // while the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyOldPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // id is set before each lookup, and the first null breaks out of the block. For example, if
    // both inputOld and titleBar are absent, only inputOld is reported because it is looked up
    // first.
    missingId: {
      id = R.id.btnCom;
      TextView btnCom = ViewBindings.findChildViewById(rootView, id);
      if (btnCom == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ShapeTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inputOld;
      InputWithCheckView inputOld = ViewBindings.findChildViewById(rootView, id);
      if (inputOld == null) {
        break missingId;
      }

      id = R.id.textViewOld;
      TextView textViewOld = ViewBindings.findChildViewById(rootView, id);
      if (textViewOld == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All six children were found at this point. The cast of the root is the last check that can
      // fail.
      return new ActivityApplyOldPhoneBinding((ConstraintLayout) rootView, btnCom, btnNext,
          imageView, inputOld, textViewOld, titleBar);
    }
    // getResourceName converts the id of the failed lookup into a name of the form
    // package:id/entry, which is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
