package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

/**
 * Binding of activity_block_list.
 */
public abstract class ActivityBlockListBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RecyclerView recycleBlockList;

  protected ActivityBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      RecyclerView recycleBlockList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recycleBlockList = recycleBlockList;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityBlockListBinding>inflateInternal(inflater, R.layout.activity_block_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityBlockListBinding>inflateInternal(inflater, R.layout.activity_block_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBlockListBinding bind(@NonNull View view) {
    return (ActivityBlockListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_block_list);
  }
}
