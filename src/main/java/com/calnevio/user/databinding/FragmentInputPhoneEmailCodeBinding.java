/*
 * Binds the fragment_input_phone_email_code_ layout under a ConstraintLayout root: a Button, an
 * EditText, an InputWithCheckView, an icon, three text views and two plain views. inflate creates
 * the layout and hands the root to bind. bind resolves nine children by id in field order and
 * calls the private constructor only when all are found. Some fields are named differently from
 * their ids, so the id for each field is the one used in bind, not the field name. A missing id
 * ends in NullPointerException carrying that id's resource name.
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
import com.dorlarix.basic.view.components.InputWithCheckView;

public final class FragmentInputPhoneEmailCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Found under the id etAuth, not under a name matching the field.
   */
  @NonNull
  public final EditText authEditText;

  @NonNull
  public final InputWithCheckView inputView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Found under the id textViewAuth.
   */
  @NonNull
  public final TextView authTextView;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSendAuth;

  /**
   * viewInput and viewWhite are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewInput;

  @NonNull
  public final View viewWhite;

  private FragmentInputPhoneEmailCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull EditText authEditText, @NonNull InputWithCheckView inputView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView authTextView,
      @NonNull TextView tvNotice, @NonNull TextView tvSendAuth, @NonNull View viewInput,
      @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.authEditText = authEditText;
    this.inputView = inputView;
    this.ivIcon = ivIcon;
    this.authTextView = authTextView;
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
  public static FragmentInputPhoneEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_input_phone_email_code_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputPhoneEmailCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The id etAuth differs from the field authEditText, so renaming the id in the layout
      // requires changing this line, not the field.
      id = R.id.etAuth;
      EditText authEditText = ViewBindings.findChildViewById(rootView, id);
      if (authEditText == null) {
        break missingId;
      }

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

      // Same kind of mismatch: the id textViewAuth feeds the field authTextView.
      id = R.id.textViewAuth;
      TextView authTextView = ViewBindings.findChildViewById(rootView, id);
      if (authTextView == null) {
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

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentInputPhoneEmailCodeBinding((ConstraintLayout) rootView, btnSure,
          authEditText, inputView, ivIcon, authTextView, tvNotice, tvSendAuth, viewInput,
          viewWhite);
    }
    // id holds the failing lookup. For example, a missing etAuth is reported as etAuth here even
    // though the field is authEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
