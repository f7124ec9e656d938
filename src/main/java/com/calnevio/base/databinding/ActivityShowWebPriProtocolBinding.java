/*
 * Binds activity_show_web_pri_protocol to eight children: a title bar, a BatWebView, a progress
 * bar, and views bound from bgBottom, cbProto, tvProto, tvNext and groupAgree. The inflate
 * overloads defer to bind, which fetches the children in a fixed order. bind throws
 * NullPointerException with the resource name of the first one it cannot find. Several IDs are
 * renamed on the way, with bgBottom, cbProto, tvNext and tvProto becoming bottomBackground,
 * agreeCheckBox, nextText and protocolText.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.dorlarix.basic.view.components.BatWebView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityShowWebPriProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under bgBottom satisfies the lookup.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * field affects that whole set. Filled from the agreeGroup parameter.
   */
  @NonNull
  public final Group groupAgree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final BatWebView web;

  /**
   * nextText and protocolText are both TextView and are matched by position, so swapping them in a
   * call would compile but bind the wrong views.
   */
  private ActivityShowWebPriProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBackground, @NonNull CheckBox agreeCheckBox, @NonNull Group agreeGroup,
      @NonNull ProgressBar progressBar, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView nextText, @NonNull TextView protocolText, @NonNull BatWebView webView) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.agreeCheckBox = agreeCheckBox;
    this.groupAgree = agreeGroup;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.nextText = nextText;
    this.protocolText = protocolText;
    this.web = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWebPriProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWebPriProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_show_web_pri_protocol, parent, false);
    // This branch needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWebPriProtocolBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order is bgBottom, cbProto, groupAgree, progressBar, titleBar, tvNext, tvProto, web.
    // With tvNext and web both absent, the error names tvNext.
    missingId: {
      id = R.id.bgBottom;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.cbProto;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.groupAgree;
      Group agreeGroup = ViewBindings.findChildViewById(rootView, id);
      if (agreeGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvProto;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.web;
      // The assignment casts to BatWebView, so a different class under web fails with
      // ClassCastException instead of the missing-view message.
      BatWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root.
      return new ActivityShowWebPriProtocolBinding((ConstraintLayout) rootView, bottomBackground,
          agreeCheckBox, agreeGroup, progressBar, titleBar, nextText, protocolText, webView);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
