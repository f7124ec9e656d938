package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of activity_select_friends.
 */
public abstract class ActivitySelectFriendsBinding extends ViewDataBinding {
  protected ActivitySelectFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySelectFriendsBinding>inflateInternal(inflater, R.layout.activity_select_friends, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySelectFriendsBinding>inflateInternal(inflater, R.layout.activity_select_friends, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectFriendsBinding bind(@NonNull View view) {
    return (ActivitySelectFriendsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_select_friends);
  }
}
