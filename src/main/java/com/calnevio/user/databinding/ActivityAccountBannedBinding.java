/*
 * Binds the views of the activity_account_banned layout to typed fields, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves twenty child views by id in a fixed order and calls the private constructor
 * only once every lookup has succeeded. A missing view stops the sequence and raises
 * NullPointerException naming that resource, so any binding that is returned has every field set.
 * The root is kept privately and exposed through getRoot.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityAccountBannedBinding implements ViewBinding {
  /**
   * This is the same view object that bind received, cast to ConstraintLayout; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from bind's lookups, so
   * none of them changes during the life of the binding.
   */
  @NonNull
  public final TextView btnAppeal;

  @NonNull
  public final FrameLayout fLayoutFill;

  @NonNull
  public final Guideline guideVLine1;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View lineBannedRelieveTm;

  @NonNull
  public final View lineBannedTm;

  @NonNull
  public final View lineId;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView textViewBannedReason;

  @NonNull
  public final TextView textViewBannedRelieveTm;

  @NonNull
  public final TextView textViewBannedTm;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView textViewTop1;

  @NonNull
  public final TextView textViewTop2;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvBannedReason;

  @NonNull
  public final TextView tvBannedRelieveTm;

  @NonNull
  public final TextView tvBannedTm;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final View viewBtn;

  /**
   * The constructor is private, so bind is the only way in, and bind passes only views it has
   * already checked for null; the arguments arrive in field declaration order.
   */
  private ActivityAccountBannedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAppeal, @NonNull FrameLayout fLayoutFill, @NonNull Guideline guideVLine1,
      @NonNull AppCompatImageView imageView, @NonNull View lineBannedRelieveTm,
      @NonNull View lineBannedTm, @NonNull View lineId, @NonNull View lineTop,
      @NonNull TextView textViewBannedReason, @NonNull TextView textViewBannedRelieveTm,
      @NonNull TextView textViewBannedTm, @NonNull TextView textViewId,
      @NonNull TextView textViewTop1, @NonNull TextView textViewTop2,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvBannedReason,
      @NonNull TextView tvBannedRelieveTm, @NonNull TextView tvBannedTm, @NonNull TextView tvId,
      @NonNull View viewBtn) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.fLayoutFill = fLayoutFill;
    this.guideVLine1 = guideVLine1;
    this.imageView = imageView;
    this.lineBannedRelieveTm = lineBannedRelieveTm;
    this.lineBannedTm = lineBannedTm;
    this.lineId = lineId;
    this.lineTop = lineTop;
    this.textViewBannedReason = textViewBannedReason;
    this.textViewBannedRelieveTm = textViewBannedRelieveTm;
    this.textViewBannedTm = textViewBannedTm;
    this.textViewId = textViewId;
    this.textViewTop1 = textViewTop1;
    this.textViewTop2 = textViewTop2;
    this.titleBar = titleBar;
    this.tvBannedReason = tvBannedReason;
    this.tvBannedRelieveTm = tvBannedRelieveTm;
    this.tvBannedTm = tvBannedTm;
    this.tvId = tvId;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Meets the ViewBinding contract by returning the stored root directly, with no lookup.
    return rootView;
  }

  @NonNull
  public static ActivityAccountBannedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are not generated from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout params that
    // fit that parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_account_banned, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBannedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup jumps to the end of this labeled block, and only the fully successful
    // path reaches the return inside it. The throw below therefore runs only when a view is
    // missing.
    missingId: {
      id = R.id.btnAppeal;
      TextView btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      // The field is fLayoutFill but the layout id is fLayoutFill.
      id = R.id.fLayoutFill;
      // For example, if btnAppeal is found but fLayoutFill is not, id still holds R.id.fLayoutFill
      // at the break, so the message names that resource and not btnAppeal.
      FrameLayout fLayoutFill = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutFill == null) {
        break missingId;
      }

      // A Guideline is required like any other view here; if it is absent, the whole bind fails.
      id = R.id.guideVLine1;
      Guideline guideVLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideVLine1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lineBannedRelieveTm;
      View lineBannedRelieveTm = ViewBindings.findChildViewById(rootView, id);
      if (lineBannedRelieveTm == null) {
        break missingId;
      }

      id = R.id.lineBannedTm;
      View lineBannedTm = ViewBindings.findChildViewById(rootView, id);
      if (lineBannedTm == null) {
        break missingId;
      }

      id = R.id.lineId;
      View lineId = ViewBindings.findChildViewById(rootView, id);
      if (lineId == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // Lookup order decides which view is reported: when several are missing, only the first one
      // in this sequence is named.
      id = R.id.textViewBannedReason;
      TextView textViewBannedReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannedReason == null) {
        break missingId;
      }

      id = R.id.textViewBannedRelieveTm;
      TextView textViewBannedRelieveTm = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannedRelieveTm == null) {
        break missingId;
      }

      id = R.id.textViewBannedTm;
      TextView textViewBannedTm = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannedTm == null) {
        break missingId;
      }

      id = R.id.textViewId;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.textViewTop1;
      TextView textViewTop1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTop1 == null) {
        break missingId;
      }

      id = R.id.textViewTop2;
      TextView textViewTop2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTop2 == null) {
        break missingId;
      }

      // R.id.titleBar is also used by other bindings in this package; ids are shared across
      // layouts, so only this root's tree is searched.
      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBannedReason;
      TextView tvBannedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvBannedReason == null) {
        break missingId;
      }

      id = R.id.tvBannedRelieveTm;
      TextView tvBannedRelieveTm = ViewBindings.findChildViewById(rootView, id);
      if (tvBannedRelieveTm == null) {
        break missingId;
      }

      id = R.id.tvBannedTm;
      TextView tvBannedTm = ViewBindings.findChildViewById(rootView, id);
      if (tvBannedTm == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      View viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all twenty lookups have passed.
      return new ActivityAccountBannedBinding((ConstraintLayout) rootView, btnAppeal, fLayoutFill,
          guideVLine1, imageView, lineBannedRelieveTm, lineBannedTm, lineId, lineTop,
          textViewBannedReason, textViewBannedRelieveTm, textViewBannedTm, textViewId,
          textViewTop1, textViewTop2, titleBar, tvBannedReason, tvBannedRelieveTm, tvBannedTm,
          tvId, viewBtn);
    }
    // The numeric id is turned into its full resource name only on this failure path, so a
    // successful bind never pays for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller can never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
