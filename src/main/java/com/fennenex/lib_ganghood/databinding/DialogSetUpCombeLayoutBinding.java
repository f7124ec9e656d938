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

/**
 * Binding of dialog_set_up_combe_layout.
 */
public abstract class DialogSetUpCombeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allList;

  @NonNull
  public final RecyclerView selectedList;

  protected DialogSetUpCombeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allList,
      RecyclerView selectedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allList = allList;
    this.selectedList = selectedList;
  }

  @NonNull
  public static DialogSetUpCombeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogSetUpCombeLayoutBinding>inflateInternal(inflater, R.layout.dialog_set_up_combe_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSetUpCombeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSetUpCombeLayoutBinding>inflateInternal(inflater, R.layout.dialog_set_up_combe_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSetUpCombeLayoutBinding bind(@NonNull View view) {
    return (DialogSetUpCombeLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_set_up_combe_layout);
  }
}
