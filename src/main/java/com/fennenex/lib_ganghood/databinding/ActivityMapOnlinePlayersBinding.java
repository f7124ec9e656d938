/*
 * Declares the binding for the map's online-players screen, with public handles to an
 * IndexSiderBar, a RecyclerView and the title bar. Static factories either inflate
 * activity_map_online_players or attach to a view already inflated from it. A subclass supplies
 * the three views through the protected constructor, and overloads without a component use
 * DataBindingUtil's default component.
 */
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
import com.fennenex.lib_ganghood.widget.IndexSiderBar;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public abstract class ActivityMapOnlinePlayersBinding extends ViewDataBinding {
  @NonNull
  public final IndexSiderBar viewIndex;

  @NonNull
  public final RecyclerView viewRecycleOnlinePayersList;

  @NonNull
  public final TitleBarView viewTitlebarOnlinePlayers;

  /**
   * Subclasses pass the base class its observed-field count and the three views, which are then
   * fixed for the binding's lifetime.
   */
  protected ActivityMapOnlinePlayersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndexSiderBar viewIndex, RecyclerView viewRecycleOnlinePayersList,
      TitleBarView viewTitlebarOnlinePlayers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewIndex = viewIndex;
    this.viewRecycleOnlinePayersList = viewRecycleOnlinePayersList;
    this.viewTitlebarOnlinePlayers = viewTitlebarOnlinePlayers;
  }

  @NonNull
  public static ActivityMapOnlinePlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false lets root contribute layout parameters
    // only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapOnlinePlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal maps this layout id to the concrete binding class before constructing it.
    return ViewDataBinding.<ActivityMapOnlinePlayersBinding>inflateInternal(inflater, R.layout.activity_map_online_players, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapOnlinePlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapOnlinePlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root view of the layout receives no container layout
    // parameters.
    return ViewDataBinding.<ActivityMapOnlinePlayersBinding>inflateInternal(inflater, R.layout.activity_map_online_players, null, false, component);
  }

  public static ActivityMapOnlinePlayersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapOnlinePlayersBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_map_online_players, because the lookup is keyed
    // on that layout id.
    return (ActivityMapOnlinePlayersBinding)bind(component, view, R.layout.activity_map_online_players);
  }
}
