/*
 * Gives typed access to the views of the activity_group_note_detail_layout layout: a go-to-top
 * button, the refresh layout with its classic header and footer, a loading view, the note list and
 * the title bar. inflate creates the tree and passes the root to bind. bind requires all seven ids
 * and a ConstraintLayout root, and it throws naming the first absent id. Once built, every field
 * is final and non-null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dorlarix.basic.view.GotoTopButton;
import com.dorlarix.basic.view.LoadingView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupNoteDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id btnGoto, not gotoTopButton, so that id must stay in the layout.
   */
  @NonNull
  public final GotoTopButton gotoTopButton;

  /**
   * footer and header come from the SmartRefresh classics package; they are looked up on their
   * own, separately from refreshLayout.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView noteList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityGroupNoteDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GotoTopButton gotoTopButton, @NonNull ClassicsFooter footer,
      @NonNull ClassicsHeader header, @NonNull LoadingView loadingView,
      @NonNull RecyclerView noteList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.gotoTopButton = gotoTopButton;
    this.footer = footer;
    this.header = header;
    this.loadingView = loadingView;
    this.noteList = noteList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNoteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; addView after inflating keeps the return
   * value of inflate equal to the layout root.
   */
  @NonNull
  public static ActivityGroupNoteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only, because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_group_note_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNoteDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the order btnGoto, footer, header, loadingView, noteList, refreshLayout,
    // titleBar. The first null leaves the block, so if footer and noteList are both absent, only
    // footer is reported.
    missingId: {
      id = R.id.btnGoto;
      GotoTopButton gotoTopButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoTopButton == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noteList;
      RecyclerView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityGroupNoteDetailLayoutBinding((ConstraintLayout) rootView, gotoTopButton, footer,
          header, loadingView, noteList, refreshLayout, titleBar);
    }
    // Resolves the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
