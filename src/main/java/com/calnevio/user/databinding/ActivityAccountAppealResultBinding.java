/*
 * Holds typed references to the button, SmartRefreshLayout, RecyclerView and title bar of the
 * activity_account_appeal_result layout, whose root must be a ConstraintLayout. inflate creates
 * the layout and passes its root to bind. bind looks up the four children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityAccountAppealResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityAccountAppealResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btn = btn;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAppealResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAppealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_appeal_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAppealResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, and any null result breaks out here. The order btn,
    // refreshLayout, recyclerView, titleBar therefore decides which id a missing-view error names.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; rootView is cast, so a different root class
      // throws ClassCastException.
      return new ActivityAccountAppealResultBinding((ConstraintLayout) rootView, btn, refreshLayout,
          recyclerView, titleBar);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
