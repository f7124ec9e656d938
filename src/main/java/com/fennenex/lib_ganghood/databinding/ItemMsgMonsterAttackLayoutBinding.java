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
 * Binding of item_msg_monster_attack_layout.
 */
public abstract class ItemMsgMonsterAttackLayoutBinding extends ViewDataBinding {
  protected ItemMsgMonsterAttackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMsgMonsterAttackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemMsgMonsterAttackLayoutBinding>inflateInternal(inflater, R.layout.item_msg_monster_attack_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgMonsterAttackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMsgMonsterAttackLayoutBinding>inflateInternal(inflater, R.layout.item_msg_monster_attack_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgMonsterAttackLayoutBinding bind(@NonNull View view) {
    return (ItemMsgMonsterAttackLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_msg_monster_attack_layout);
  }
}
