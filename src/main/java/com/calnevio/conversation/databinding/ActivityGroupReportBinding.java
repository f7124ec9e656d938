/*
 * Binds the activity_group_report layout: twelve typed references sit below a ConstraintLayout
 * root. They are a constraint Group, a text input, three ItemViewSingle rows, a title bar, a
 * picture RecyclerView, a NestedScrollView and four AppCompatTextViews. inflate builds the view
 * tree and passes it to bind, which looks up every child in a fixed order and throws at the first
 * one missing. Several fields carry names that differ from the layout ids they are read from, so
 * the id in an error message may not match the field name.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityGroupReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupProof;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final ItemViewSingle chatItem;

  @NonNull
  public final ItemViewSingle ivsReportWhy;

  /**
   * Filled from layout id mReportTitle, not titleBar, so renaming either the field or the id means
   * changing the lookup in bind.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final RecyclerView picAddRv;

  @NonNull
  public final NestedScrollView scRoot;

  @NonNull
  public final AppCompatTextView tagChat;

  @NonNull
  public final AppCompatTextView tagReturn;

  /**
   * Filled from layout id tvCommit.
   */
  @NonNull
  public final AppCompatTextView commitText;

  /**
   * Filled from layout id tvPictureTag and typed as ItemViewSingle, so the view at that id must be
   * of that type or a subclass.
   */
  @NonNull
  public final ItemViewSingle pictureTagItem;

  /**
   * Filled from layout id tvReportPs.
   */
  @NonNull
  public final AppCompatTextView reportPsText;

  private ActivityGroupReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupProof, @NonNull InputEtView inputView, @NonNull ItemViewSingle chatItem,
      @NonNull ItemViewSingle ivsReportWhy, @NonNull GeneralTitleBar titleBar,
      @NonNull RecyclerView picAddRv, @NonNull NestedScrollView scRoot,
      @NonNull AppCompatTextView tagChat, @NonNull AppCompatTextView tagReturn,
      @NonNull AppCompatTextView commitText, @NonNull ItemViewSingle pictureTagItem,
      @NonNull AppCompatTextView reportPsText) {
    this.rootView = rootView;
    this.groupProof = groupProof;
    this.inputView = inputView;
    this.chatItem = chatItem;
    this.ivsReportWhy = ivsReportWhy;
    this.titleBar = titleBar;
    this.picAddRv = picAddRv;
    this.scRoot = scRoot;
    this.tagChat = tagChat;
    this.tagReturn = tagReturn;
    this.commitText = commitText;
    this.pictureTagItem = pictureTagItem;
    this.reportPsText = reportPsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_group_report, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupReportBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and each null result breaks out at once. Only the
    // first absent view is reported, even when several are missing.
    missingId: {
      id = R.id.groupProof;
      Group groupProof = ViewBindings.findChildViewById(rootView, id);
      if (groupProof == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.chatItem;
      ItemViewSingle chatItem = ViewBindings.findChildViewById(rootView, id);
      if (chatItem == null) {
        break missingId;
      }

      id = R.id.ivsReportWhy;
      ItemViewSingle ivsReportWhy = ViewBindings.findChildViewById(rootView, id);
      if (ivsReportWhy == null) {
        break missingId;
      }

      // Because the titleBar field is read from this id, a missing title bar is reported as
      // mReportTitle.
      id = R.id.mReportTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.picAddRv;
      RecyclerView picAddRv = ViewBindings.findChildViewById(rootView, id);
      if (picAddRv == null) {
        break missingId;
      }

      id = R.id.scRoot;
      NestedScrollView scRoot = ViewBindings.findChildViewById(rootView, id);
      if (scRoot == null) {
        break missingId;
      }

      id = R.id.tagChat;
      AppCompatTextView tagChat = ViewBindings.findChildViewById(rootView, id);
      if (tagChat == null) {
        break missingId;
      }

      id = R.id.tagReturn;
      AppCompatTextView tagReturn = ViewBindings.findChildViewById(rootView, id);
      if (tagReturn == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tvPictureTag;
      ItemViewSingle pictureTagItem = ViewBindings.findChildViewById(rootView, id);
      if (pictureTagItem == null) {
        break missingId;
      }

      id = R.id.tvReportPs;
      AppCompatTextView reportPsText = ViewBindings.findChildViewById(rootView, id);
      if (reportPsText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityGroupReportBinding((ConstraintLayout) rootView, groupProof, inputView,
          chatItem, ivsReportWhy, titleBar, picAddRv, scRoot, tagChat, tagReturn, commitText,
          pictureTagItem, reportPsText);
    }
    // getResourceName yields the package:type/name form; a failed tvCommit lookup, for example,
    // produces a message ending in id/tvCommit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
