/*
 * Gives typed access to the ten views of the search layout: the navigation, mic and clear buttons,
 * the edit text, the card, the list, the row container and three plain views. Inflating from
 * R.layout.layout_search and binding an existing tree both funnel through the overloads that take
 * a component. The short forms fill that component with DataBindingUtil.getDefaultComponent().
 * Each field is final and is assigned once in the constructor from views that a concrete subclass
 * has already located. Any layout change that renames or retypes a view must keep these field
 * types in step, or the subclass casts fail.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.search.SearchEditText;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton micButton;

  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final View searchAnimView;

  @NonNull
  public final View searchDividerView;

  /**
   * In the concrete class, this is the view in slot 0, which is the binding root.
   */
  @NonNull
  public final View searchRootView;

  /**
   * Assigns the ten views in parameter order. The caller is responsible for passing them in this
   * order, because each parameter is matched by position only.
   */
  protected LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearButton, ImageButton micButton, ImageButton navigationButton,
      LinearLayout linearLayout, MaterialCardView searchCardView, RecyclerView recyclerView,
      SearchEditText searchEditText, View searchAnimView, View searchDividerView, View searchRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.micButton = micButton;
    this.navigationButton = navigationButton;
    this.linearLayout = linearLayout;
    this.searchCardView = searchCardView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchAnimView = searchAnimView;
    this.searchDividerView = searchDividerView;
    this.searchRootView = searchRootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as part of inflation.
    return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters and is left detached.
    return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, null, false, component);
  }

  public static LayoutSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from layout_search. bind resolves the binding class from
    // that layout id, not from the view's type.
    return (LayoutSearchBinding)bind(component, view, R.layout.layout_search);
  }
}
