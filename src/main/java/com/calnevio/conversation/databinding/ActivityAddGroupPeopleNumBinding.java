/*
 * Turns the activity_add_group_people_num layout into an object holding typed references to its 18
 * required child views and its ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks each view up by its resource id in a fixed order and builds the object only once all of
 * them are found. If any lookup fails, bind throws a NullPointerException naming the first id that
 * was not found, so a returned binding never holds a null field. Every field is final and set
 * once, in the private constructor.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.ui.group.upgrade.UpgradeRoleView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityAddGroupPeopleNumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final AppCompatTextView tvHighHint;

  @NonNull
  public final AppCompatTextView tvHighTag;

  @NonNull
  public final AppCompatTextView tvHint1;

  /**
   * Declared as ItemViewSingle. The view under R.id.tvNearbyGroup must be of that type, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ItemViewSingle tvNearbyGroup;

  @NonNull
  public final AppCompatTextView tvNotArray;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPeopleNum;

  @NonNull
  public final AppCompatTextView tvTop1;

  @NonNull
  public final AppCompatTextView tvTop2;

  @NonNull
  public final AppCompatTextView tvTop3;

  @NonNull
  public final UpgradeRoleView upView;

  /**
   * Typed as plain View, so any view type under R.id.viewMiddle satisfies bind.
   */
  @NonNull
  public final View viewMiddle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each argument is a
   * live view from the same inflated tree.
   */
  private ActivityAddGroupPeopleNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatButton btnUpgrade,
      @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
      @NonNull AppCompatImageView img3, @NonNull StateView stateView,
      @NonNull AppCompatTextView tvHighHint, @NonNull AppCompatTextView tvHighTag,
      @NonNull AppCompatTextView tvHint1, @NonNull ItemViewSingle tvNearbyGroup,
      @NonNull AppCompatTextView tvNotArray, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvPeopleNum, @NonNull AppCompatTextView tvTop1,
      @NonNull AppCompatTextView tvTop2, @NonNull AppCompatTextView tvTop3,
      @NonNull UpgradeRoleView upView, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnUpgrade = btnUpgrade;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.stateView = stateView;
    this.tvHighHint = tvHighHint;
    this.tvHighTag = tvHighTag;
    this.tvHint1 = tvHint1;
    this.tvNearbyGroup = tvNearbyGroup;
    this.tvNotArray = tvNotArray;
    this.tvNum = tvNum;
    this.tvPeopleNum = tvPeopleNum;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
    this.upView = upView;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. With no parent, LayoutInflater builds no layout params for
   * the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityAddGroupPeopleNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupPeopleNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create fitting layout params for the root.
    // Attaching is always left to the next step, so root is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_group_people_num, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupPeopleNumBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and lands
    // on the throw below. The lookups run in field order, so only the first missing id is
    // reported: if img2 and tvTop1 are both absent, the message names img2.
    missingId: {
      id = R.id.titleBar;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; the result is cast to the declared type at the assignment.
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      AppCompatImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvHighHint;
      AppCompatTextView tvHighHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHint == null) {
        break missingId;
      }

      id = R.id.tvHighTag;
      AppCompatTextView tvHighTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTag == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      AppCompatTextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvNearbyGroup;
      ItemViewSingle tvNearbyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyGroup == null) {
        break missingId;
      }

      id = R.id.tvNotArray;
      AppCompatTextView tvNotArray = ViewBindings.findChildViewById(rootView, id);
      if (tvNotArray == null) {
        break missingId;
      }

      id = R.id.tvNum;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPeopleNum;
      AppCompatTextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tvTop1;
      AppCompatTextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tvTop2;
      AppCompatTextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      id = R.id.tvTop3;
      AppCompatTextView tvTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3 == null) {
        break missingId;
      }

      id = R.id.upView;
      UpgradeRoleView upView = ViewBindings.findChildViewById(rootView, id);
      if (upView == null) {
        break missingId;
      }

      id = R.id.viewMiddle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, even when every child was found.
      return new ActivityAddGroupPeopleNumBinding((ConstraintLayout) rootView, titleBar,
          btnUpgrade, img1, img2, img3, stateView, tvHighHint, tvHighTag, tvHint1, tvNearbyGroup,
          tvNotArray, tvNum, tvPeopleNum, tvTop1, tvTop2, tvTop3, upView, viewMiddle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/tvTop1.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads; the message
    // is the fixed prefix joined to that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
