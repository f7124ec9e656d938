/*
 * Binds the activity_record_search layout, whose root is a ConstraintLayout, to sixteen typed
 * final fields. These include buttons, a ConstraintLayout Group, three plain divider Views, a
 * loading view, a SmartRefreshLayout with a RecyclerView, and a search bar. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the sixteen ids one by one in field
 * order and constructs the instance only when all of them resolve. Otherwise it throws at the
 * first absent id. getRoot returns the root for the caller to install.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.SearchTitleBar;
import com.calnevio.conversation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.LoadingView;

public final class ActivityRecordSearchBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAudio;

  @NonNull
  public final AppCompatTextView btnFile;

  @NonNull
  public final AppCompatTextView btnMedia;

  /**
   * A ConstraintLayout Group is a view in the hierarchy with its own id, so it is found and
   * required like the visible views.
   */
  @NonNull
  public final Group groupFile;

  @NonNull
  public final ConstraintLayout hintItem;

  /**
   * Typed as plain View, so the binding allows any view class under this id, and the same holds
   * for line2 and line3.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchTitleBar searchBar;

  @NonNull
  public final AppCompatTextView searchHint;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final AppCompatTextView tvWho;

  /**
   * Private, so every instance comes from bind with all sixteen views checked against null.
   */
  private ActivityRecordSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAudio, @NonNull AppCompatTextView btnFile,
      @NonNull AppCompatTextView btnMedia, @NonNull Group groupFile,
      @NonNull ConstraintLayout hintItem, @NonNull View line, @NonNull View line2,
      @NonNull View line3, @NonNull LoadingView loadingView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull SearchTitleBar searchBar, @NonNull AppCompatTextView searchHint,
      @NonNull TextView tvDate, @NonNull TextView tvVote, @NonNull AppCompatTextView tvWho) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnFile = btnFile;
    this.btnMedia = btnMedia;
    this.groupFile = groupFile;
    this.hintItem = hintItem;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchBar = searchBar;
    this.searchHint = searchHint;
    this.tvDate = tvDate;
    this.tvVote = tvVote;
    this.tvWho = tvWho;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToParent false leave the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater uses parent only to compute layout params. The
    // root is attached afterwards by addView, which requires parent to be non-null when the flag
    // is true.
    View root = inflater.inflate(R.layout.activity_record_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is named in the error.
    int id;
    missingId: {
      id = R.id.btnAudio;
      AppCompatTextView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnFile;
      AppCompatTextView btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btnMedia;
      AppCompatTextView btnMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnMedia == null) {
        break missingId;
      }

      id = R.id.groupFile;
      // findChildViewById searches only the descendants of rootView, so a match on the root itself
      // would not count.
      Group groupFile = ViewBindings.findChildViewById(rootView, id);
      if (groupFile == null) {
        break missingId;
      }

      id = R.id.hintItem;
      ConstraintLayout hintItem = ViewBindings.findChildViewById(rootView, id);
      if (hintItem == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchTitleBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The id is search_hint while the field is searchHint. Renaming the id in the layout means
      // changing this reference too.
      id = R.id.search_hint;
      AppCompatTextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvVote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.tvWho;
      AppCompatTextView tvWho = ViewBindings.findChildViewById(rootView, id);
      if (tvWho == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // sixteen children exist.
      return new ActivityRecordSearchBinding((ConstraintLayout) rootView, btnAudio, btnFile,
          btnMedia, groupFile, hintItem, line, line2, line3, loadingView, refreshLayout, rvList,
          searchBar, searchHint, tvDate, tvVote, tvWho);
    }
    // id still holds the lookup that broke out, for example R.id.search_hint, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
