/*
 * Binds the friends-labels-info layout, exposing its eight child views as non-null typed fields.
 * Both inflate overloads load the layout without attaching it, optionally add it to a parent, and
 * pass the root to bind. bind looks up the children in a fixed order and stops at the first one
 * missing, reporting it through a NullPointerException. Only bind calls the private constructor,
 * so any instance holds every view and a root that was cast to ConstraintLayout.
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

import com.calnevio.conversation.R;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.calnevio.base.view.text.TagTextView;

public final class ActivityFriendsLabelsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView allRv;

  /**
   * This ConstraintLayout is distinct from the root returned by getRoot: it is resolved by id
   * among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MultiStateView mStatusView;

  @NonNull
  public final TagTextView tagLabels;

  @NonNull
  public final TagTextView tagLabelsAll;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final RecyclerView userRv;

  @NonNull
  public final View viewBgTop;

  private ActivityFriendsLabelsInfoBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView allRv, @NonNull ConstraintLayout clRoot,
      @NonNull MultiStateView mStatusView, @NonNull TagTextView tagLabels,
      @NonNull TagTextView tagLabelsAll, @NonNull GeneralTitleBar titleBar,
      @NonNull RecyclerView userRv, @NonNull View viewBgTop) {
    this.root = root;
    this.allRv = allRv;
    this.clRoot = clRoot;
    this.mStatusView = mStatusView;
    this.tagLabels = tagLabels;
    this.tagLabelsAll = tagLabelsAll;
    this.titleBar = titleBar;
    this.userRv = userRv;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFriendsLabelsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsLabelsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout detached; the single-argument overload
    // uses this path with a null parent, so the root gets no parent-derived layout parameters.
    View root = inflater.inflate(R.layout.activity_friends_labels_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsLabelsInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported when several views are missing; only
    // the first absent one is named.
    missingId: {
      id = R.id.allRv;
      RecyclerView allRv = ViewBindings.findChildViewById(rootView, id);
      if (allRv == null) {
        break missingId;
      }

      id = R.id.clRoot;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, so clRoot must sit below the root to be found.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      MultiStateView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.tagLabels;
      TagTextView tagLabels = ViewBindings.findChildViewById(rootView, id);
      if (tagLabels == null) {
        break missingId;
      }

      id = R.id.tagLabelsAll;
      TagTextView tagLabelsAll = ViewBindings.findChildViewById(rootView, id);
      if (tagLabelsAll == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userRv;
      RecyclerView userRv = ViewBindings.findChildViewById(rootView, id);
      if (userRv == null) {
        break missingId;
      }

      id = R.id.viewBgTop;
      // A view with this id that is not a ViewGroup still resolves here, since the declared type
      // is plain View.
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null, so the constructor never
      // receives null.
      return new ActivityFriendsLabelsInfoBinding((ConstraintLayout) rootView, allRv, clRoot,
          mStatusView, tagLabels, tagLabelsAll, titleBar, userRv, viewBgTop);
    }
    // getResourceName turns the stored int id into its readable name, so the failure message
    // identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
