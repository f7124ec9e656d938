/*
 * Binds the activity_media_record_layout tree, giving typed access to a nested ConstraintLayout
 * contentView, a LoadingView, the rvRecords RecyclerView, a StickyHeadContainer, a title bar and
 * the tvEmpty text view. inflate creates the tree and passes its root to bind. bind looks each
 * child up by id in field order and returns a binding only when all six exist; otherwise it throws
 * with the missing id's name.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.LoadingView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.stickyitem.StickyHeadContainer;

public final class ActivityMediaRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root and distinct from rootView; bind finds it by id
   * instead of reusing the root.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final StickyHeadContainer stickyContainer;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Argument order matches the field order and the lookup order in bind; all seven arguments are
   * positional, so the call in bind must keep the same sequence.
   */
  private ActivityMediaRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rvRecords, @NonNull StickyHeadContainer stickyContainer,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.rvRecords = rvRecords;
    this.stickyContainer = stickyContainer;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout's root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_media_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaRecordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.contentView;
      // Only views below the root are searched, so contentView has to sit under the root; a root
      // carrying this id would give null here and make bind throw.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.stickyContainer;
      StickyHeadContainer stickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // With all six children found, the root is cast and every view is handed to the constructor
      // in declaration order.
      return new ActivityMediaRecordLayoutBinding((ConstraintLayout) rootView, contentView,
          loadingView, rvRecords, stickyContainer, titleBar, tvEmpty);
    }
    // If contentView is the missing view, the name is built from R.id.contentView, since it is
    // checked first and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
