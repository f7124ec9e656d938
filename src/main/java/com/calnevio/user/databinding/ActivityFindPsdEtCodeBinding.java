/*
 * Gathers the eight child views of the activity_find_psd_et_code layout into one object, so
 * callers use typed fields instead of repeated lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only when every view is found. If a child is missing, the lookups stop and an
 * exception names the first absent ID. Once built, the object holds only these final references
 * and changes nothing afterwards.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityFindPsdEtCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final AppCompatEditText etAuth;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView textViewAuth;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSendAuth;

  @NonNull
  public final View viewWhite;

  private ActivityFindPsdEtCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSure, @NonNull AppCompatEditText etAuth,
      @NonNull AppCompatImageView imgView, @NonNull AppCompatTextView textViewAuth,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvSendAuth, @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etAuth = etAuth;
    this.imgView = imgView;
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

  @NonNull
  public static ActivityFindPsdEtCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPsdEtCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops it from attaching. Attaching happens just below, and only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_find_psd_et_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPsdEtCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first view not
    // found. For example, if btnSure is found but etAuth is absent, id equals R.id.etAuth and the
    // message names that entry, even when later views are also absent. A view found with another
    // class fails with ClassCastException at the assignment.
    missingId: {
      id = R.id.btnSure;
      AppCompatTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etAuth;
      AppCompatEditText etAuth = ViewBindings.findChildViewById(rootView, id);
      if (etAuth == null) {
        break missingId;
      }

      id = R.id.imgView;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.textViewAuth;
      AppCompatTextView textViewAuth = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuth == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSendAuth;
      AppCompatTextView tvSendAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAuth == null) {
        break missingId;
      }

      id = R.id.viewWhite;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityFindPsdEtCodeBinding((ConstraintLayout) rootView, btnSure, etAuth, imgView,
          textViewAuth, titleBar, tvPhone, tvSendAuth, viewWhite);
    }
    // Reached only through a break, and id then holds the missing view's ID; getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
