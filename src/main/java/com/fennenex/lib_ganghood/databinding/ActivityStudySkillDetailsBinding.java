/*
 * Exposes the four views of activity_study_skill_details as typed public fields: a title bar, a
 * title text, a divider and a list. Static factories inflate that layout or bind a view that is
 * already inflated. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to those that take one. Those call ViewDataBinding to build the concrete
 * binding.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

/**
 * Abstract so that callers depend on this type while the subclass supplies the slot mapping and
 * the binding pass.
 */
public abstract class ActivityStudySkillDetailsBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final RecyclerView skillList;

  @NonNull
  public final AppCompatTextView skillTitle;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Each field is final and set once here. The local field count goes to the base class, which
   * sizes its observer table from it.
   */
  protected ActivityStudySkillDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, RecyclerView skillList, AppCompatTextView skillTitle,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.skillList = skillList;
    this.skillTitle = skillTitle;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityStudySkillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudySkillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; passing attachToRoot as true adds the inflated root to
    // the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudySkillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStudySkillDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_study_skill_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStudySkillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so container layout params are not applied to the root.
    return (ActivityStudySkillDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_study_skill_details, null, false, component);
  }

  public static ActivityStudySkillDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudySkillDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding built for activity_study_skill_details, so pass only a view inflated from
    // that layout.
    return (ActivityStudySkillDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_study_skill_details);
  }
}
