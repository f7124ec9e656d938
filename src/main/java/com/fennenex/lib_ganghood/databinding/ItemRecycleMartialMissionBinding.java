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
 * Binding of item_recycle_martial_mission.
 */
public abstract class ItemRecycleMartialMissionBinding extends ViewDataBinding {
  protected ItemRecycleMartialMissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecycleMartialMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleMartialMissionBinding>inflateInternal(inflater, R.layout.item_recycle_martial_mission, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleMartialMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleMartialMissionBinding>inflateInternal(inflater, R.layout.item_recycle_martial_mission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleMartialMissionBinding bind(@NonNull View view) {
    return (ItemRecycleMartialMissionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_martial_mission);
  }
}
