/*
 * Holds typed references to the six views of the view_personal_title layout, whose root is a
 * ConstraintLayout, so callers reach them without repeated id lookups. inflate builds the tree and
 * passes its root to bind, and bind can also be used alone on an existing tree. bind resolves each
 * id in a fixed order and either returns an instance with every field set or throws naming the
 * first id it could not find.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.view.PrettyVipNameView;
import com.dorlarix.basic.view.components.GenderAgeView;

public final class ViewPersonalTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final GenderAgeView genderAgeView;

  /**
   * A nested ConstraintLayout found by id, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout groupTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final PrettyVipNameView tvNameTitle;

  private ViewPersonalTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSure, @NonNull GenderAgeView genderAgeView,
      @NonNull ConstraintLayout groupTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgMore, @NonNull PrettyVipNameView tvNameTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.genderAgeView = genderAgeView;
    this.groupTitle = groupTitle;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.tvNameTitle = tvNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching it, so parent can give the root its layout params,
   * then adds the root with addView only when attachToParent is true. parent must be non-null in
   * that case.
   */
  @NonNull
  public static ViewPersonalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_personal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root is cast to ConstraintLayout only when the instance is built, after all six ids
   * are found. A missing view is therefore reported before a wrong root type could raise
   * ClassCastException.
   */
  @NonNull
  public static ViewPersonalTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the failing id. For example, if imgBack and
    // imgMore are both absent, the error names imgBack because it is checked first.
    missingId: {
      id = R.id.btnSure;
      AppCompatTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      ConstraintLayout groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMore;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      PrettyVipNameView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      return new ViewPersonalTitleBinding((ConstraintLayout) rootView, btnSure, genderAgeView,
          groupTitle, imgBack, imgMore, tvNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
