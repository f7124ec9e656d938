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
 * Binding of item_recycle_learn_skill.
 */
public abstract class ItemRecycleLearnSkillBinding extends ViewDataBinding {
  @NonNull
  public final ItemRecycleLearningMovesBinding layoutInclude;

  protected ItemRecycleLearnSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemRecycleLearningMovesBinding layoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInclude = layoutInclude;
  }

  @NonNull
  public static ItemRecycleLearnSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleLearnSkillBinding>inflateInternal(inflater, R.layout.item_recycle_learn_skill, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleLearnSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleLearnSkillBinding>inflateInternal(inflater, R.layout.item_recycle_learn_skill, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleLearnSkillBinding bind(@NonNull View view) {
    return (ItemRecycleLearnSkillBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_learn_skill);
  }
}
