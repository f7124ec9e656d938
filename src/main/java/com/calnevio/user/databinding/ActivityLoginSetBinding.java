/*
 * Binds the activity_login_set layout: a title bar, one TextView and five ItemViewSwitch rows are
 * looked up once and exposed as final public fields next to the root ConstraintLayout. inflate
 * creates the tree from the layout and passes it to bind, which can also be used on a tree built
 * elsewhere. bind checks the seven views in the same order as the fields are declared. It builds
 * the object only when all seven are present and otherwise throws a NullPointerException.
 */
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

public final class ActivityLoginSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSwitch switchEmailCode;

  @NonNull
  public final ItemViewSwitch switchPhoneCode;

  @NonNull
  public final ItemViewSwitch switchEmail;

  @NonNull
  public final ItemViewSwitch switchPhone;

  @NonNull
  public final ItemViewSwitch switchPwd;

  @NonNull
  public final TextView textView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityLoginSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSwitch switchEmailCode,
      @NonNull ItemViewSwitch switchPhoneCode,
      @NonNull ItemViewSwitch switchEmail, @NonNull ItemViewSwitch switchPhone,
      @NonNull ItemViewSwitch switchPwd, @NonNull TextView textView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.switchEmailCode = switchEmailCode;
    this.switchPhoneCode = switchPhoneCode;
    this.switchEmail = switchEmail;
    this.switchPhone = switchPhone;
    this.switchPwd = switchPwd;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root that bind received, so after inflating with attachToParent false the
   * caller must still add this view to a container or set it as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, the usual form when the root
    // becomes a screen's whole content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still giving the parent lets the layout params be built
    // from that parent without the inflater adding the view; addView then attaches it only on
    // request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the seven ids makes this call throw, so an inflate that returns
    // always yields a complete binding.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.switchEmailCode;
      ItemViewSwitch switchEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailCode == null) {
        break missingId;
      }

      id = R.id.switchPhoneCode;
      ItemViewSwitch switchPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoneCode == null) {
        break missingId;
      }

      id = R.id.switchEmail;
      ItemViewSwitch switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switchPhone;
      ItemViewSwitch switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.switchPwd;
      ItemViewSwitch switchPwd = ViewBindings.findChildViewById(rootView, id);
      if (switchPwd == null) {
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

      // The cast to ConstraintLayout happens last, after all seven lookups, so a wrong root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityLoginSetBinding((ConstraintLayout) rootView, switchEmailCode,
          switchPhoneCode, switchEmail, switchPhone,
          switchPwd, textView, titleBar);
    }
    // Names the first absent view in lookup order. If switchPwd and titleBar are both
    // gone, only the name ending in ":id/switchPwd" appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
