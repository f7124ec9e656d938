/*
 * Gives typed access to the views of the activity_set layout, so callers reach each button, item
 * row and the title bar without looking them up again. Both inflate overloads build the view tree
 * and pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind finds
 * every required child by ID and calls the private constructor only after all of them are found. A
 * binding therefore never exists with a null field, and each field is set once and never
 * reassigned.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the incoming view to LinearLayout, so a root
   * of any other type fails with ClassCastException before any instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeAccount;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ItemViewSimple itemAccount;

  @NonNull
  public final ItemViewSimple itemCommon;

  @NonNull
  public final ItemViewSimple itemNotice;

  @NonNull
  public final ItemViewSimple itemPrivacy;

  @NonNull
  public final ItemViewSimple itemPrivacySecurity;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private, so bind is the only way to get an instance, and bind null-checks every argument
   * first.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangeAccount,
      @NonNull Button btnLogout, @NonNull ItemViewSimple itemAccount,
      @NonNull ItemViewSimple itemCommon, @NonNull ItemViewSimple itemNotice,
      @NonNull ItemViewSimple itemPrivacy, @NonNull ItemViewSimple itemPrivacySecurity,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btnChangeAccount = btnChangeAccount;
    this.btnLogout = btnLogout;
    this.itemAccount = itemAccount;
    this.itemCommon = itemCommon;
    this.itemNotice = itemNotice;
    this.itemPrivacy = itemPrivacy;
    this.itemPrivacySecurity = itemPrivacySecurity;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build layout params from, and the caller has
    // to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. The inflater still uses parent to build
    // matching layout params, while the add is done below so the returned view is known to be the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // If true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break skips the return and falls through to the throw, with id still holding the ID
    // just tried. For example, if btnLogout and titleBar were both absent, only btnLogout would be
    // named, because it is checked first.
    missingId: {
      id = R.id.btnChangeAccount;
      // findChildViewById searches the root's descendants, not the root view itself.
      Button btnChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.itemAccount;
      ItemViewSimple itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.itemCommon;
      ItemViewSimple itemCommon = ViewBindings.findChildViewById(rootView, id);
      if (itemCommon == null) {
        break missingId;
      }

      id = R.id.itemNotice;
      ItemViewSimple itemNotice = ViewBindings.findChildViewById(rootView, id);
      if (itemNotice == null) {
        break missingId;
      }

      id = R.id.itemPrivacy;
      ItemViewSimple itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.itemPrivacySecurity;
      ItemViewSimple itemPrivacySecurity = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacySecurity == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySetBinding((LinearLayout) rootView, btnChangeAccount, btnLogout,
          itemAccount, itemCommon, itemNotice, itemPrivacy, itemPrivacySecurity, titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
