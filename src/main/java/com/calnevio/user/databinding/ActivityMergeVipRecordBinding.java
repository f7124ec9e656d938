/*
 * Binds the activity_merge_vip_record layout: a ConstraintLayout Group, an icon and a plain View,
 * two text views, a RecyclerView, a SmartRefreshLayout and a title bar are found under the root
 * ConstraintLayout and held as final public fields. inflate builds the tree and hands it to bind,
 * and bind can also take a tree that already exists. bind walks the eight ids in declaration order
 * and builds the object only if all eight are found. Otherwise it throws a NullPointerException
 * naming the first id that was absent.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Instances come only from bind, since the constructor is private, so no field is ever left unset.
 */
public final class ActivityMergeVipRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references in
   * the layout.
   */
  @NonNull
  public final Group empty;

  /**
   * Declared as plain View, so any view class under this id is accepted and callers must cast to
   * use widget-specific methods.
   */
  @NonNull
  public final View emptyBackIcon;

  @NonNull
  public final AppCompatImageView emptyCouponIcon;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvEmptyHint;

  private ActivityMergeVipRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Group empty,
      @NonNull View emptyBackIcon, @NonNull AppCompatImageView emptyCouponIcon,
      @NonNull AppCompatTextView hint, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smRefresh, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvEmptyHint) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyBackIcon = emptyBackIcon;
    this.emptyCouponIcon = emptyCouponIcon;
    this.hint = hint;
    this.rv = rv;
    this.smRefresh = smRefresh;
    this.titleBar = titleBar;
    this.tvEmptyHint = tvEmptyHint;
  }

  /**
   * Returns the view bind received, cast to ConstraintLayout; when inflated without attaching, the
   * caller is responsible for placing it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and its layout_* attributes get no
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while the inflater is told not to attach; the addView
    // below does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merge_vip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any of the eight ids makes this throw immediately, not at a later field
    // access.
    return bind(root);
  }

  @NonNull
  public static ActivityMergeVipRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty;
      Group empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyBackIcon;
      View emptyBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackIcon == null) {
        break missingId;
      }

      id = R.id.emptyCouponIcon;
      AppCompatImageView emptyCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponIcon == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smRefresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      AppCompatTextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all eight lookups, so a layout whose root is
      // another type throws ClassCastException at this point.
      return new ActivityMergeVipRecordBinding((ConstraintLayout) rootView, empty, emptyBackIcon,
          emptyCouponIcon, hint, rv, smRefresh, titleBar, tvEmptyHint);
    }
    // id is whatever was assigned last: if empty, emptyBackIcon and emptyCouponIcon are found but
    // hint is absent, the message names hint's resource and the later four ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
