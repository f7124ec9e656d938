/*
 * Binds the view_sign_in layout by adding its views to a caller-supplied parent and then treating
 * that parent as the root. As a result, getRoot returns the parent. bind fills four child fields
 * from the IDs bgView, reward, tvTag and tvTimes, checked in that order, and throws for the first
 * one it cannot find.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ViewSignInBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTimes;

  private ViewSignInBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTimes) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.tvReward = tvReward;
    this.tvTag = tvTag;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView call follows.
    inflater.inflate(R.layout.view_sign_in, parent);
    // parent itself becomes the root, so lookups cover all of its descendants, including children
    // it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewSignInBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.reward;
      // The field tvReward is filled from the ID reward; the exception would name reward if it
      // were absent.
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      AppCompatTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type of parent is accepted as the root.
      return new ViewSignInBinding(rootView, bgView, tvReward, tvTag, tvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
