/*
 * Binds the activity_group_circle_tag_manager layout: a title bar, a state view and the tagRv
 * recycler view, all held in final fields on a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind checks the three ids in order and throws on the first absent one, so a
 * returned binding never holds null children.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupCircleTagManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralTitleBar mTitle;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final RecyclerView tagRv;

  private ActivityGroupCircleTagManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralTitleBar mTitle, @NonNull StateView stateView,
      @NonNull RecyclerView tagRv) {
    this.rootView = rootView;
    this.mTitle = mTitle;
    this.stateView = stateView;
    this.tagRv = tagRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller must place getRoot into the
   * screen itself.
   */
  @NonNull
  public static ActivityGroupCircleTagManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleTagManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_circle_tag_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleTagManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If mTitle and stateView are present but tagRv is absent, control breaks with id equal to
    // R.id.tagRv, and the message names it.
    missingId: {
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

      id = R.id.tagRv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      // Built only after all three lookups pass. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityGroupCircleTagManagerBinding((ConstraintLayout) rootView, mTitle,
          stateView, tagRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
