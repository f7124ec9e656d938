/*
 * Declares the Liushan doors screen binding. It holds public final handles to four included
 * sub-layout bindings, a divider view and the title bar, and offers static factories that either
 * inflate activity_liushan_doors or attach to a view already inflated from it. A concrete subclass
 * fills the fields from its slot array through the protected constructor. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public abstract class ActivityLiushanDoorsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonRecycleAndTipsBinding includedNotesLayout;

  @NonNull
  public final LayoutCommonCommitButtonBinding includedLiusLayout;

  @NonNull
  public final LayoutCommonRecycleAndTipsBinding includedRecordsLayout;

  @NonNull
  public final LayoutCommonPersonInformationBinding includedCurrentLiusLayout;

  @NonNull
  public final View viewDividingLineLiushan1;

  @NonNull
  public final TitleBarView viewTitlebarLiushan;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observed fields to
   * track, and the Liushan implementation passes four, one per include.
   */
  protected ActivityLiushanDoorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonRecycleAndTipsBinding includedNotesLayout,
      LayoutCommonCommitButtonBinding includedLiusLayout,
      LayoutCommonRecycleAndTipsBinding includedRecordsLayout,
      LayoutCommonPersonInformationBinding includedCurrentLiusLayout,
      View viewDividingLineLiushan1, TitleBarView viewTitlebarLiushan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedNotesLayout = includedNotesLayout;
    this.includedLiusLayout = includedLiusLayout;
    this.includedRecordsLayout = includedRecordsLayout;
    this.includedCurrentLiusLayout = includedCurrentLiusLayout;
    this.viewDividingLineLiushan1 = viewDividingLineLiushan1;
    this.viewTitlebarLiushan = viewTitlebarLiushan;
  }

  @NonNull
  public static ActivityLiushanDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiushanDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the concrete binding class for this layout id, so the returned
    // object is that subclass.
    return ViewDataBinding.<ActivityLiushanDoorsBinding>inflateInternal(inflater, R.layout.activity_liushan_doors, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiushanDoorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiushanDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root view gets no layout parameters
    // from any container.
    return ViewDataBinding.<ActivityLiushanDoorsBinding>inflateInternal(inflater, R.layout.activity_liushan_doors, null, false, component);
  }

  public static ActivityLiushanDoorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiushanDoorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_liushan_doors; bind looks the binding
    // up by that layout id.
    return (ActivityLiushanDoorsBinding)bind(component, view, R.layout.activity_liushan_doors);
  }
}
