/*
 * Binds the fragment_group_circle layout to its Lottie like animation, its SwipeRefreshLayout and
 * its circle RecyclerView, all under a ConstraintLayout root. The inflate overloads build the view
 * tree and pass its root to bind. bind finds the three children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnevio.conversation.R;

public final class FragmentGroupCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView likeAnimate;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCircle;

  private FragmentGroupCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView likeAnimate, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCircle) {
    this.rootView = rootView;
    this.likeAnimate = likeAnimate;
    this.refreshLayout = refreshLayout;
    this.rvCircle = rvCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached and carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. The
    // explicit addView below does the attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_group_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCircleBinding bind(@NonNull View rootView) {
    // Each id is kept so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error message: if likeAnimate and rvCircle are both absent, the
      // message names likeAnimate's id.
      id = R.id.likeAnimate;
      LottieAnimationView likeAnimate = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimate == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCircle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentGroupCircleBinding((ConstraintLayout) rootView, likeAnimate, refreshLayout,
          rvCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
