/*
 * Binds the views of the activity_visible_range layout to typed final fields, so callers can reach
 * them without repeated lookups. Callers either use one of the two inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up nineteen child ids
 * in a fixed order and gives the results to the private constructor, so a returned object always
 * has every field set. If any id is absent, no object is made and a NullPointerException names the
 * first missing id. The root itself must be a ConstraintLayout, or the cast in bind fails.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityVisibleRangeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final CheckBox cbInvisible;

  @NonNull
  public final CheckBox cbPublic;

  @NonNull
  public final CheckBox cbVisible;

  /**
   * A ConstraintLayout Group draws nothing itself; a change to its visibility is applied to each
   * view it references in the layout.
   */
  @NonNull
  public final Group groupInvisible;

  @NonNull
  public final Group groupVisible;

  @NonNull
  public final ItemViewSwitch itemCircleVisible;

  @NonNull
  public final LinearLayout lLayoutCanSee;

  @NonNull
  public final LinearLayout lLayoutCanSeeGroup;

  @NonNull
  public final LinearLayout lLayoutCannotSee;

  @NonNull
  public final LinearLayout lLayoutCannotSeeGroup;

  @NonNull
  public final AppCompatTextView lineB;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineCanSee;

  @NonNull
  public final View linePub;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvCanSeeGroupNames;

  @NonNull
  public final TextView tvCanSeeNames;

  @NonNull
  public final TextView tvCannotSeeGroupNames;

  @NonNull
  public final TextView tvCannotSeeNames;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityVisibleRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull CheckBox cbInvisible, @NonNull CheckBox cbPublic,
      @NonNull CheckBox cbVisible, @NonNull Group groupInvisible, @NonNull Group groupVisible,
      @NonNull ItemViewSwitch itemCircleVisible, @NonNull LinearLayout lLayoutCanSee,
      @NonNull LinearLayout lLayoutCanSeeGroup, @NonNull LinearLayout lLayoutCannotSee,
      @NonNull LinearLayout lLayoutCannotSeeGroup, @NonNull AppCompatTextView lineB,
      @NonNull View lineCanSee, @NonNull View linePub, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvCanSeeGroupNames, @NonNull TextView tvCanSeeNames,
      @NonNull TextView tvCannotSeeGroupNames, @NonNull TextView tvCannotSeeNames) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.cbInvisible = cbInvisible;
    this.cbPublic = cbPublic;
    this.cbVisible = cbVisible;
    this.groupInvisible = groupInvisible;
    this.groupVisible = groupVisible;
    this.itemCircleVisible = itemCircleVisible;
    this.lLayoutCanSee = lLayoutCanSee;
    this.lLayoutCanSeeGroup = lLayoutCanSeeGroup;
    this.lLayoutCannotSee = lLayoutCannotSee;
    this.lLayoutCannotSeeGroup = lLayoutCannotSeeGroup;
    this.lineB = lineB;
    this.lineCanSee = lineCanSee;
    this.linePub = linePub;
    this.titleBar = titleBar;
    this.tvCanSeeGroupNames = tvCanSeeGroupNames;
    this.tvCanSeeNames = tvCanSeeNames;
    this.tvCannotSeeGroupNames = tvCannotSeeGroupNames;
    this.tvCannotSeeNames = tvCannotSeeNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, already cast to ConstraintLayout there; through the inflate
    // methods this is the freshly inflated layout root.
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes from the XML are not turned into layout
   * params while inflating.
   */
  @NonNull
  public static ActivityVisibleRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisibleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root,
    // and the explicit addView below does any attaching, so bind still receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_visible_range, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisibleRangeBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when a view is not found, id still holds that
    // view's id for the message after the block.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so the throw
    // after the block is reached only through such a break. The lookup order decides which id is
    // reported: if both cbPublic and titleBar are absent, cbPublic is checked first and is the one
    // named.
    missingId: {
      id = R.id.cLayout;
      // The found view is cast to the declared type of the variable, so a view of another class
      // under this id fails with ClassCastException instead of returning null.
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.cbInvisible;
      CheckBox cbInvisible = ViewBindings.findChildViewById(rootView, id);
      if (cbInvisible == null) {
        break missingId;
      }

      id = R.id.cbPublic;
      CheckBox cbPublic = ViewBindings.findChildViewById(rootView, id);
      if (cbPublic == null) {
        break missingId;
      }

      id = R.id.cbVisible;
      CheckBox cbVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbVisible == null) {
        break missingId;
      }

      id = R.id.groupInvisible;
      Group groupInvisible = ViewBindings.findChildViewById(rootView, id);
      if (groupInvisible == null) {
        break missingId;
      }

      id = R.id.groupVisible;
      Group groupVisible = ViewBindings.findChildViewById(rootView, id);
      if (groupVisible == null) {
        break missingId;
      }

      id = R.id.itemCircleVisible;
      ItemViewSwitch itemCircleVisible = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleVisible == null) {
        break missingId;
      }

      id = R.id.lLayoutCanSee;
      LinearLayout lLayoutCanSee = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutCanSee == null) {
        break missingId;
      }

      id = R.id.lLayoutCanSeeGroup;
      LinearLayout lLayoutCanSeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutCanSeeGroup == null) {
        break missingId;
      }

      id = R.id.lLayoutCannotSee;
      LinearLayout lLayoutCannotSee = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutCannotSee == null) {
        break missingId;
      }

      id = R.id.lLayoutCannotSeeGroup;
      LinearLayout lLayoutCannotSeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutCannotSeeGroup == null) {
        break missingId;
      }

      id = R.id.lineB;
      AppCompatTextView lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.lineCanSee;
      View lineCanSee = ViewBindings.findChildViewById(rootView, id);
      if (lineCanSee == null) {
        break missingId;
      }

      id = R.id.linePub;
      View linePub = ViewBindings.findChildViewById(rootView, id);
      if (linePub == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCanSeeGroupNames;
      TextView tvCanSeeGroupNames = ViewBindings.findChildViewById(rootView, id);
      if (tvCanSeeGroupNames == null) {
        break missingId;
      }

      id = R.id.tvCanSeeNames;
      TextView tvCanSeeNames = ViewBindings.findChildViewById(rootView, id);
      if (tvCanSeeNames == null) {
        break missingId;
      }

      id = R.id.tvCannotSeeGroupNames;
      TextView tvCannotSeeGroupNames = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotSeeGroupNames == null) {
        break missingId;
      }

      id = R.id.tvCannotSeeNames;
      TextView tvCannotSeeNames = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotSeeNames == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVisibleRangeBinding((ConstraintLayout) rootView, cLayout, cbInvisible,
          cbPublic, cbVisible, groupInvisible, groupVisible, itemCircleVisible, lLayoutCanSee,
          lLayoutCanSeeGroup, lLayoutCannotSee, lLayoutCannotSeeGroup, lineB, lineCanSee, linePub,
          titleBar, tvCanSeeGroupNames, tvCanSeeNames, tvCannotSeeGroupNames, tvCannotSeeNames);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
