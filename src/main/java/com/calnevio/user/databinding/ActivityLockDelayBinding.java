/*
 * Binds the activity_lock_delay layout's recycler view and title bar to typed fields. The inflate
 * overloads create the tree and pass it to bind, which requires both ids and constructs the
 * binding only once both are found. Otherwise bind throws a NullPointerException that names the
 * missing resource.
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
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityLockDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView that the caller fills; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView rvLockDelay;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Called only by bind, with both views already checked.
   */
  private ActivityLockDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLockDelay, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvLockDelay = rvLockDelay;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_lock_delay, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockDelayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // rvLockDelay is checked before titleBar, so if both are missing, rvLockDelay is named.
    missingId: {
      id = R.id.rvLockDelay;
      RecyclerView rvLockDelay = ViewBindings.findChildViewById(rootView, id);
      if (rvLockDelay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityLockDelayBinding((ConstraintLayout) rootView, rvLockDelay, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
