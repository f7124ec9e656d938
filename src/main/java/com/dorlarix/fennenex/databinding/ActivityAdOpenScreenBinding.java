/*
 * Holds typed references to the views of the activity_ad_open_screen layout, so callers reach them
 * without lookups by id. A caller either inflates the layout with an inflate method, which hands
 * the new tree to bind, or passes an existing tree to bind directly. bind looks up every required
 * child and builds the immutable binding only when all nine are found; getRoot then returns the
 * top ConstraintLayout.
 */
package com.dorlarix.fennenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.fennenex.R;

public final class ActivityAdOpenScreenBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it is given to ConstraintLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group adGroup;

  /**
   * Bound from R.id.fIcon; several field names below differ from their ids, for example adLayout
   * comes from fLayoutAd and closeAdText from tvOpenVipCloseAd.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final View iconLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconDescription;

  @NonNull
  public final AppCompatImageView iconLogo;

  @NonNull
  public final ConstraintLayout loadGroup;

  @NonNull
  public final TextView closeAdText;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityAdOpenScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Group adGroup,
      @NonNull ImageView icon, @NonNull FrameLayout adLayout, @NonNull View iconLayout,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconDescription,
      @NonNull AppCompatImageView iconLogo, @NonNull ConstraintLayout loadGroup,
      @NonNull TextView closeAdText) {
    this.rootView = rootView;
    this.adGroup = adGroup;
    this.icon = icon;
    this.adLayout = adLayout;
    this.iconLayout = iconLayout;
    this.guideline = guideline;
    this.iconDescription = iconDescription;
    this.iconLogo = iconLogo;
    this.loadGroup = loadGroup;
    this.closeAdText = closeAdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAdOpenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdOpenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that, so parent must be non-null whenever
    // attachToParent is true or addView throws NullPointerException. Passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_ad_open_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdOpenScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so on the first missing view the break
    // leaves id naming that view, and later views are not searched.
    missingId: {
      id = R.id.adGroup;
      Group adGroup = ViewBindings.findChildViewById(rootView, id);
      if (adGroup == null) {
        break missingId;
      }

      id = R.id.fIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.fLayoutAd;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.fLayoutIcon;
      View iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.guideLineH;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconDescription;
      AppCompatImageView iconDescription = ViewBindings.findChildViewById(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.iconLogo;
      AppCompatImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.loadGroup;
      ConstraintLayout loadGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadGroup == null) {
        break missingId;
      }

      id = R.id.tvOpenVipCloseAd;
      TextView closeAdText = ViewBindings.findChildViewById(rootView, id);
      if (closeAdText == null) {
        break missingId;
      }

      return new ActivityAdOpenScreenBinding((ConstraintLayout) rootView, adGroup, icon, adLayout,
          iconLayout, guideline, iconDescription, iconLogo, loadGroup, closeAdText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // com.dorlarix.fennenex:id/fIcon rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
