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
 * Binding of dialog_list_of_selected_targets.
 */
public abstract class DialogListOfSelectedTargetsBinding extends ViewDataBinding {
  @NonNull
  public final DialogTitleLayoutBinding titleBinding;

  @NonNull
  public final RecyclerView targetsList;

  protected DialogListOfSelectedTargetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogTitleLayoutBinding titleBinding,
      RecyclerView targetsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBinding = titleBinding;
    this.targetsList = targetsList;
  }

  @NonNull
  public static DialogListOfSelectedTargetsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogListOfSelectedTargetsBinding>inflateInternal(inflater, R.layout.dialog_list_of_selected_targets, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogListOfSelectedTargetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogListOfSelectedTargetsBinding>inflateInternal(inflater, R.layout.dialog_list_of_selected_targets, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogListOfSelectedTargetsBinding bind(@NonNull View view) {
    return (DialogListOfSelectedTargetsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_list_of_selected_targets);
  }
}
