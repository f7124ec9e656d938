/*
 * Exposes R.layout.activity_huashan_details as typed fields, four of which are bindings of
 * included layouts: two recycle-and-tips sections, a commit-button section and a
 * person-information section, alongside a TitleBarView. Callers reach views inside an included
 * layout through that layout's own binding object rather than through this class. Inflate
 * overloads default the binding component and end in ViewDataBinding.inflateInternal with the
 * layout id, and bind overloads end in ViewDataBinding.bind. A subclass sets the fields once
 * through the protected constructor.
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

public abstract class ActivityHuashanDetailsBinding extends ViewDataBinding {
  /**
   * Has the same binding type as secondRecycleAndTips; the two fields are distinct handles, one
   * per included section.
   */
  @NonNull
  public final LayoutCommonRecycleAndTipsBinding firstRecycleAndTips;

  @NonNull
  public final LayoutCommonCommitButtonBinding commitButton;

  @NonNull
  public final LayoutCommonRecycleAndTipsBinding secondRecycleAndTips;

  @NonNull
  public final LayoutCommonPersonInformationBinding personInformation;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Receives the included bindings and the title bar in field order. The local field count goes
   * straight through to the base class.
   */
  protected ActivityHuashanDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonRecycleAndTipsBinding firstRecycleAndTips,
      LayoutCommonCommitButtonBinding commitButton,
      LayoutCommonRecycleAndTipsBinding secondRecycleAndTips,
      LayoutCommonPersonInformationBinding personInformation, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRecycleAndTips = firstRecycleAndTips;
    this.commitButton = commitButton;
    this.secondRecycleAndTips = secondRecycleAndTips;
    this.personInformation = personInformation;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityHuashanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHuashanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToParent false returns a root detached from any view group.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityHuashanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHuashanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Every inflate path reaches the library here with the activity_huashan_details layout id.
    return ViewDataBinding.<ActivityHuashanDetailsBinding>inflateInternal(inflater, R.layout.activity_huashan_details, parent, attachToParent, bindingComponent);
  }

  public static ActivityHuashanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHuashanDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from activity_huashan_details.
    return (ActivityHuashanDetailsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_huashan_details);
  }
}
