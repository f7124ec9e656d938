/*
 * Holds typed references to the views of the activity_report_selected_chat_history layout,
 * including a refresh container with its header and footer, a list, and several custom views.
 * inflate creates the tree and hands its root to bind. bind looks up twelve required children by
 * id and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The refresh layout, header and footer are kept as three separate fields, so callers reach
 * each one directly wherever it sits in the tree.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.personal.PersonalTitleView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.ui.report.RadioChatNumView;
import com.calnevio.conversation.view.components.ScreenshotBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.tipview.TipView;

public final class ActivityReportSelectedChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two ConstraintLayout children besides the root; rootGroup is the other, and neither is
   * the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final RadioChatNumView radioView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by id among the root's descendants like any other child, so it is a different object
   * from the private rootView even though its name suggests the top of the tree.
   */
  @NonNull
  public final ConstraintLayout rootGroup;

  @NonNull
  public final ScreenshotBarLayout screenshotBar;

  @NonNull
  public final SearchTagView searchView;

  @NonNull
  public final TipView tipView;

  @NonNull
  public final PersonalTitleView titleBar;

  /**
   * Private, so every instance goes through bind and holds only non-null views.
   */
  private ActivityReportSelectedChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView conversationList,
      @NonNull FrameLayout flBottom, @NonNull ClassicsFooter footer, @NonNull ClassicsHeader header,
      @NonNull RadioChatNumView radioView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rootGroup, @NonNull ScreenshotBarLayout screenshotBar,
      @NonNull SearchTagView searchView, @NonNull TipView tipView,
      @NonNull PersonalTitleView titleBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.conversationList = conversationList;
    this.flBottom = flBottom;
    this.footer = footer;
    this.header = header;
    this.radioView = radioView;
    this.refreshLayout = refreshLayout;
    this.rootGroup = rootGroup;
    this.screenshotBar = screenshotBar;
    this.searchView = searchView;
    this.tipView = tipView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSelectedChatHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a tree with no parent; the caller must attach getRoot() and accept that the root's
    // layout_ attributes were not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSelectedChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape layout params; attachment happens below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_selected_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSelectedChatHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so breaking out leaves id at the missing view. For example, if
    // header is absent, id is R.id.header, and radioView through titleBar are never searched.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.conversationList;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.footer;
      // The header and footer are looked up by id like the others, so the layout must give each
      // one an id; bind does not check that they sit inside refreshLayout.
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.radioView;
      RadioChatNumView radioView = ViewBindings.findChildViewById(rootView, id);
      if (radioView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootGroup;
      ConstraintLayout rootGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootGroup == null) {
        break missingId;
      }

      id = R.id.screenshotBar;
      ScreenshotBarLayout screenshotBar = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchTagView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PersonalTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root throws
      // ClassCastException after all twelve lookups succeed.
      return new ActivityReportSelectedChatHistoryBinding((ConstraintLayout) rootView, contentView,
          conversationList, flBottom, footer, header, radioView, refreshLayout, rootGroup,
          screenshotBar, searchView, tipView, titleBar);
    }
    // Reports the resource name rather than the bare integer, such as
    // com.calnevio.conversation:id/contentView, so the missing entry can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; a layout lacking several of them has to be
    // corrected and run again to reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
