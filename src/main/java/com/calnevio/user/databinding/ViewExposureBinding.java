/*
 * Binds the view_exposure layout to typed final fields, so callers reach its nine child views
 * without repeated lookups. inflate builds the hierarchy and hands its root to bind, which
 * resolves each child by ID and only then calls the private constructor. A binding therefore
 * exists only when every required child was found and the root is a ConstraintLayout; otherwise
 * bind throws, and the message names the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.ConversationAvatarView;
import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.shap.ShapeTextView;
import com.dorlarix.basic.view.wight.BatGradeView;

public final class ViewExposureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView bgView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final BatGradeView gradeView;

  @NonNull
  public final ConversationAvatarView ivHead;

  @NonNull
  public final TextView tvBatId;

  @NonNull
  public final TextView tvGradeNum;

  @NonNull
  public final PrettyVipNameView tvName;

  @NonNull
  public final AppCompatTextView tvPretty;

  @NonNull
  public final TextView tvShowTimes;

  /**
   * Private, so instances come only from bind, after every child has been found and is non-null.
   */
  private ViewExposureBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView bgView,
      @NonNull ConstraintLayout clTop, @NonNull BatGradeView gradeView,
      @NonNull ConversationAvatarView ivHead, @NonNull TextView tvBatId,
      @NonNull TextView tvGradeNum, @NonNull PrettyVipNameView tvName,
      @NonNull AppCompatTextView tvPretty, @NonNull TextView tvShowTimes) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.clTop = clTop;
    this.gradeView = gradeView;
    this.ivHead = ivHead;
    this.tvBatId = tvBatId;
    this.tvGradeNum = tvGradeNum;
    this.tvName = tvName;
    this.tvPretty = tvPretty;
    this.tvShowTimes = tvShowTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and added by hand below, so the root
    // passed to bind is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.view_exposure, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExposureBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception below.
    missingId: {
      id = R.id.bgView;
      ShapeTextView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.gradeView;
      BatGradeView gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ConversationAvatarView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvBatId;
      TextView tvBatId = ViewBindings.findChildViewById(rootView, id);
      if (tvBatId == null) {
        break missingId;
      }

      id = R.id.tvGradeNum;
      TextView tvGradeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      PrettyVipNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPretty;
      AppCompatTextView tvPretty = ViewBindings.findChildViewById(rootView, id);
      if (tvPretty == null) {
        break missingId;
      }

      id = R.id.tvShowTimes;
      TextView tvShowTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTimes == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-ID error.
      return new ViewExposureBinding((ConstraintLayout) rootView, bgView, clTop, gradeView, ivHead,
          tvBatId, tvGradeNum, tvName, tvPretty, tvShowTimes);
    }
    // id still holds the ID that failed its check. For example, if bgView and clTop are found but
    // gradeView is not, id is R.id.gradeView, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
