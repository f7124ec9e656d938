/*
 * Wraps the activity_phone_num_modify2 layout in a holder with ten required child views under a
 * ConstraintLayout root. Callers get one from either inflate overload, which inflates the layout
 * and delegates to bind, or by calling bind on an existing root. bind resolves the ids in turn and
 * constructs the holder only when all of them are present. The first absent id ends the search and
 * is reported by name in a NullPointerException. Apart from the view references the class holds no
 * state.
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
import com.dorlarix.basic.view.components.InputWithCheckView;

public final class ActivityPhoneNumModify2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etAuth;

  @NonNull
  public final InputWithCheckView inputView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView textViewAuth;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSendAuth;

  /**
   * Typed as a plain View, so bind accepts any view class under this id, and callers get only View
   * methods.
   */
  @NonNull
  public final View viewInput;

  @NonNull
  public final View viewWhite;

  /**
   * Reached only from bind once all ten references are non-null; the fields are final, so the
   * holder cannot be re-pointed at other views.
   */
  private ActivityPhoneNumModify2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull EditText etAuth, @NonNull InputWithCheckView inputView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView textViewAuth,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvNotice, @NonNull TextView tvSendAuth,
      @NonNull View viewInput, @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etAuth = etAuth;
    this.inputView = inputView;
    this.ivIcon = ivIcon;
    this.textViewAuth = textViewAuth;
    this.titleBar = titleBar;
    this.tvNotice = tvNotice;
    this.tvSendAuth = tvSendAuth;
    this.viewInput = viewInput;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumModify2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumModify2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached by the inflater; the addView below
    // attaches it only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_num_modify2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumModify2Binding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etAuth;
      EditText etAuth = ViewBindings.findChildViewById(rootView, id);
      if (etAuth == null) {
        break missingId;
      }

      // The result is cast to InputWithCheckView on assignment, so a view with this id of another
      // class throws ClassCastException here instead of reaching the missing-view path.
      id = R.id.inputView;
      InputWithCheckView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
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

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSendAuth;
      TextView tvSendAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAuth == null) {
        break missingId;
      }

      id = R.id.viewInput;
      View viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewWhite;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; a root that is not a ConstraintLayout
      // fails the cast.
      return new ActivityPhoneNumModify2Binding((ConstraintLayout) rootView, btnSure, etAuth,
          inputView, ivIcon, textViewAuth, titleBar, tvNotice, tvSendAuth, viewInput, viewWhite);
    }
    // Maps the id recorded at the break to its resource name; if viewInput alone were missing, the
    // message would end with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
