package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSwitch;

/**
 * Holds the views of activity_login_set. All five switches, the text view and the title bar must
 * exist, or bind throws instead of returning a partial binding.
 */
public final class ActivityLoginSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSwitch itemNewDeviceNeedVerifyEmail;

  @NonNull
  public final ItemViewSwitch itemNewDeviceNeedVerifyPhone;

  @NonNull
  public final ItemViewSwitch itemNotUseEmailLogin;

  @NonNull
  public final ItemViewSwitch itemNotUsePhoneLogin;

  @NonNull
  public final ItemViewSwitch itemNotUsePwdLogin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityLoginSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSwitch itemNewDeviceNeedVerifyEmail,
      @NonNull ItemViewSwitch itemNewDeviceNeedVerifyPhone,
      @NonNull ItemViewSwitch itemNotUseEmailLogin, @NonNull ItemViewSwitch itemNotUsePhoneLogin,
      @NonNull ItemViewSwitch itemNotUsePwdLogin, @NonNull TextView textView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemNewDeviceNeedVerifyEmail = itemNewDeviceNeedVerifyEmail;
    this.itemNewDeviceNeedVerifyPhone = itemNewDeviceNeedVerifyPhone;
    this.itemNotUseEmailLogin = itemNotUseEmailLogin;
    this.itemNotUsePhoneLogin = itemNotUsePhoneLogin;
    this.itemNotUsePwdLogin = itemNotUsePwdLogin;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so bind gets the inflated
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_login_set, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itemNewDeviceNeedVerifyEmail;
      // The result is cast to the declared type. A view of another class under this id fails with
      // ClassCastException rather than being treated as missing.
      ItemViewSwitch itemNewDeviceNeedVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemNewDeviceNeedVerifyEmail == null) {
        break missingId;
      }

      id = R.id.itemNewDeviceNeedVerifyPhone;
      ItemViewSwitch itemNewDeviceNeedVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemNewDeviceNeedVerifyPhone == null) {
        break missingId;
      }

      id = R.id.itemNotUseEmailLogin;
      ItemViewSwitch itemNotUseEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemNotUseEmailLogin == null) {
        break missingId;
      }

      id = R.id.itemNotUsePhoneLogin;
      ItemViewSwitch itemNotUsePhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemNotUsePhoneLogin == null) {
        break missingId;
      }

      id = R.id.itemNotUsePwdLogin;
      ItemViewSwitch itemNotUsePwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemNotUsePwdLogin == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new ActivityLoginSetBinding((ConstraintLayout) rootView, itemNewDeviceNeedVerifyEmail,
          itemNewDeviceNeedVerifyPhone, itemNotUseEmailLogin, itemNotUsePhoneLogin,
          itemNotUsePwdLogin, textView, titleBar);
    }
    // Names the first absent view in lookup order. If itemNotUsePwdLogin and titleBar are both
    // gone, only the name ending in ":id/itemNotUsePwdLogin" appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
