/*
 * Binds the activity_group_circle_tag_create layout, exposing its create button, input view, tag
 * row, title bar and state view as typed final fields. inflate creates the tree and passes it to
 * bind. bind resolves the five children in turn and either returns a complete binding or throws
 * for the first one missing.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupCircleTagCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton btnCreate;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final GeneralTitleBar mTitle;

  @NonNull
  public final StateView stateView;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private ActivityGroupCircleTagCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton btnCreate, @NonNull InputEtView inputView,
      @NonNull LinearLayout llTag, @NonNull GeneralTitleBar mTitle, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.inputView = inputView;
    this.llTag = llTag;
    this.mTitle = mTitle;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCircleTagCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleTagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. addView below attaches it only
    // when asked, and then bind runs on the same root.
    View root = inflater.inflate(R.layout.activity_group_circle_tag_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleTagCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go btnCreate, inputView, llTag, mTitle, stateView. If btnCreate exists but inputView
    // does not, id still equals R.id.inputView at the break and the exception names it.
    missingId: {
      id = R.id.btnCreate;
      CircularProgressButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.mTitle;
      GeneralTitleBar mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or this throws
      // ClassCastException.
      return new ActivityGroupCircleTagCreateBinding((ConstraintLayout) rootView, btnCreate,
          inputView, llTag, mTitle, stateView);
    }
    // Only reached through a break out of the labelled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
