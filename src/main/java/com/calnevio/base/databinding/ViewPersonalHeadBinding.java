/*
 * Wraps the inflated view_personal_head layout, whose root is a ConstraintLayout, and holds typed
 * references to twelve views found by id plus the root itself, so callers skip repeated lookups.
 * inflate builds the view tree and hands its root to bind, and bind can also be used alone on a
 * tree that already exists. bind looks up each id in a fixed order and either returns an instance
 * with every field set or throws for the first id it cannot find.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.view.HonourAvatarView;
import com.calnevio.base.view.PrettyVipNameView;
import com.google.android.flexbox.FlexboxLayout;
import com.dorlarix.basic.view.wight.BatGradeView;

public final class ViewPersonalHeadBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found under the id fBoxLayoutTag, not an id matching the field name.
   */
  @NonNull
  public final FlexboxLayout fBoxLayout;

  @NonNull
  public final AppCompatTextView gradeHint;

  @NonNull
  public final BatGradeView gradeView;

  @NonNull
  public final AppCompatImageView imgDayRank;

  @NonNull
  public final HonourAvatarView imgHead;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final LinearLayout llGradeView;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final AppCompatTextView tvArea;

  @NonNull
  public final PrettyVipNameView tvBatId;

  @NonNull
  public final PrettyVipNameView tvNickName;

  @NonNull
  public final AppCompatTextView tvPersonalizedSignature;

  /**
   * Only bind calls this, after every lookup has succeeded, so every public field is non-null.
   */
  private ViewPersonalHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FlexboxLayout fBoxLayout,
      @NonNull AppCompatTextView gradeHint, @NonNull BatGradeView gradeView,
      @NonNull AppCompatImageView imgDayRank, @NonNull HonourAvatarView imgHead,
      @NonNull AppCompatImageView imgTop, @NonNull LinearLayout llGradeView,
      @NonNull RelativeLayout relTop, @NonNull AppCompatTextView tvArea,
      @NonNull PrettyVipNameView tvBatId, @NonNull PrettyVipNameView tvNickName,
      @NonNull AppCompatTextView tvPersonalizedSignature) {
    this.rootView = rootView;
    this.container = container;
    this.fBoxLayout = fBoxLayout;
    this.gradeHint = gradeHint;
    this.gradeView = gradeView;
    this.imgDayRank = imgDayRank;
    this.imgHead = imgHead;
    this.imgTop = imgTop;
    this.llGradeView = llGradeView;
    this.relTop = relTop;
    this.tvArea = tvArea;
    this.tvBatId = tvBatId;
    this.tvNickName = tvNickName;
    this.tvPersonalizedSignature = tvPersonalizedSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent but attachToRoot false, so parent can supply layout params for the new
   * root without adding it yet; addView then attaches it only when attachToParent is true. parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static ViewPersonalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_personal_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout happens before any lookup, so a root of another type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ViewPersonalHeadBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing id,
    // skipping the return and reaching the throw below. Lookups run in field order, so only the
    // first missing view is reported: if gradeView and tvArea are both absent, id ends as
    // R.id.gradeView.
    missingId: {
      id = R.id.fBoxLayoutTag;
      FlexboxLayout fBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (fBoxLayout == null) {
        break missingId;
      }

      id = R.id.gradeHint;
      AppCompatTextView gradeHint = ViewBindings.findChildViewById(rootView, id);
      if (gradeHint == null) {
        break missingId;
      }

      id = R.id.gradeView;
      BatGradeView gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.imgDayRank;
      AppCompatImageView imgDayRank = ViewBindings.findChildViewById(rootView, id);
      if (imgDayRank == null) {
        break missingId;
      }

      id = R.id.imgHead;
      HonourAvatarView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgTop;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.llGradeView;
      LinearLayout llGradeView = ViewBindings.findChildViewById(rootView, id);
      if (llGradeView == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tvArea;
      AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBatId;
      PrettyVipNameView tvBatId = ViewBindings.findChildViewById(rootView, id);
      if (tvBatId == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      PrettyVipNameView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPersonalizedSignature;
      AppCompatTextView tvPersonalizedSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizedSignature == null) {
        break missingId;
      }

      return new ViewPersonalHeadBinding((ConstraintLayout) rootView, container, fBoxLayout,
          gradeHint, gradeView, imgDayRank, imgHead, imgTop, llGradeView, relTop, tvArea, tvBatId,
          tvNickName, tvPersonalizedSignature);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, such as id/gradeView, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
