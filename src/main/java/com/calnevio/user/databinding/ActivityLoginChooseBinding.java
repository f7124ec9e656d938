/*
 * Wraps the activity_login_choose layout so callers get its root ConstraintLayout, two buttons, an
 * image and two text views as typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree from the layout and hand it to bind, and bind can also be called directly on
 * a tree that already exists. bind resolves every field before the private constructor runs, so a
 * returned instance holds no null view.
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

/**
 * The constructor is private and is called only from bind, so every instance has passed bind's
 * lookups.
 */
public final class ActivityLoginChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView textViewWel;

  @NonNull
  public final AppCompatTextView textViewWelHint;

  private ActivityLoginChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView textViewWel, @NonNull AppCompatTextView textViewWelHint) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.imgIcon = imgIcon;
    this.textViewWel = textViewWel;
    this.textViewWelHint = textViewWelHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no container to turn them
    // into layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it; the attach flag is
    // always false here and attaching is done below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking one of the five ids fails right here
    // instead of when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.textViewWel;
      AppCompatTextView textViewWel = ViewBindings.findChildViewById(rootView, id);
      if (textViewWel == null) {
        break missingId;
      }

      id = R.id.textViewWelHint;
      AppCompatTextView textViewWelHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException, but only after all five lookups succeed.
      return new ActivityLoginChooseBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          imgIcon, textViewWel, textViewWelHint);
    }
    // id still holds the lookup that failed: if btnLogin and btnRegister are found but imgIcon is
    // absent, the message carries imgIcon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
