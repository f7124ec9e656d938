/*
 * Gives typed access to a phone-change form: two text inputs, a send-code text, a commit button,
 * labels, divider views, an image and a title bar, all under a ConstraintLayout root. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the thirteen children in a
 * fixed order and stops at the first one that is missing. The private constructor only stores
 * views that bind has already found.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorlarix.basic.view.shap.ShapeTextView;

public final class ActivityApplyExchangePhoneBinding implements ViewBinding {
  /**
   * This is exposed through getRoot. bind casts it to ConstraintLayout only after every child has
   * been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnCommit;

  /**
   * This is a nested ConstraintLayout found by its own id. It is a different object from the root.
   */
  @NonNull
  public final ConstraintLayout cLayoutApply;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * lineCode and linePhone are typed as plain View. The cast made by the lookup accepts any widget
   * class for these two ids.
   */
  @NonNull
  public final View lineCode;

  @NonNull
  public final View linePhone;

  /**
   * These four TextView fields sit next to each other in the constructor. Swapping two of their
   * arguments compiles without error but binds the wrong labels.
   */
  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewNew;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewZone;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvSendAuth;

  /**
   * There are fourteen parameters, in the same order as the fields. Every argument comes from a
   * successful lookup in bind, so none is null.
   */
  private ActivityApplyExchangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnCommit, @NonNull ConstraintLayout cLayoutApply,
      @NonNull EditText etAuthCode, @NonNull EditText etNewPhone,
      @NonNull AppCompatImageView imageView, @NonNull View lineCode, @NonNull View linePhone,
      @NonNull TextView textViewCode, @NonNull TextView textViewNew, @NonNull TextView textViewPhone,
      @NonNull TextView textViewZone, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvSendAuth) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cLayoutApply = cLayoutApply;
    this.etAuthCode = etAuthCode;
    this.etNewPhone = etNewPhone;
    this.imageView = imageView;
    this.lineCode = lineCode;
    this.linePhone = linePhone;
    this.textViewCode = textViewCode;
    this.textViewNew = textViewNew;
    this.textViewPhone = textViewPhone;
    this.textViewZone = textViewZone;
    this.titleBar = titleBar;
    this.tvSendAuth = tvSendAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyExchangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyExchangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; adding to it happens below. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_apply_exchange_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent by this point. If bind then
    // throws, the root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyExchangePhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each step writes its id before the lookup and breaks out on the first null. The error
    // therefore names only the earliest missing child in this order, even if later ones are also
    // absent.
    missingId: {
      id = R.id.btnCommit;
      ShapeTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cLayoutApply;
      ConstraintLayout cLayoutApply = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutApply == null) {
        break missingId;
      }

      id = R.id.etAuthCode;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.etNewPhone;
      EditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lineCode;
      View lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.linePhone;
      View linePhone = ViewBindings.findChildViewById(rootView, id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewNew;
      TextView textViewNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewNew == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewZone;
      TextView textViewZone = ViewBindings.findChildViewById(rootView, id);
      if (textViewZone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSendAuth;
      TextView tvSendAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAuth == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups returned a view. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityApplyExchangePhoneBinding((ConstraintLayout) rootView, btnCommit,
          cLayoutApply, etAuthCode, etNewPhone, imageView, lineCode, linePhone, textViewCode,
          textViewNew, textViewPhone, textViewZone, titleBar, tvSendAuth);
    }
    // For example, if only tvSendAuth is missing, id holds its id and the message ends with a name
    // of the form package:id/tvSendAuth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
