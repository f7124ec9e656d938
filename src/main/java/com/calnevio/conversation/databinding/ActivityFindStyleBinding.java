/*
 * Binds the find style screen to a title bar, an ItemViewSingle row and an ItemViewSwitch row.
 * Both inflate overloads inflate R.layout.activity_find_style and pass the root to bind. bind
 * needs all three children and a ConstraintLayout root and throws for the first missing id, so no
 * field is null after construction.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityFindStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralTitleBar findStyleTitle;

  @NonNull
  public final ItemViewSingle ivsFindStyle;

  @NonNull
  public final ItemViewSwitch ivsNeedSearch;

  private ActivityFindStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralTitleBar findStyleTitle, @NonNull ItemViewSingle ivsFindStyle,
      @NonNull ItemViewSwitch ivsNeedSearch) {
    this.rootView = rootView;
    this.findStyleTitle = findStyleTitle;
    this.ivsFindStyle = ivsFindStyle;
    this.ivsNeedSearch = ivsNeedSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent to get its LayoutParams but is added only when
   * attachToParent is true. With a null parent, that flag must be false.
   */
  @NonNull
  public static ActivityFindStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // The lookups run findStyleTitle, then ivsFindStyle, then ivsNeedSearch. If ivsFindStyle is
    // missing, id holds R.id.ivsFindStyle at the throw and ivsNeedSearch is never looked up.
    missingId: {
      id = R.id.findStyleTitle;
      GeneralTitleBar findStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (findStyleTitle == null) {
        break missingId;
      }

      id = R.id.ivsFindStyle;
      ItemViewSingle ivsFindStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivsFindStyle == null) {
        break missingId;
      }

      id = R.id.ivsNeedSearch;
      ItemViewSwitch ivsNeedSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivsNeedSearch == null) {
        break missingId;
      }

      return new ActivityFindStyleBinding((ConstraintLayout) rootView, findStyleTitle,
          ivsFindStyle, ivsNeedSearch);
    }
    // The message gives the resource name of the first missing id rather than its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
