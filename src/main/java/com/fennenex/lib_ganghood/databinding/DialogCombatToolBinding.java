package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.LifeTagView;

/**
 * Binding of dialog_combat_tool.
 */
public abstract class DialogCombatToolBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headImage;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView designationTv;

  @NonNull
  public final AppCompatTextView sexTv;

  @NonNull
  public final LifeTagView lifeTagView;

  @NonNull
  public final RecyclerView combatAttributesList;

  @NonNull
  public final RecyclerView toolsList;

  protected DialogCombatToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headImage,
      AppCompatTextView nameTv,
      AppCompatTextView designationTv,
      AppCompatTextView sexTv,
      LifeTagView lifeTagView,
      RecyclerView combatAttributesList,
      RecyclerView toolsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.nameTv = nameTv;
    this.designationTv = designationTv;
    this.sexTv = sexTv;
    this.lifeTagView = lifeTagView;
    this.combatAttributesList = combatAttributesList;
    this.toolsList = toolsList;
  }

  @NonNull
  public static DialogCombatToolBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogCombatToolBinding>inflateInternal(inflater, R.layout.dialog_combat_tool, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCombatToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogCombatToolBinding>inflateInternal(inflater, R.layout.dialog_combat_tool, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCombatToolBinding bind(@NonNull View view) {
    return (DialogCombatToolBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_combat_tool);
  }
}
