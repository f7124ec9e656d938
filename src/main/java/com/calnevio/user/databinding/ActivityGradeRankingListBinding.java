/*
 * Binds the activity_grade_ranking_list layout to seven typed child views plus its
 * ConstraintLayout root. inflate creates the view tree from the layout resource and always routes
 * its top view through bind. bind resolves each child by id in a fixed order and builds the
 * binding only when all seven exist; otherwise it throws, naming the first absent id. The fields
 * are final, so a binding keeps the same view references once built.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.tipview.TipView;

public final class ActivityGradeRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenSer;

  @NonNull
  public final FrameLayout fLayoutContainer;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of the views it
   * references in the layout, not just the Group itself.
   */
  @NonNull
  public final Group groupOpenSerNotice;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TipView tipView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvNoticeSerExpedite;

  /**
   * Parameter order matches field order and the positional call in bind; a field added to one must
   * be added at the same place in the other.
   */
  private ActivityGradeRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenSer, @NonNull FrameLayout fLayoutContainer,
      @NonNull Group groupOpenSerNotice, @NonNull RadioGroup radioGroup, @NonNull TipView tipView,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvNoticeSerExpedite) {
    this.rootView = rootView;
    this.btnOpenSer = btnOpenSer;
    this.fLayoutContainer = fLayoutContainer;
    this.groupOpenSerNotice = groupOpenSerNotice;
    this.radioGroup = radioGroup;
    this.tipView = tipView;
    this.titleBar = titleBar;
    this.tvNoticeSerExpedite = tvNoticeSerExpedite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's top view for bind; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_grade_ranking_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeRankingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Checks run in field order, so if both tipView and titleBar are absent, the tipView id is the
    // one reported.
    missingId: {
      id = R.id.btnOpenSer;
      Button btnOpenSer = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSer == null) {
        break missingId;
      }

      id = R.id.fLayoutContainer;
      FrameLayout fLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutContainer == null) {
        break missingId;
      }

      id = R.id.groupOpenSerNotice;
      Group groupOpenSerNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupOpenSerNotice == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tipView;
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNoticeSerExpedite;
      TextView tvNoticeSerExpedite = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeSerExpedite == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityGradeRankingListBinding((ConstraintLayout) rootView, btnOpenSer,
          fLayoutContainer, groupOpenSerNotice, radioGroup, tipView, titleBar, tvNoticeSerExpedite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and the message carries the full resource name
    // from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
