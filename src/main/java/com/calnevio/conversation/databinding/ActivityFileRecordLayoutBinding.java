/*
 * Binds the file record screen layout to typed view references, among them a RecyclerView for the
 * records and a search bar. Instances come from inflate, which inflates
 * R.layout.activity_file_record_layout and passes the root to bind, or from calling bind on an
 * existing view. bind checks all six children in order and throws for the first one it cannot
 * find, so a constructed binding never holds a null view.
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

import com.calnevio.base.view.SearchTitleBar;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.LoadingView;
import com.dorlarix.basic.view.stickyitem.StickyHeadContainer;

public final class ActivityFileRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final SearchTitleBar searchBar;

  @NonNull
  public final StickyHeadContainer stickyContainer;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Private, so the only instances are the ones bind builds after every lookup has passed.
   */
  private ActivityFileRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rvRecords, @NonNull SearchTitleBar searchBar,
      @NonNull StickyHeadContainer stickyContainer, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.rvRecords = rvRecords;
    this.searchBar = searchBar;
    this.stickyContainer = stickyContainer;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root even though inflation does not attach it. Attaching
   * happens only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityFileRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in declaration order and stop at the first null. If rvRecords is missing,
   * for example, id still holds R.id.rvRecords at the throw, and searchBar, stickyContainer and
   * tvEmpty are never looked up.
   */
  @NonNull
  public static ActivityFileRecordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.contentView;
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

      id = R.id.searchBar;
      SearchTitleBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.stickyContainer;
      StickyHeadContainer stickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Because of the cast, bind accepts only a view whose root is a ConstraintLayout; any other
      // root ends in ClassCastException even after all children are found.
      return new ActivityFileRecordLayoutBinding((ConstraintLayout) rootView, contentView,
          loadingView, rvRecords, searchBar, stickyContainer, tvEmpty);
    }
    // The message carries the resource name for id, such as one ending in id/rvRecords, rather
    // than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
