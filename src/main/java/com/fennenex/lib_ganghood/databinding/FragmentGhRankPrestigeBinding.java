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
 * Binding of fragment_gh_rank_prestige.
 */
public abstract class FragmentGhRankPrestigeBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentGhRankPrestigeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentGhRankPrestigeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentGhRankPrestigeBinding>inflateInternal(inflater, R.layout.fragment_gh_rank_prestige, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGhRankPrestigeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentGhRankPrestigeBinding>inflateInternal(inflater, R.layout.fragment_gh_rank_prestige, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGhRankPrestigeBinding bind(@NonNull View view) {
    return (FragmentGhRankPrestigeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_gh_rank_prestige);
  }
}
