/*
 * Gives typed access to the activity_secret_main layout: a FrameLayout content area and a bottom
 * navigation view under a ConstraintLayout root. Both inflate overloads lead to bind. bind finds
 * navContent and then navigationBar. It returns an instance holding them with the root, or throws
 * naming whichever was checked first and found missing.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.navigation.MainBottomNavigationView;

public final class ActivitySecretMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navContent;

  @NonNull
  public final MainBottomNavigationView navigationBar;

  private ActivitySecretMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout navContent, @NonNull MainBottomNavigationView navigationBar) {
    this.rootView = rootView;
    this.navContent = navContent;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_secret_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup, so on a break it names the missing view; navContent is
      // checked first, so it is the one reported when both are absent.
      id = R.id.navContent;
      FrameLayout navContent = ViewBindings.findChildViewById(rootView, id);
      if (navContent == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      MainBottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or a ClassCastException
      // is thrown.
      return new ActivitySecretMainBinding((ConstraintLayout) rootView, navContent, navigationBar);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
