/*
 * Binds the activity_my_bubble layout to typed fields: a ConstraintLayout root with a RecyclerView
 * bubbleRv, a MultiStateView mStatusView and a GeneralTitleBar. The inflate overloads build the
 * view tree from the layout and hand its root to bind, which also accepts a root inflated
 * elsewhere. bind looks up the three children in a fixed order and constructs the binding only
 * when every one is found.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityMyBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bubbleRv;

  @NonNull
  public final MultiStateView mStatusView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityMyBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bubbleRv, @NonNull MultiStateView mStatusView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.bubbleRv = bubbleRv;
    this.mStatusView = mStatusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the flag below decides attachment,
    // and parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run bubbleRv, mStatusView, titleBar, and the first one absent breaks out with id
    // still naming it: if both mStatusView and titleBar are missing, the exception names
    // mStatusView.
    missingId: {
      id = R.id.bubbleRv;
      RecyclerView bubbleRv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleRv == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      MultiStateView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMyBubbleBinding((ConstraintLayout) rootView, bubbleRv, mStatusView,
          titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
