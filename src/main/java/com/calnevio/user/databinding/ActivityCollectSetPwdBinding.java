/*
 * Binds the activity_collect_set_pwd layout, whose ConstraintLayout root holds an ItemViewSimple,
 * an ItemViewSwitch and a GeneralTitleBar. inflate produces the tree, and bind fetches the three
 * children by id. bind returns them as final fields, or throws a NullPointerException that names
 * the first missing id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityCollectSetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSimple modifyItem;

  @NonNull
  public final ItemViewSwitch switchItem;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityCollectSetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSimple modifyItem, @NonNull ItemViewSwitch switchItem,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.modifyItem = modifyItem;
    this.switchItem = switchItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_collect_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectSetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // modifyItem comes from the id itemModify and switchItem from itemSwitch, while titleBar
      // keeps its own name.
      id = R.id.itemModify;
      ItemViewSimple modifyItem = ViewBindings.findChildViewById(rootView, id);
      if (modifyItem == null) {
        break missingId;
      }

      id = R.id.itemSwitch;
      // A view with the id itemSwitch that is not an ItemViewSwitch throws ClassCastException
      // here, not the missing-view error.
      ItemViewSwitch switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCollectSetPwdBinding((ConstraintLayout) rootView, modifyItem, switchItem,
          titleBar);
    }
    // For example, if itemModify exists but itemSwitch does not, id holds itemSwitch and titleBar
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
