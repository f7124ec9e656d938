/*
 * Binds the activity_collect_detail layout, giving typed access to ten views under its
 * ConstraintLayout root. These include a CollectionDetailView, a NestedScrollView, a
 * ConstraintLayout Group, a round head image and several text views. inflate builds the tree
 * without attaching it, adds it to the parent only on request, and passes it to bind. bind
 * resolves the ids one after another and returns the binding only if all ten exist; otherwise the
 * first absent id is named in a NullPointerException.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.collection.CollectionDetailView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.RoundImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityCollectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollectionDetailView detailView;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final RoundImageView ivHeadImage;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView idText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View topView;

  private ActivityCollectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollectionDetailView detailView, @NonNull Group groupTop,
      @NonNull RoundImageView ivHeadImage, @NonNull View dividerLine,
      @NonNull NestedScrollView scrollView, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView idText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView timeText, @NonNull View topView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.groupTop = groupTop;
    this.ivHeadImage = ivHeadImage;
    this.dividerLine = dividerLine;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.idText = idText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind always receives this layout's root. The parent, if any, only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_collect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Most fields take their views from ids with other names: detailView from detail,
      // dividerLine from line, scrollView from scroll, idText from tvId, nameText from tvName,
      // timeText from tvTime and topView from viewTop. Only groupTop, ivHeadImage and titleBar
      // share their field names.
      id = R.id.detail;
      CollectionDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.groupTop;
      // groupTop is a ConstraintLayout Group helper. It is found like any other child, so it needs
      // the id groupTop inside this same layout.
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.ivHeadImage;
      RoundImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.line;
      // dividerLine and topView are typed as plain View, so any view class carrying these ids
      // satisfies the lookup.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvId;
      // idText is a framework TextView, which accepts any TextView subclass. The assignments to
      // nameText and timeText throw ClassCastException if the found view is not an
      // AppCompatTextView.
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share
      // the type View or AppCompatTextView, so a swap would still compile and silently bind the
      // wrong views.
      return new ActivityCollectDetailBinding((ConstraintLayout) rootView, detailView, groupTop,
          ivHeadImage, dividerLine, scrollView, titleBar, idText, nameText, timeText, topView);
    }
    // Suppose detail, groupTop, ivHeadImage and line were found. id then holds scroll, and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
