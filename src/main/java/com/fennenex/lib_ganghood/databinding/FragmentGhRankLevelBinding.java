package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of fragment_gh_rank_level.
 */
public abstract class FragmentGhRankLevelBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentGhRankLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentGhRankLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentGhRankLevelBinding>inflateInternal(inflater, R.layout.fragment_gh_rank_level, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGhRankLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentGhRankLevelBinding>inflateInternal(inflater, R.layout.fragment_gh_rank_level, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGhRankLevelBinding bind(@NonNull View view) {
    return (FragmentGhRankLevelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_gh_rank_level);
  }
}
