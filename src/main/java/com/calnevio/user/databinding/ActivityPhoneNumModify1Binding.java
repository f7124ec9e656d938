/*
 * Binds the activity_phone_num_modify1 layout, rooted at a ConstraintLayout, to final fields for
 * its eight required child views. Both inflate overloads route through bind, and a caller may also
 * call bind on a root it inflated itself. bind resolves the ids in a fixed order and returns a new
 * holder when all of them resolve. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityPhoneNumModify1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etAuth;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView textViewAuth;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendAuth;

  @NonNull
  public final View viewWhite;

  /**
   * Only bind calls this, after checking each argument for null, so no public field of a
   * constructed instance is ever null.
   */
  private ActivityPhoneNumModify1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull EditText etAuth, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView textViewAuth, @NonNull GeneralTitleBar titleBar, @NonNull TextView tvPhone,
      @NonNull TextView tvSendAuth, @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etAuth = etAuth;
    this.ivIcon = ivIcon;
    this.textViewAuth = textViewAuth;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.tvSendAuth = tvSendAuth;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached from any parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityPhoneNumModify1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumModify1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent contributes only layout params; the
    // addView that follows attaches the root only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_phone_num_modify1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumModify1Binding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failure path can read which lookup broke out.
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // findChildViewById returns the found view as the declared type, so a view with this id of
      // an unrelated type makes this assignment throw ClassCastException rather than reach the
      // missing-view error.
      id = R.id.etAuth;
      EditText etAuth = ViewBindings.findChildViewById(rootView, id);
      if (etAuth == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.textViewAuth;
      TextView textViewAuth = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuth == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSendAuth;
      TextView tvSendAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAuth == null) {
        break missingId;
      }

      id = R.id.viewWhite;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // Runs only after all eight lookups have returned non-null; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ActivityPhoneNumModify1Binding((ConstraintLayout) rootView, btnSure, etAuth,
          ivIcon, textViewAuth, titleBar, tvPhone, tvSendAuth, viewWhite);
    }
    // If tvSendAuth were the first absent view, id would still hold R.id.tvSendAuth here and the
    // message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
