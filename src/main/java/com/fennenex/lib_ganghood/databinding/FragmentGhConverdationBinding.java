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

/**
 * Binding of fragment_gh_converdation.
 */
public abstract class FragmentGhConverdationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cList;

  @NonNull
  public final AppCompatTextView tvTips;

  protected FragmentGhConverdationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cList,
      AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cList = cList;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentGhConverdationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentGhConverdationBinding>inflateInternal(inflater, R.layout.fragment_gh_converdation, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGhConverdationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentGhConverdationBinding>inflateInternal(inflater, R.layout.fragment_gh_converdation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGhConverdationBinding bind(@NonNull View view) {
    return (FragmentGhConverdationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_gh_converdation);
  }
}
