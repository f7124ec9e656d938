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
 * Binding of item_recycle_dialog_combat_tool.
 */
public abstract class ItemRecycleDialogCombatToolBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonAttributeUnitBinding content;

  protected ItemRecycleDialogCombatToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonAttributeUnitBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ItemRecycleDialogCombatToolBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleDialogCombatToolBinding>inflateInternal(inflater, R.layout.item_recycle_dialog_combat_tool, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleDialogCombatToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleDialogCombatToolBinding>inflateInternal(inflater, R.layout.item_recycle_dialog_combat_tool, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleDialogCombatToolBinding bind(@NonNull View view) {
    return (ItemRecycleDialogCombatToolBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_dialog_combat_tool);
  }
}
