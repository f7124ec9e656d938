/*
 * Holds typed references to the views of the activity_web_login_dispose layout, whose root is a
 * LinearLayout. Either inflate method creates the tree and calls bind on its root. bind resolves
 * five required children in a fixed order, a Button, an AppCompatImageView and three TextViews,
 * and passes them to the private constructor. An absent child stops binding with a
 * NullPointerException naming its resource, so a returned instance has every field non-null.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;

public final class ActivityWebLoginDisposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from R.id.btnLoginAllow, and closeImage from R.id.ivClose; the field
   * names differ from these ids.
   */
  @NonNull
  public final Button loginAllowButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView ipAddressText;

  @NonNull
  public final TextView titleText;

  private ActivityWebLoginDisposeBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginAllowButton, @NonNull AppCompatImageView closeImage,
      @NonNull TextView cancelText, @NonNull TextView ipAddressText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.loginAllowButton = loginAllowButton;
    this.closeImage = closeImage;
    this.cancelText = cancelText;
    this.ipAddressText = ipAddressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLoginDisposeBinding bind(@NonNull View view) {
    // id outlives the labeled block so that the throw can report which lookup returned null.
    int id;
    // The lookups stop at the first null. For example, a missing ivClose ends binding before
    // tvCancel is searched.
    missingId: {
      id = R.id.btnLoginAllow;
      Button loginAllowButton = ViewBindings.findChildViewById(view, id);
      if (loginAllowButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(view, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(view, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvIPAddress;
      TextView ipAddressText = ViewBindings.findChildViewById(view, id);
      if (ipAddressText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout, or it throws ClassCastException after
      // every lookup has succeeded.
      return new ActivityWebLoginDisposeBinding((LinearLayout) view, loginAllowButton, closeImage,
          cancelText, ipAddressText, titleText);
    }
    // getResourceName names the failed id for the message, or throws Resources.NotFoundException
    // if the id has no name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityWebLoginDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, while parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_web_login_dispose, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here. The root is attached before bind, so a
      // bind failure leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLoginDisposeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }
}
