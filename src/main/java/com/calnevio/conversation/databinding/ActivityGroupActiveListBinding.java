/*
 * Binds the activity_group_active_list layout: the root ConstraintLayout plus four required
 * children, a PagingListView, a GroupSignView, a GeneralTitleBar and an AppCompatTextView. inflate
 * builds the tree and hands it to bind. bind looks up the four ids in field order and either
 * returns an instance with every field set or throws, naming the first absent id.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.paging.PagingListView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.conversation.dialog.GroupSignView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupActiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PagingListView pagingListView;

  @NonNull
  public final GroupSignView signView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Private, so only bind calls it, and only after all four lookups have succeeded.
   */
  private ActivityGroupActiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagingListView pagingListView, @NonNull GroupSignView signView,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.pagingListView = pagingListView;
    this.signView = signView;
    this.titleBar = titleBar;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true the view is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupActiveListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pagingListView;
      PagingListView pagingListView = ViewBindings.findChildViewById(rootView, id);
      if (pagingListView == null) {
        break missingId;
      }

      // This lookup is reached only if pagingListView was found, because bind stops at the first
      // missing id.
      id = R.id.signView;
      GroupSignView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityGroupActiveListBinding((ConstraintLayout) rootView, pagingListView, signView,
          titleBar, tvTag);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
