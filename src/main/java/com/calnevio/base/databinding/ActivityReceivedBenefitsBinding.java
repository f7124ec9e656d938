/*
 * Holds typed references to the views of the activity_received_benefits layout: an IconEmptyView,
 * a RecyclerView, a SmartRefreshLayout and a GeneralTitleBar under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass its root to bind, which resolves each view by id
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.IconEmptyView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * 已领取福利界面
 */
public final class ActivityReceivedBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconEmptyView iconEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityReceivedBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconEmptyView iconEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout sr, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.iconEmpty = iconEmpty;
    this.recyclerView = recyclerView;
    this.sr = sr;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the root stays detached until the caller places getRoot().
   */
  @NonNull
  public static ActivityReceivedBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view; attachToParent true then adds it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_received_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconEmpty;
      IconEmptyView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      // recyclerView is bound to R.id.rv; the other fields share their ids' names.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityReceivedBenefitsBinding((ConstraintLayout) rootView, iconEmpty,
          recyclerView, sr, titleBar);
    }
    // Example: with iconEmpty present but rv absent, id is R.id.rv here and the message is the
    // prefix plus that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
