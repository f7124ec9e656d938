/*
 * Exposes the views of the activity_select_target layout as typed public fields. Static factories
 * either inflate that layout or attach to a view that is already inflated. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to the overload that
 * takes one. That overload calls into ViewDataBinding to build the concrete binding. The
 * constructor only stores the view references it is handed, so the subclass that passes them in
 * decides which view lands in which field.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.IndexSiderBar;
import com.fennenex.lib_ganghood.widget.search.FloatingSearchView;

/**
 * Abstract so that callers hold this type while the concrete subclass maps the view slots and runs
 * the binding pass.
 */
public abstract class ActivitySelectTargetBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills this with the container whose id is layout_prop_group (slot 13),
   * not with the screen's root view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AppCompatImageView attackButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView hiddenWeaponIcon;

  @NonNull
  public final IndexSiderBar indexSideBar;

  @NonNull
  public final AppCompatTextView mainTitle;

  /**
   * One of three lists on this screen; all three share the RecyclerView type, so attaching an
   * adapter to the wrong field still compiles.
   */
  @NonNull
  public final RecyclerView selectedMembersList;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final AppCompatTextView selectAllButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final AppCompatTextView toolText;

  @NonNull
  public final AppCompatImageView toxicIcon;

  /**
   * Each field is final and set once here. The local field count goes to the base class, which
   * sizes its table of observed objects from it.
   */
  protected ActivitySelectTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentRoot, AppCompatImageView attackButton,
      AppCompatImageView backButton, View backgroundView, Guideline guideline,
      AppCompatImageView hiddenWeaponIcon, IndexSiderBar indexSideBar,
      AppCompatTextView mainTitle, RecyclerView selectedMembersList, RecyclerView memberList,
      RecyclerView searchResultList, FloatingSearchView searchView,
      AppCompatTextView selectAllButton, AppCompatTextView subtitle, View titleBackground,
      AppCompatTextView toolText, AppCompatImageView toxicIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.attackButton = attackButton;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.guideline = guideline;
    this.hiddenWeaponIcon = hiddenWeaponIcon;
    this.indexSideBar = indexSideBar;
    this.mainTitle = mainTitle;
    this.selectedMembersList = selectedMembersList;
    this.memberList = memberList;
    this.searchResultList = searchResultList;
    this.searchView = searchView;
    this.selectAllButton = selectAllButton;
    this.subtitle = subtitle;
    this.titleBackground = titleBackground;
    this.toolText = toolText;
    this.toxicIcon = toxicIcon;
  }

  @NonNull
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a container are not
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload; passing attachToRoot as true adds the inflated root
    // to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the ViewDataBinding that inflateInternal builds for R.layout.activity_select_target to
    // this type.
    return (ActivitySelectTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_target, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySelectTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_target, null, false, component);
  }

  public static ActivitySelectTargetBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_select_target. The default component is looked up
    // first and passed to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectTargetBinding) ViewDataBinding.bind(component, view, R.layout.activity_select_target);
  }
}
