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

/**
 * Binding of activity_school_management.
 */
public abstract class ActivitySchoolManagementBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LayoutCommonRecycleAndTipsBinding layoutCommonRecycleAndTips;

  protected ActivitySchoolManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      LayoutCommonRecycleAndTipsBinding layoutCommonRecycleAndTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.layoutCommonRecycleAndTips = layoutCommonRecycleAndTips;
  }

  @NonNull
  public static ActivitySchoolManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySchoolManagementBinding>inflateInternal(inflater, R.layout.activity_school_management, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySchoolManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySchoolManagementBinding>inflateInternal(inflater, R.layout.activity_school_management, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySchoolManagementBinding bind(@NonNull View view) {
    return (ActivitySchoolManagementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_school_management);
  }
}
