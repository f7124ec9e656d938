/*
 * Gives typed access to the six child views of the activity_phone_num_binded layout, rooted at a
 * LinearLayout. The inflate overloads inflate that layout and pass the root to bind. bind looks
 * each child up by id and stops at the first one that is absent, throwing a NullPointerException
 * that names it. Otherwise it builds the immutable holder through the private constructor. getRoot
 * hands back the root view for the caller to display or attach.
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
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityPhoneNumBindedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvBindNotice;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneIsNotUse;

  private ActivityPhoneNumBindedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExchange, @NonNull AppCompatImageView imgView,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvBindNotice, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneIsNotUse) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.imgView = imgView;
    this.titleBar = titleBar;
    this.tvBindNotice = tvBindNotice;
    this.tvPhone = tvPhone;
    this.tvPhoneIsNotUse = tvPhoneIsNotUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumBindedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumBindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so only the parent's layout params are applied; attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_num_binded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumBindedBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are absent: if both imgView and
      // tvPhone are missing, the break happens at imgView and tvPhone is never checked.
      id = R.id.btnExchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.imgView;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBindNotice;
      TextView tvBindNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNotice == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneIsNotUse;
      TextView tvPhoneIsNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneIsNotUse == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; bind on a root of another type throws
      // ClassCastException once all six lookups have succeeded.
      return new ActivityPhoneNumBindedBinding((LinearLayout) rootView, btnExchange, imgView,
          titleBar, tvBindNotice, tvPhone, tvPhoneIsNotUse);
    }
    // Converts the integer id recorded at the break to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
